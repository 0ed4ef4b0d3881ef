/*
 * Stand-in for the device endpoints of the cloud service (device list of a system and of the user, LAN
 * address of a device): part of CloudStandIn, registered in its instance initializer. State: the devices of the
 * systems in cloud-data.json ("systems"[].devices[]); the LAN address of a device is known once a
 * device stand-in announced it with localAddress(serial, host, port). A firmware update (of the device,
 * updateType 0, or of a slave, updateType = its slaveDeviceId) runs once started: each status read
 * moves it on (downloading, flashing, then the pending version becomes the current one).
 * Device menus (seeded from "deviceMenus": device id -> menu id -> menu): a menu is served with its
 * rows' current values; a changed parameter value is stored in every row of the device that shows
 * that parameter; an event is accepted when one of the device's rows offers it.
 * Adding a device: a device stand-in (stubs/device) announces the connection string and the offline token it
 * issued; the validate-* endpoints check a token against them (the offline token only once the device is
 * online), and connecting a system with such a device (POST /v2/devices) needs one of its tokens.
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

public class DeviceRoutes implements CloudStandIn.Routes {

    private static final Pattern GROUP_DEVICES = Pattern.compile("/v2/groups/([^/]+)/devices");
    private static final Pattern DEVICE = Pattern.compile("/v2/devices/([^/]+)(/.*)?");
    private static final Pattern MENU = Pattern.compile("/menu/([^/]+)");
    private static final Pattern MENU_PARAMETER = Pattern.compile("/menu/([^/]+)/parameters/([^/]+)");
    private static final Pattern EVENT = Pattern.compile("/events/([^/]+)");

    /** device id -> menu id -> menu, with the rows' current values */
    private final Map<String, JsonObject> menus = new HashMap<>();

    /** serial number -> {name, vendor, connectionString, offlineToken, online} issued by a device stand-in */
    private final Map<String, JsonObject> issued = new HashMap<>();
    /** serial number -> {localIp, localPort} announced by a device on the LAN */
    private final Map<String, JsonObject> lanAddresses = new HashMap<>();
    /** device id + "/" + updateType -> status reads since the update started */
    private final Map<String, Integer> updates = new HashMap<>();

    @Override
    public void seed(CloudStandIn cloud, JsonObject data) {
        if (!data.has("deviceMenus")) return;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("deviceMenus").entrySet()) {
            menus.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
        }
    }

    /** A device stand-in at host:port announces itself for the device with this serial number. */
    public synchronized void localAddress(String serialNumber, String host, int port) {
        JsonObject a = new JsonObject();
        a.addProperty("localIp", host);
        a.addProperty("localPort", port);
        lanAddresses.put(serialNumber, a);
    }

    /** A device stand-in issued its connection string (it reaches the cloud). */
    public synchronized void connectionString(String serialNumber, String name, String vendor, String connectionString) {
        issuedBy(serialNumber, name, vendor).addProperty("connectionString", connectionString);
        issuedBy(serialNumber, name, vendor).addProperty("online", true);
    }

    /** A device stand-in issued an offline token. */
    public synchronized void offlineToken(String serialNumber, String name, String vendor, String token) {
        issuedBy(serialNumber, name, vendor).addProperty("offlineToken", token);
    }

    /** A device stand-in reached the cloud (or lost it). */
    public synchronized void online(String serialNumber, String name, String vendor, boolean online) {
        issuedBy(serialNumber, name, vendor).addProperty("online", online);
    }

    private JsonObject issuedBy(String serialNumber, String name, String vendor) {
        return issued.computeIfAbsent(serialNumber, k -> {
            JsonObject d = new JsonObject();
            d.addProperty("name", name);
            d.addProperty("vendor", vendor);
            d.addProperty("online", false);
            return d;
        });
    }

    /** The validate-* endpoints; connecting a system with an announced device checks its token. */
    private boolean addingDevice(CloudStandIn cloud, HttpExchange ex, String method, String path, String body,
                                 JsonObject user) throws IOException {
        if (!method.equals("POST")) return false;
        JsonObject request = CloudStandIn.json(body);
        String serial = CloudStandIn.str(request, "serialNumber");
        JsonObject device = serial == null ? null : issued.get(serial);
        if (path.equals("/v2/devices")) {
            if (device == null) return false; // not a device that a stand-in announced: as the main routes serve it
            String cs = CloudStandIn.str(request, "token"); // the connection string, as AddDeviceRequest names it
            String token = CloudStandIn.str(request, "offlineToken");
            if (!((cs != null && cs.equals(CloudStandIn.str(device, "connectionString")))
                    || (token != null && token.equals(CloudStandIn.str(device, "offlineToken"))))) {
                CloudStandIn.error(ex, 400, "invalid_token", "Neither the connection string nor the offline token is the device's");
                return true;
            }
            return false;
        }
        if (!path.startsWith("/v2/devices/validate-")) return false;
        String token = CloudStandIn.str(request, "token");
        if (path.equals("/v2/devices/validate-connection-string")) {
            if (device == null || token == null || !token.equals(CloudStandIn.str(device, "connectionString"))) {
                CloudStandIn.error(ex, 400, "invalid_connection_string", "The connection string is not valid for " + serial);
                return true;
            }
            JsonObject r = new JsonObject();
            r.addProperty("productName", CloudStandIn.str(device, "name"));
            r.addProperty("brandId", CloudStandIn.str(device, "vendor"));
            r.addProperty("serialNumber", serial);
            JsonObject[] found = deviceOf(cloud, user, serial);
            if (found != null) r.addProperty("groupId", CloudStandIn.str(found[0], "id"));
            CloudStandIn.send(ex, 200, r);
            return true;
        }
        boolean valid = device != null && token != null && token.equals(CloudStandIn.str(device, "offlineToken"));
        boolean online = device != null && device.get("online").getAsBoolean();
        if (path.equals("/v2/devices/validate-local-token")) {
            if (!valid || !online) {
                CloudStandIn.error(ex, valid ? 404 : 400, valid ? "not_connected" : "invalid_token",
                        valid ? "The device has not reached the cloud yet" : "The offline token is not valid for " + serial);
                return true;
            }
            JsonObject r = new JsonObject();
            r.addProperty("type", "validated");
            r.addProperty("title", CloudStandIn.str(device, "name"));
            r.addProperty("status", "200");
            r.addProperty("detail", "");
            r.addProperty("instance", serial);
            CloudStandIn.send(ex, 200, r);
            return true;
        }
        if (path.equals("/v2/devices/validate-connection-local-token")) {
            if (!valid) {
                CloudStandIn.error(ex, 400, "invalid_token", "The offline token is not valid for " + serial);
                return true;
            }
            JsonObject r = new JsonObject();
            r.addProperty("connected", online);
            CloudStandIn.send(ex, 200, r);
            return true;
        }
        return false;
    }

    @Override
    public synchronized boolean handle(CloudStandIn cloud, HttpExchange ex, String method, String path,
                                       Map<String, String> query, String body, JsonObject user) throws IOException {
        if (addingDevice(cloud, ex, method, path, body, user)) return true;
        if (path.equals("/v2/devices") && method.equals("GET") && user != null) {
            JsonArray list = new JsonArray();
            for (JsonElement s : cloud.systems) {
                JsonObject system = s.getAsJsonObject();
                if (!CloudStandIn.holds(user, CloudStandIn.str(system, "id"))) continue;
                for (JsonElement d : system.getAsJsonArray("devices")) list.add(userDevice(system, d.getAsJsonObject()));
            }
            CloudStandIn.send(ex, 200, list);
            return true;
        }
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
        // not a device of the user's: the path is another area's (a system's features, asked with the system's id)
        if (found == null) return false;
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
        if (rest.equals("/firmware/status") && method.equals("GET")) {
            CloudStandIn.send(ex, 200, firmwareStatus(device));
            return true;
        }
        String deviceId = CloudStandIn.str(device, "id");
        JsonObject deviceMenus = menus.containsKey(deviceId) ? menus.get(deviceId) : new JsonObject();
        Matcher menu = MENU.matcher(rest);
        if (menu.matches() && method.equals("GET")) {
            if (!deviceMenus.has(menu.group(1))) {
                CloudStandIn.error(ex, 404, "not_found", "No menu " + menu.group(1) + " on this device");
            } else {
                CloudStandIn.send(ex, 200, deviceMenus.get(menu.group(1)));
            }
            return true;
        }
        Matcher parameter = MENU_PARAMETER.matcher(rest);
        if (parameter.matches() && method.equals("PATCH")) {
            JsonObject raw = CloudStandIn.json(body);
            String value = raw == null ? null : CloudStandIn.str(raw, "value");
            int changed = 0;
            for (JsonObject row : rows(deviceMenus)) {
                if (!row.has("parameterId") || !row.get("parameterId").getAsString().equals(parameter.group(2))) continue;
                if (value == null) break;
                JsonObject v = row.getAsJsonObject("value");
                if ("uitextsetting".equals(CloudStandIn.str(row, "type"))) {
                    v.addProperty("stringValue", value);
                } else {
                    try {
                        v.addProperty("integerValue", Long.parseLong(value));
                    } catch (NumberFormatException e) {
                        CloudStandIn.error(ex, 400, "invalid_value", "Not a number: " + value);
                        return true;
                    }
                }
                changed++;
            }
            if (changed == 0) {
                CloudStandIn.error(ex, value == null ? 400 : 404, "not_found", "No parameter " + parameter.group(2) + " to set on this device");
            } else {
                CloudStandIn.send(ex, 200, null);
            }
            return true;
        }
        Matcher event = EVENT.matcher(rest);
        if (event.matches() && method.equals("POST")) {
            for (JsonObject row : rows(deviceMenus)) {
                if (row.has("eventId") && row.get("eventId").getAsString().equals(event.group(1))) {
                    CloudStandIn.send(ex, 200, null);
                    return true;
                }
            }
            CloudStandIn.error(ex, 404, "not_found", "No event " + event.group(1) + " on this device");
            return true;
        }
        if ((rest.equals("/firmware/update") || rest.equals("/firmware/request-update")) && method.equals("POST")) {
            int updateType = query.containsKey("updateType") ? Integer.parseInt(query.get("updateType")) : 0;
            JsonObject target = updateType == 0 ? device : slave(device, updateType);
            if (target == null || pending(updateType == 0 ? device.get("desiredFirmware") : firmwareOf(target).get("pendingFwVersion"),
                    updateType == 0 ? device.get("firmware") : firmwareOf(target).get("currentFwVersion")) == null) {
                CloudStandIn.error(ex, 400, "no_update", "No firmware update pending for this device");
                return true;
            }
            // a requested update starts as the device confirms it
            updates.put(CloudStandIn.str(device, "id") + "/" + updateType, 0);
            CloudStandIn.send(ex, 204, null);
            return true;
        }
        return false;
    }

    private static java.util.List<JsonObject> rows(JsonObject deviceMenus) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (Map.Entry<String, JsonElement> m : deviceMenus.entrySet()) {
            for (JsonElement r : m.getValue().getAsJsonObject().getAsJsonArray("rows")) rows.add(r.getAsJsonObject());
        }
        return rows;
    }

    private static JsonObject slave(JsonObject device, int slaveDeviceId) {
        if (!device.has("slaves")) return null;
        for (JsonElement s : device.getAsJsonArray("slaves")) {
            if (s.getAsJsonObject().get("slaveDeviceId").getAsInt() == slaveDeviceId) return s.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject firmwareOf(JsonObject slave) {
        return slave.getAsJsonObject("firmware");
    }

    /** the pending version when it differs from the current one, else null */
    private static String pending(JsonElement pending, JsonElement current) {
        if (pending == null || pending.isJsonNull() || pending.getAsString().isEmpty()) return null;
        return current != null && !current.isJsonNull() && pending.getAsString().equals(current.getAsString()) ? null : pending.getAsString();
    }

    /** The update state of the device and its slaves; an update in progress moves on with each read. */
    private JsonObject firmwareStatus(JsonObject device) {
        String id = CloudStandIn.str(device, "id");
        JsonObject r = new JsonObject();
        r.addProperty("deviceId", id);
        r.addProperty("firmwareId", CloudStandIn.str(device, "firmwareId"));
        JsonObject own = step(id + "/0", device.get("firmware"), device.get("desiredFirmware"));
        if (own.has("done")) device.add("firmware", device.get("desiredFirmware"));
        r.add("currentFwVersion", device.get("firmware"));
        String pending = pending(device.get("desiredFirmware"), device.get("firmware"));
        r.addProperty("pendingFwVersion", pending == null ? "" : pending);
        r.addProperty("fwUpdateStatus", CloudStandIn.str(own, "status"));
        r.addProperty("fwUpdateSubStatus", CloudStandIn.str(own, "subStatus"));
        r.addProperty("fwPackageUri", "");
        r.addProperty("fwUpdateInProgress", own.get("inProgress").getAsBoolean());
        JsonArray slaves = new JsonArray();
        if (device.has("slaves")) {
            for (JsonElement e : device.getAsJsonArray("slaves")) {
                JsonObject slave = e.getAsJsonObject();
                JsonObject fw = firmwareOf(slave);
                JsonObject st = step(id + "/" + slave.get("slaveDeviceId").getAsInt(), fw.get("currentFwVersion"), fw.get("pendingFwVersion"));
                if (st.has("done")) fw.add("currentFwVersion", fw.get("pendingFwVersion"));
                String slavePending = pending(fw.get("pendingFwVersion"), fw.get("currentFwVersion"));
                JsonObject s = new JsonObject();
                s.add("slaveDeviceId", slave.get("slaveDeviceId"));
                s.add("firmwareId", fw.get("firmwareId"));
                s.add("currentFwVersion", fw.get("currentFwVersion"));
                s.addProperty("pendingFwVersion", slavePending == null ? "" : slavePending);
                s.addProperty("fwUpdateStatus", CloudStandIn.str(st, "status"));
                s.addProperty("fwUpdateSubStatus", CloudStandIn.str(st, "subStatus"));
                s.addProperty("fwPackageUri", "");
                s.addProperty("fwUpdateInProgress", st.get("inProgress").getAsBoolean());
                slaves.add(s);
            }
        }
        r.add("slaves", slaves);
        return r;
    }

    /** Moves a started update one step: downloading 50, flashing 50, then done. */
    private JsonObject step(String key, JsonElement current, JsonElement pending) {
        JsonObject st = new JsonObject();
        Integer reads = updates.get(key);
        if (reads == null || pending(pending, current) == null) {
            st.addProperty("status", "standBy");
            st.addProperty("subStatus", "");
            st.addProperty("inProgress", false);
            return st;
        }
        updates.put(key, reads + 1);
        if (reads == 0) {
            st.addProperty("status", "downloading");
            st.addProperty("subStatus", "50");
            st.addProperty("inProgress", true);
        } else if (reads == 1) {
            st.addProperty("status", "flashing");
            st.addProperty("subStatus", "50");
            st.addProperty("inProgress", true);
        } else {
            updates.remove(key);
            st.addProperty("status", "success");
            st.addProperty("subStatus", "");
            st.addProperty("inProgress", false);
            st.addProperty("done", true);
        }
        return st;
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

    /** A device of the user's systems as GET /v2/devices lists it, its serial number in its product. */
    private static JsonObject userDevice(JsonObject system, JsonObject d) {
        JsonObject c = cloudDevice(system, d);
        JsonObject u = new JsonObject();
        for (String key : new String[]{"id", "name", "connectionState", "alarm", "online", "role"}) u.add(key, c.get(key));
        JsonObject product = new JsonObject();
        product.add("serialNumber", c.get("serialNumber"));
        product.add("name", c.get("name"));
        product.add("manufacturer", c.get("brandId"));
        product.add("type", c.get("deviceType"));
        product.add("firmwareId", c.get("firmwareId"));
        u.add("product", product);
        return u;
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
