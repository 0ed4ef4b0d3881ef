/*
 * Stand-in for the cloud's alarm endpoints: a device's alarms, all of them or the active
 * ones, a page at a time (IDevicesApi fetchAllAlertsWithPagingAsync / fetchActiveAlertsWithPagingAsync),
 * one alarm (fetchNotificationDetailsAsync), resetting an alarm (removeAlarmAsync), the device's
 * connection state and its aid mode (fetch/updateDeviceAidModeAsync). The alarms live in the
 * systems' "alerts" lists, the same state the main screen's active alerts are read from; the data
 * file's "notifications" key adds alarms to systems ("alerts": system id -> alarms) and seeds the
 * devices' aid modes ("aidModes": device id -> on|off) and the alarm features a system's devices offer
 * ("features": system id -> {aidMode, resetAlarm}). A device of another user's system gets 404.
 * Push registrations (IPushNotificationsApi): a phone's token is registered for the signed-in user
 * (a phone is registered for one user at a time) and deregistered by the phone's id.
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NotificationsRoutes implements CloudStandIn.Routes {

    private static final Pattern ALARMS = Pattern.compile("/v2/devices/([^/]+)/notifications(/active)?");
    private static final Pattern ALARM = Pattern.compile("/v2/devices/([^/]+)/notifications/([^/]+)");
    private static final Pattern AID_MODE = Pattern.compile("/v2/devices/([^/]+)/aid-mode(/[^/]+)?");
    private static final Pattern CONNECTION = Pattern.compile("/v2/devices/([^/]+)/connection-status");
    private static final Pattern PHONE = Pattern.compile("/v2/push-notifications/phones/([^/]+)");

    /** device id -> "on" or "off" */
    private final Map<String, String> aidModes = new HashMap<>();
    /** user id -> phone id -> registration as posted (deviceId, platformType, token, name) */
    private final Map<String, Map<String, JsonObject>> phones = new HashMap<>();

    /** The push tokens registered for the user's phones: phone id -> token. */
    public synchronized Map<String, String> pushTokens(String userId) {
        Map<String, String> tokens = new HashMap<>();
        for (Map.Entry<String, JsonObject> e : phones.getOrDefault(userId, new HashMap<>()).entrySet()) {
            tokens.put(e.getKey(), CloudStandIn.str(e.getValue(), "token"));
        }
        return tokens;
    }

    @Override
    public void seed(CloudStandIn cloud, JsonObject data) {
        if (!data.has("notifications")) return;
        JsonObject notifications = data.getAsJsonObject("notifications");
        for (Map.Entry<String, JsonElement> e : notifications.getAsJsonObject("alerts").entrySet()) {
            JsonObject system = cloud.systemById(e.getKey());
            if (system == null) continue;
            if (!system.has("alerts")) system.add("alerts", new JsonArray());
            system.getAsJsonArray("alerts").addAll(e.getValue().getAsJsonArray().deepCopy());
        }
        // the alarm features (aidMode, resetAlarm) the systems' devices offer
        for (Map.Entry<String, JsonElement> e : notifications.getAsJsonObject("features").entrySet()) {
            JsonObject system = cloud.systemById(e.getKey());
            if (system == null) continue;
            if (!system.has("features")) system.add("features", new JsonObject());
            for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                system.getAsJsonObject("features").add(f.getKey(), f.getValue().deepCopy());
            }
        }
        for (Map.Entry<String, JsonElement> e : notifications.getAsJsonObject("aidModes").entrySet()) {
            aidModes.put(e.getKey(), e.getValue().getAsString());
        }
    }

    @Override
    public boolean handle(CloudStandIn cloud, HttpExchange ex, String method, String path, Map<String, String> query,
                          String body, JsonObject user) throws IOException {
        if (path.startsWith("/v2/push-notifications/phones")) return push(ex, method, path, body, user);
        Matcher list = ALARMS.matcher(path);
        Matcher one = ALARM.matcher(path);
        Matcher aid = AID_MODE.matcher(path);
        Matcher connection = CONNECTION.matcher(path);
        String deviceId;
        if (list.matches() && method.equals("GET")) deviceId = list.group(1);
        else if (one.matches() && (method.equals("GET") || method.equals("DELETE"))) deviceId = one.group(1);
        else if (aid.matches() && (method.equals("GET") || method.equals("PUT"))) deviceId = aid.group(1);
        else if (connection.matches() && method.equals("GET")) deviceId = connection.group(1);
        else return false;

        JsonObject system = cloud.systemOfDevice(deviceId);
        if (system == null || !CloudStandIn.holds(user, CloudStandIn.str(system, "id"))) {
            CloudStandIn.error(ex, 404, "not_found", "No device " + deviceId + " for this user");
        } else if (list.matches()) {
            page(ex, alarmsOf(system, deviceId, list.group(2) != null), query);
        } else if (one.matches()) {
            JsonObject alarm = alarmOf(system, deviceId, one.group(2));
            if (alarm == null) {
                CloudStandIn.error(ex, 404, "not_found", "No alarm " + one.group(2));
            } else if (method.equals("GET")) {
                CloudStandIn.send(ex, 200, alarm);
            } else if (!"ACTIVE".equals(CloudStandIn.str(alarm, "status"))) {
                CloudStandIn.error(ex, 409, "conflict", "The alarm is not active");
            } else {
                alarm.addProperty("status", "RESET_BY_USER_FROM_CLOUD");
                alarm.addProperty("datetime", System.currentTimeMillis() / 1000);
                CloudStandIn.send(ex, 200, new JsonObject());
            }
        } else if (aid.matches()) {
            if (method.equals("PUT")) {
                String mode = aid.group(2) == null ? "" : aid.group(2).substring(1);
                if (!mode.equals("on") && !mode.equals("off")) {
                    CloudStandIn.error(ex, 400, "bad_request", "The aid mode is on or off");
                    return true;
                }
                aidModes.put(deviceId, mode);
            }
            JsonObject r = new JsonObject();
            r.addProperty("aidMode", aidModes.getOrDefault(deviceId, "off"));
            CloudStandIn.send(ex, 200, r);
        } else {
            JsonObject r = new JsonObject();
            r.addProperty("id", deviceId);
            r.addProperty("name", CloudStandIn.str(system, "name"));
            boolean online = !system.has("online") || system.get("online").getAsBoolean();
            r.addProperty("connectionState", online ? "Connected" : "Disconnected");
            CloudStandIn.send(ex, 200, r);
        }
        return true;
    }

    /** Registers (POST) or deregisters (DELETE .../{phoneId}) a phone of the signed-in user. */
    private synchronized boolean push(HttpExchange ex, String method, String path, String body, JsonObject user)
            throws IOException {
        Matcher phone = PHONE.matcher(path);
        boolean register = path.equals("/v2/push-notifications/phones") && method.equals("POST");
        if (!register && !(phone.matches() && method.equals("DELETE"))) return false;
        if (user == null) {
            CloudStandIn.error(ex, 403, "forbidden", "A client token cannot act for a user");
        } else if (register) {
            JsonObject request = CloudStandIn.json(body);
            for (String key : new String[]{"deviceId", "platformType", "token"}) {
                String value = CloudStandIn.str(request, key);
                if (value == null || value.isEmpty()) {
                    CloudStandIn.error(ex, 400, "bad_request", key + " is required");
                    return true;
                }
            }
            String phoneId = CloudStandIn.str(request, "deviceId");
            for (Map<String, JsonObject> ofUser : phones.values()) ofUser.remove(phoneId);
            phones.computeIfAbsent(CloudStandIn.str(user, "id"), k -> new HashMap<>()).put(phoneId, request);
            CloudStandIn.send(ex, 200, request);
        } else if (phones.getOrDefault(CloudStandIn.str(user, "id"), new HashMap<>()).remove(phone.group(1)) == null) {
            CloudStandIn.error(ex, 404, "not_found", "No phone " + phone.group(1) + " registered for this user");
        } else {
            CloudStandIn.send(ex, 204, null);
        }
        return true;
    }

    /** The device's alarms (only the active ones if asked), newest first. */
    private static List<JsonObject> alarmsOf(JsonObject system, String deviceId, boolean activeOnly) {
        List<JsonObject> alarms = new ArrayList<>();
        if (!system.has("alerts")) return alarms;
        for (JsonElement a : system.getAsJsonArray("alerts")) {
            JsonObject alarm = a.getAsJsonObject();
            if (!deviceId.equals(CloudStandIn.str(alarm, "deviceId"))) continue;
            if (activeOnly && !"ACTIVE".equals(CloudStandIn.str(alarm, "status"))) continue;
            alarms.add(alarm);
        }
        alarms.sort(Comparator.comparingLong((JsonObject o) -> o.get("datetime").getAsLong()).reversed());
        return alarms;
    }

    /** The device's alarm with that id or alarm number, or null. */
    private static JsonObject alarmOf(JsonObject system, String deviceId, String id) {
        for (JsonObject alarm : alarmsOf(system, deviceId, false)) {
            if (id.equals(CloudStandIn.str(alarm, "id")) || id.equals(CloudStandIn.str(alarm, "alarmId"))) {
                return alarm;
            }
        }
        return null;
    }

    /** PagedAlarmResponse: page (1-based) of itemsPerPage alarms and the total count. */
    private static void page(HttpExchange ex, List<JsonObject> alarms, Map<String, String> query) throws IOException {
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(query.getOrDefault("itemsPerPage", "10")));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(alarms.size(), page * size); i++) items.add(alarms.get(i));
        JsonObject r = new JsonObject();
        r.addProperty("totalCount", alarms.size());
        r.add("page", items);
        CloudStandIn.send(ex, 200, r);
    }
}
