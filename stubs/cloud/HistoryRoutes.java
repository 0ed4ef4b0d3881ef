/*
 * Stand-in for the cloud's history endpoints (issue 11): the parameters of a system, by category,
 * as IGroupsApi.fetchDevicesParametersAsync asks for them. Seeded from the data file's "history"
 * key (system id -> its parameters); a request for another user's system gets 403.
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class HistoryRoutes implements CloudStandIn.Routes {

    private static final Pattern PARAMETERS = Pattern.compile("/v2/groups/([^/]+)/parameters");

    /** system id -> its parameters */
    private final Map<String, JsonArray> parameters = new HashMap<>();

    @Override
    public void seed(CloudStandIn cloud, JsonObject data) {
        if (!data.has("history")) return;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("history").entrySet()) {
            parameters.put(e.getKey(), e.getValue().getAsJsonObject().getAsJsonArray("parameters").deepCopy());
        }
    }

    @Override
    public boolean handle(CloudStandIn cloud, HttpExchange ex, String method, String path, Map<String, String> query,
                          String body, JsonObject user) throws IOException {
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
}
