// Stand-in for the cloud's home-tab endpoints (tiles, tile parameters, parameter points and their history,
// changing a point, weather, the smart guide), seeded from the "tiles" entry of cloud-data.json: per system its
// tiles (with their parameters) and weather, per device its points (current value, hourly history) and smart guide.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class TilesRoutes implements CloudStandIn.Routes {
    private static final Pattern TILES = Pattern.compile("/v2/groups/([^/]+)/tiles");
    private static final Pattern TILE_PARAMETERS = Pattern.compile("/v2/groups/([^/]+)/tiles/([^/]+)/parameters");
    // the app asks with the tile id where the path names the device, and the variant after "tiles"
    private static final Pattern VARIANT_PARAMETERS = Pattern.compile("/v2/groups/([^/]+)/devices/([^/]+)/tiles/([^/]+)/parameters");
    private static final Pattern WEATHER = Pattern.compile("/v2/groups/([^/]+)/weather");
    private static final Pattern POINTS = Pattern.compile("/v2/devices/([^/]+)/points");
    private static final Pattern HISTORY = Pattern.compile("/v2/devices/([^/]+)/points/history");
    // changeValue(device, parameter, value): the app puts the device where the path names the system
    private static final Pattern CHANGE = Pattern.compile("/v2/systems/([^/]+)/devices/([^/]+)/points");
    private static final Pattern SMARTGUIDE = Pattern.compile("/v2/devices/([^/]+)/smartguide");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    private JsonObject systemData;
    private JsonObject deviceData;

    @Override
    public void seed(CloudStandIn cloud, JsonObject data) {
        JsonObject tiles = data.has("tiles") ? data.getAsJsonObject("tiles").deepCopy() : new JsonObject();
        systemData = tiles.has("systems") ? tiles.getAsJsonObject("systems") : new JsonObject();
        deviceData = tiles.has("devices") ? tiles.getAsJsonObject("devices") : new JsonObject();
    }

    /** The tiles' state of a system or device (an empty one when it has none). */
    private static JsonObject of(JsonObject map, String id) {
        if (!map.has(id)) map.add(id, new JsonObject());
        return map.getAsJsonObject(id);
    }

    @Override
    public boolean handle(CloudStandIn cloud, HttpExchange ex, String method, String path, Map<String, String> query,
                          String body, JsonObject user) throws IOException {
        Matcher m;
        if (method.equals("GET") && (m = TILES.matcher(path)).matches()) {
            JsonObject system = heldSystem(cloud, ex, user, m.group(1));
            if (system == null) return true;
            JsonArray list = new JsonArray();
            for (JsonElement t : array(of(systemData, m.group(1)), "tiles")) {
                JsonObject tile = t.getAsJsonObject().deepCopy();
                tile.remove("parameters");
                list.add(tile);
            }
            CloudStandIn.send(ex, 200, list);
        } else if (method.equals("GET") && (m = TILE_PARAMETERS.matcher(path)).matches()) {
            tileParameters(cloud, ex, user, m.group(1), m.group(2));
        } else if (method.equals("GET") && (m = VARIANT_PARAMETERS.matcher(path)).matches()) {
            tileParameters(cloud, ex, user, m.group(1), m.group(2));
        } else if (method.equals("GET") && (m = WEATHER.matcher(path)).matches()) {
            JsonObject system = heldSystem(cloud, ex, user, m.group(1));
            if (system == null) return true;
            JsonObject state = of(systemData, m.group(1));
            if (!state.has("weather")) {
                CloudStandIn.error(ex, 404, "not_found", "No weather for system " + m.group(1));
            } else {
                CloudStandIn.send(ex, 200, state.get("weather"));
            }
        } else if (method.equals("GET") && (m = HISTORY.matcher(path)).matches()) {
            history(cloud, ex, user, m.group(1), query);
        } else if (method.equals("GET") && (m = POINTS.matcher(path)).matches()) {
            JsonObject device = heldDevice(cloud, ex, user, m.group(1));
            if (device == null) return true;
            JsonArray list = new JsonArray();
            for (String id : String.valueOf(query.get("parameters")).split(",")) {
                JsonObject point = point(of(deviceData, m.group(1)), id.trim());
                if (point != null) list.add(point);
            }
            CloudStandIn.send(ex, 200, list);
        } else if (method.equals("PATCH") && (m = CHANGE.matcher(path)).matches()) {
            change(cloud, ex, user, m.group(1), m.group(2), CloudStandIn.json(body));
        } else if (method.equals("GET") && (m = SMARTGUIDE.matcher(path)).matches()) {
            smartguide(cloud, ex, user, m.group(1), query.get("page"));
        } else {
            return false;
        }
        return true;
    }

    private void tileParameters(CloudStandIn cloud, HttpExchange ex, JsonObject user, String systemId, String tileId)
            throws IOException {
        JsonObject system = heldSystem(cloud, ex, user, systemId);
        if (system == null) return;
        for (JsonElement t : array(of(systemData, systemId), "tiles")) {
            if (tileId.equals(CloudStandIn.str(t.getAsJsonObject(), "id"))) {
                CloudStandIn.send(ex, 200, array(t.getAsJsonObject(), "parameters"));
                return;
            }
        }
        CloudStandIn.error(ex, 404, "not_found", "No tile " + tileId + " in system " + systemId);
    }

    /** The parameter's current point on the device, or null when the device has no such parameter. */
    private static JsonObject point(JsonObject device, String parameterId) {
        JsonObject points = device.has("points") ? device.getAsJsonObject("points") : new JsonObject();
        if (!points.has(parameterId)) return null;
        JsonObject stored = points.getAsJsonObject(parameterId);
        JsonObject point = new JsonObject();
        point.addProperty("timestamp", OffsetDateTime.now(ZoneOffset.UTC).format(TIME));
        point.addProperty("parameterId", parameterId);
        point.addProperty("value", CloudStandIn.str(stored, "value"));
        point.addProperty("rawValue", CloudStandIn.str(stored, "rawValue"));
        point.addProperty("unit", CloudStandIn.str(stored, "unit"));
        return point;
    }

    /**
     * The recorded values of a parameter between from and to: the device keeps one value an hour
     * ("history": the value at each hour back from now, newest first, repeating); ranges over two days
     * are given one point a day.
     */
    private void history(CloudStandIn cloud, HttpExchange ex, JsonObject user, String deviceId, Map<String, String> q)
            throws IOException {
        JsonObject device = heldDevice(cloud, ex, user, deviceId);
        if (device == null) return;
        String parameterId = String.valueOf(q.get("parameters")).trim();
        device = of(deviceData, deviceId);
        OffsetDateTime from, to;
        try {
            from = time(String.valueOf(q.get("from")));
            to = time(String.valueOf(q.get("to")));
        } catch (DateTimeParseException e) {
            CloudStandIn.error(ex, 400, "bad_request", "from and to must be times like 2026-01-31T00:00:00+0000");
            return;
        }
        JsonObject points = device.has("points") ? device.getAsJsonObject("points") : new JsonObject();
        JsonObject stored = points.has(parameterId) ? points.getAsJsonObject(parameterId) : null;
        JsonArray list = new JsonArray();
        if (stored != null && stored.has("history") && !to.isBefore(from)) {
            JsonArray hourly = stored.getAsJsonArray("history");
            Duration step = Duration.between(from, to).toHours() > 48 ? Duration.ofDays(1) : Duration.ofHours(1);
            OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
            for (OffsetDateTime t = from; !t.isAfter(to) && !t.isAfter(now); t = t.plus(step)) {
                long hoursBack = Duration.between(t, now).toHours();
                String value = hourly.get((int) (hoursBack % hourly.size())).getAsString();
                JsonObject p = new JsonObject();
                p.addProperty("timestamp", t.withOffsetSameInstant(ZoneOffset.UTC).format(TIME));
                p.addProperty("parameterId", parameterId);
                p.addProperty("value", value);
                p.addProperty("rawValue", value);
                p.addProperty("unit", CloudStandIn.str(stored, "unit"));
                list.add(p);
            }
        }
        CloudStandIn.send(ex, 200, list);
    }

    /** A time with its offset, or without one in UTC. */
    private static OffsetDateTime time(String text) {
        try {
            return OffsetDateTime.parse(text, TIME);
        } catch (DateTimeParseException e) {
            return LocalDateTime.parse(text).atOffset(ZoneOffset.UTC);
        }
    }

    /** Stores a setting's new value; the device refuses it while it is offline or out of the parameter's range. */
    private void change(CloudStandIn cloud, HttpExchange ex, JsonObject user, String deviceId, String parameterId,
                        JsonObject request) throws IOException {
        JsonObject device = heldDevice(cloud, ex, user, deviceId);
        if (device == null) return;
        JsonObject system = cloud.systemOfDevice(deviceId);
        if (system.has("online") && !system.get("online").getAsBoolean()) {
            CloudStandIn.error(ex, 503, "device_offline", "The device " + deviceId + " is offline");
            return;
        }
        JsonObject state = of(deviceData, deviceId);
        JsonObject points = state.has("points") ? state.getAsJsonObject("points") : null;
        if (points == null || !points.has(parameterId)) {
            CloudStandIn.error(ex, 404, "not_found", "No parameter " + parameterId + " on device " + deviceId);
            return;
        }
        String value = CloudStandIn.str(request, "value");
        JsonObject parameter = parameterOf(of(systemData, CloudStandIn.str(system, "id")), parameterId);
        if (value == null || !inRange(parameter, value)) {
            CloudStandIn.error(ex, 400, "bad_request", "Value " + value + " is not allowed for parameter " + parameterId);
            return;
        }
        JsonObject stored = points.getAsJsonObject(parameterId);
        stored.addProperty("value", value);
        stored.addProperty("rawValue", value);
        // answered with the changed point (the app reads a body as success)
        CloudStandIn.send(ex, 200, point(state, parameterId));
    }

    private static boolean inRange(JsonObject parameter, String value) {
        if (parameter == null) return true;
        String min = CloudStandIn.str(parameter, "minVal");
        String max = CloudStandIn.str(parameter, "maxVal");
        if (min == null && max == null) return true;
        try {
            double v = Double.parseDouble(value);
            return (min == null || v >= Double.parseDouble(min)) && (max == null || v <= Double.parseDouble(max));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The page of the device's smart guide: the question of guide number page (0: the first question). */
    private void smartguide(CloudStandIn cloud, HttpExchange ex, JsonObject user, String deviceId, String page)
            throws IOException {
        JsonObject device = heldDevice(cloud, ex, user, deviceId);
        if (device == null) return;
        JsonArray questions = array(of(deviceData, deviceId), "smartguide");
        int guide = page == null ? 0 : Integer.parseInt(page);
        for (JsonElement q : questions) {
            int number = q.getAsJsonObject().get("guideNumber").getAsInt();
            if ((guide == 0 && q == questions.get(0)) || number == guide) {
                JsonObject r = new JsonObject();
                r.addProperty("status", "ok");
                r.add("payload", q);
                CloudStandIn.send(ex, 200, r);
                return;
            }
        }
        CloudStandIn.error(ex, 404, "not_found", "No smart guide " + guide + " on device " + deviceId);
    }

    private JsonObject heldSystem(CloudStandIn cloud, HttpExchange ex, JsonObject user, String systemId) throws IOException {
        if (!CloudStandIn.holds(user, systemId)) {
            CloudStandIn.error(ex, 404, "not_found", "No system " + systemId + " for this user");
            return null;
        }
        return cloud.systemById(systemId);
    }

    private JsonObject heldDevice(CloudStandIn cloud, HttpExchange ex, JsonObject user, String deviceId) throws IOException {
        JsonObject system = cloud.systemOfDevice(deviceId);
        if (system == null || !CloudStandIn.holds(user, CloudStandIn.str(system, "id"))) {
            CloudStandIn.error(ex, 404, "not_found", "No device " + deviceId + " for this user");
            return null;
        }
        for (JsonElement d : array(system, "devices")) {
            if (deviceId.equals(CloudStandIn.str(d.getAsJsonObject(), "id"))) return d.getAsJsonObject();
        }
        return null;
    }


    private static JsonObject parameterOf(JsonObject systemState, String parameterId) {
        for (JsonElement t : array(systemState, "tiles")) {
            for (JsonElement p : array(t.getAsJsonObject(), "parameters")) {
                JsonObject parameter = p.getAsJsonObject().getAsJsonObject("parameter");
                if (parameterId.equals(CloudStandIn.str(parameter, "id"))) return parameter;
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }
}
