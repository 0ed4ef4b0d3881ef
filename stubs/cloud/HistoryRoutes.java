/*
 * Stand-in for the cloud's history endpoints: the parameters of a system, by category,
 * as IGroupsApi.fetchDevicesParametersAsync asks for them, and a parameter's recorded values between
 * two times, as IDevicesApi's points/history asks for them. Seeded from the data file's "history"
 * key (system id -> its parameters and, per parameter id, its "recorded" values: the value at each
 * hour back from now, newest first, repeating); a request for another user's system gets 403.
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HistoryRoutes implements CloudStandIn.Routes {

    private static final Pattern PARAMETERS = Pattern.compile("/v2/groups/([^/]+)/parameters");
    private static final Pattern POINTS_HISTORY = Pattern.compile("/v2/devices/([^/]+)/points/history");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    /** system id -> its parameters */
    private final Map<String, JsonArray> parameters = new HashMap<>();
    /** system id -> parameter id -> its recorded hourly values, newest first */
    private final Map<String, JsonObject> recorded = new HashMap<>();
    /** "from to" of each request for recorded values, as asked, for callers that check the range asked */
    public final List<String> asked = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void seed(CloudStandIn cloud, JsonObject data) {
        if (!data.has("history")) return;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("history").entrySet()) {
            parameters.put(e.getKey(), e.getValue().getAsJsonObject().getAsJsonArray("parameters").deepCopy());
            JsonObject system = e.getValue().getAsJsonObject();
            recorded.put(e.getKey(), system.has("recorded") ? system.getAsJsonObject("recorded").deepCopy() : new JsonObject());
        }
    }

    @Override
    public boolean handle(CloudStandIn cloud, HttpExchange ex, String method, String path, Map<String, String> query,
                          String body, JsonObject user) throws IOException {
        Matcher points = POINTS_HISTORY.matcher(path);
        if (points.matches() && method.equals("GET")) return pointsHistory(ex, points.group(1), query, user);
        Matcher m = PARAMETERS.matcher(path);
        if (!m.matches() || !method.equals("GET")) return false;
        String systemId = m.group(1);
        if (!CloudStandIn.holds(user, systemId)) {
            CloudStandIn.error(ex, 403, "forbidden", "not the user's system");
            return true;
        }
        // type "all" or "history" lists every history parameter; a device id of the system narrows it
        String type = String.valueOf(query.get("type"));
        String deviceId = query.get("deviceId");
        JsonArray result = new JsonArray();
        for (JsonElement p : parameters.getOrDefault(systemId, new JsonArray())) {
            JsonObject o = p.getAsJsonObject();
            boolean typeOk = type.equals("all") || type.equals("history");
            boolean deviceOk = deviceId == null || !deviceOf(cloud, systemId, deviceId)
                    || deviceId.equals(CloudStandIn.str(o, "deviceId"));
            if (typeOk && deviceOk) result.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("parameters", result);
        CloudStandIn.send(ex, 200, r);
        return true;
    }

    private static boolean deviceOf(CloudStandIn cloud, String systemId, String deviceId) {
        JsonObject system = cloud.systemById(systemId);
        if (system == null || !system.has("devices")) return false;
        for (JsonElement d : system.getAsJsonArray("devices")) {
            if (deviceId.equals(CloudStandIn.str(d.getAsJsonObject(), "id"))) return true;
        }
        return false;
    }

    /**
     * The recorded values of a history parameter of the device between from and to (up to now): one
     * value an hour, one a day for ranges over two days. A parameter this area has no record of is
     * left to the other routes.
     */
    private boolean pointsHistory(HttpExchange ex, String deviceId, Map<String, String> q, JsonObject user)
            throws IOException {
        String parameterId = String.valueOf(q.get("parameters")).trim();
        for (Map.Entry<String, JsonArray> system : parameters.entrySet()) {
            JsonObject records = recorded.get(system.getKey());
            boolean listed = false;
            for (JsonElement p : system.getValue()) {
                JsonObject o = p.getAsJsonObject();
                listed |= deviceId.equals(CloudStandIn.str(o, "deviceId")) && parameterId.equals(CloudStandIn.str(o, "parameterId"));
            }
            if (!listed || !records.has(parameterId)) continue;
            if (!CloudStandIn.holds(user, system.getKey())) {
                CloudStandIn.error(ex, 403, "forbidden", "not the user's system");
                return true;
            }
            OffsetDateTime from, to;
            try {
                from = OffsetDateTime.parse(String.valueOf(q.get("from")), TIME);
                to = OffsetDateTime.parse(String.valueOf(q.get("to")), TIME);
            } catch (DateTimeParseException e) {
                CloudStandIn.error(ex, 400, "bad_request", "from and to must be times like 2026-01-31T00:00:00+0000");
                return true;
            }
            asked.add(q.get("from") + " " + q.get("to"));
            JsonArray hourly = records.getAsJsonArray(parameterId);
            JsonArray list = new JsonArray();
            Duration step = Duration.between(from, to).toHours() > 48 ? Duration.ofDays(1) : Duration.ofHours(1);
            OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
            for (OffsetDateTime t = from; !t.isAfter(to) && !t.isAfter(now); t = t.plus(step)) {
                String value = hourly.get((int) (Duration.between(t, now).toHours() % hourly.size())).getAsString();
                JsonObject point = new JsonObject();
                point.addProperty("timestamp", t.withOffsetSameInstant(ZoneOffset.UTC).format(TIME));
                point.addProperty("parameterId", parameterId);
                point.addProperty("value", value);
                point.addProperty("rawValue", value);
                list.add(point);
            }
            CloudStandIn.send(ex, 200, list);
            return true;
        }
        return false;
    }
}
