/*
 * Stand-in for the device endpoints of the cloud service (device list of a system, LAN address of a
 * device): part of CloudStandIn, registered in its instance initializer. State: the devices of the
 * systems in cloud-data.json ("systems"[].devices[]); the LAN address of a device is known once a
 * device stand-in announced it with localAddress(serial, host, port).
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

class DeviceRoutes implements CloudStandIn.Routes {

    private static final Pattern GROUP_DEVICES = Pattern.compile("/v2/groups/([^/]+)/devices");
    private static final Pattern DEVICE = Pattern.compile("/v2/devices/([^/]+)(/.*)?");

    /** serial number -> {localIp, localPort} announced by a device on the LAN */
    private final Map<String, JsonObject> lanAddresses = new HashMap<>();

    @Override
    public void seed(CloudStandIn cloud, JsonObject data) {
    }

    /** A device stand-in at host:port announces itself for the device with this serial number. */
    synchronized void localAddress(String serialNumber, String host, int port) {
        JsonObject a = new JsonObject();
        a.addProperty("localIp", host);
        a.addProperty("localPort", port);
        lanAddresses.put(serialNumber, a);
    }

    @Override
    public synchronized boolean handle(CloudStandIn cloud, HttpExchange ex, String method, String path,
                                       Map<String, String> query, String body, JsonObject user) throws IOException {
        Matcher m = GROUP_DEVICES.matcher(path);
        if (m.matches() && method.equals("GET")) {
            JsonObject system = cloud.systemById(m.group(1));
            if (system == null || !CloudStandIn.holds(user, m.group(1))) {
                CloudStandIn.error(ex, 404, "not_found", "No system " + m.group(1) + " for this user");
                return true;
            }
            JsonArray list = new JsonArray();
            for (JsonElement d : system.getAsJsonArray("devices")) {
                list.add(cloudDevice(system, d.getAsJsonObject()));
            }
            CloudStandIn.send(ex, 200, list);
            return true;
        }
        m = DEVICE.matcher(path);
        if (!m.matches()) return false;
        JsonObject[] found = deviceOf(cloud, user, m.group(1));
        if (found == null) {
            CloudStandIn.error(ex, 404, "not_found", "No device " + m.group(1) + " for this user");
            return true;
        }
        JsonObject device = found[1];
        String rest = m.group(2) == null ? "" : m.group(2);
        if (rest.equals("/local-ip") && method.equals("GET")) {
            JsonObject a = lanAddresses.get(CloudStandIn.str(device, "serialNumber"));
            if (a == null) {
                CloudStandIn.error(ex, 404, "not_found", "The device has not announced a LAN address");
            } else {
                CloudStandIn.send(ex, 200, a);
            }
            return true;
        }
        return false;
    }

    /** {system, device} for a device id (or serial number) of one of the user's systems. */
    static JsonObject[] deviceOf(CloudStandIn cloud, JsonObject user, String id) {
        for (JsonElement s : cloud.systems) {
            JsonObject system = s.getAsJsonObject();
            if (!CloudStandIn.holds(user, CloudStandIn.str(system, "id"))) continue;
            for (JsonElement d : system.getAsJsonArray("devices")) {
                JsonObject device = d.getAsJsonObject();
                if (id.equals(CloudStandIn.str(device, "id")) || id.equals(CloudStandIn.str(device, "serialNumber"))) {
                    return new JsonObject[]{system, device};
                }
            }
        }
        return null;
    }

    private static JsonObject cloudDevice(JsonObject system, JsonObject d) {
        boolean online = !d.has("online") || d.get("online").getAsBoolean();
        JsonObject c = new JsonObject();
        c.addProperty("id", CloudStandIn.str(d, "id"));
        c.addProperty("name", CloudStandIn.str(d, "name"));
        c.addProperty("serialNumber", CloudStandIn.str(d, "serialNumber"));
        c.addProperty("description", CloudStandIn.str(d, "name"));
        c.addProperty("deviceType", CloudStandIn.str(d, "deviceType"));
        c.addProperty("connectionState", online ? "Connected" : "Disconnected");
        c.addProperty("lastActivityTime", "");
        c.addProperty("currentFwVersion", CloudStandIn.str(d, "firmware"));
        c.addProperty("desiredFwVersion", d.has("desiredFirmware") ? CloudStandIn.str(d, "desiredFirmware") : CloudStandIn.str(d, "firmware"));
        c.addProperty("firmwareId", CloudStandIn.str(d, "firmwareId"));
        c.addProperty("battery", CloudStandIn.str(d, "battery"));
        c.addProperty("alarm", "");
        c.addProperty("online", String.valueOf(online));
        c.addProperty("role", "admin");
        c.addProperty("brandId", CloudStandIn.str(system, "brandId") == null ? "" : CloudStandIn.str(system, "brandId"));
        c.add("accessories", d.has("accessories") ? d.get("accessories") : new JsonArray());
        c.add("slaves", d.has("slaves") ? d.get("slaves") : new JsonArray());
        return c;
    }
}
