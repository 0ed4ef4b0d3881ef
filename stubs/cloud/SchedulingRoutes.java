/*
 * Stand-in for the cloud's scheduling endpoints: per device its schedule configuration,
 * modes, weekly schedules, vacations and schedule status (override on/off and its mode), and per
 * system its smart-home mode. Seeded from the data file's "scheduling" key; what is put is stored
 * and read back. A device or system of another user gets 403.
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SchedulingRoutes implements CloudStandIn.Routes {

    private static final Pattern DEVICE = Pattern.compile("/v2/devices/([^/]+)/schedule/(config|modes|weekly|vacations|override|status)");
    private static final Pattern SMART_HOME = Pattern.compile("/v2/groups/([^/]+)/smart-home-mode");

    /** device id -> {config, modes, weekly, vacations, status} */
    private final Map<String, JsonObject> devices = new HashMap<>();
    /** system id -> smart-home mode */
    private final Map<String, String> smartHomeModes = new HashMap<>();

    @Override
    public void seed(CloudStandIn cloud, JsonObject data) {
        if (!data.has("scheduling")) return;
        JsonObject s = data.getAsJsonObject("scheduling");
        for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("devices").entrySet()) {
            devices.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("smartHomeModes").entrySet()) {
            smartHomeModes.put(e.getKey(), e.getValue().getAsString());
        }
    }

    @Override
    public boolean handle(CloudStandIn cloud, HttpExchange ex, String method, String path, Map<String, String> query,
                          String body, JsonObject user) throws IOException {
        Matcher m = DEVICE.matcher(path);
        if (m.matches()) {
            String deviceId = m.group(1);
            String part = m.group(2);
            JsonObject device = devices.get(deviceId);
            JsonObject system = cloud.systemOfDevice(deviceId);
            String systemId = system == null ? null : CloudStandIn.str(system, "id");
            if (device == null || systemId == null || !CloudStandIn.holds(user, systemId)) {
                CloudStandIn.error(ex, 403, "forbidden", "not a device of the user's systems");
            } else if (method.equals("GET") && !part.equals("override")) {
                CloudStandIn.send(ex, 200, device.get(part));
            } else if (method.equals("PUT") && part.equals("override")) {
                JsonObject request = CloudStandIn.json(body);
                JsonObject status = device.getAsJsonObject("status");
                boolean active = request.get("active").getAsBoolean();
                JsonArray mode = new JsonArray();
                if (active) mode.add(request.get("modeId").getAsInt());
                status.add("scheduleMode", mode);
                status.addProperty("scheduleStatus", active ? "override" : "weekly");
                CloudStandIn.send(ex, 200, status);
            } else if (method.equals("PUT") && (part.equals("modes") || part.equals("weekly") || part.equals("vacations"))) {
                JsonElement list = JsonParser.parseString(body);
                device.add(part, list.getAsJsonArray());
                CloudStandIn.send(ex, 200, list);
            } else {
                return false;
            }
            return true;
        }
        m = SMART_HOME.matcher(path);
        if (m.matches()) {
            String systemId = m.group(1);
            if (!CloudStandIn.holds(user, systemId)) {
                CloudStandIn.error(ex, 403, "forbidden", "not the user's system");
                return true;
            }
            if (method.equals("PUT")) {
                smartHomeModes.put(systemId, CloudStandIn.str(CloudStandIn.json(body), "smartHomeMode"));
            } else if (!method.equals("GET")) {
                return false;
            }
            JsonObject r = new JsonObject();
            r.add("smartHomeMode", new JsonPrimitive(smartHomeModes.getOrDefault(systemId, "default")));
            CloudStandIn.send(ex, 200, r);
            return true;
        }
        return false;
    }
}
