/*
 * Stand-in endpoints of the main screen for the cloud stand-in: a device's features and subscription, the supported languages, the countries an address can name,
 * the active alerts of a system, connecting a new system (POST /v2/devices) and the service partner
 * invitations. Seeded from the data file's "mainScreen" key (extra users, systems, invitations,
 * languages, countries); answers are computed
 * from that state and the request, and what is posted changes the state.
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class MainRoutes implements CloudStandIn.Routes {

    private static final Pattern GROUP_PART = Pattern.compile("/v2/groups/([^/]+)/notifications/active");
    private static final Pattern DEVICE_FEATURES = Pattern.compile("/v2/devices/([^/]+)/features");
    private static final Pattern DEVICE_SUBSCRIPTION = Pattern.compile("/v2/subscriptions/devices/([^/]+)");
    private static final Pattern INVITATION = Pattern.compile("/v2/invitations/([^/]+?)(/accept|/decline)?");

    private final Map<String, JsonObject> invitations = new LinkedHashMap<>();
    private JsonArray languages = new JsonArray();
    private JsonArray countries = new JsonArray();

    @Override
    public void seed(CloudStandIn cloud, JsonObject data) {
        if (!data.has("mainScreen")) return;
        JsonObject main = data.getAsJsonObject("mainScreen");
        for (JsonElement s : main.getAsJsonArray("systems")) {
            cloud.systems.add(s.getAsJsonObject().deepCopy());
        }
        for (JsonElement u : main.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject().deepCopy();
            user.add("agreements", CloudStandIn.acceptedAgreements(user));
            cloud.users.put(CloudStandIn.str(user, "id"), user);
        }
        for (JsonElement i : main.getAsJsonArray("invitations")) {
            invitations.put(CloudStandIn.str(i.getAsJsonObject(), "token"), i.getAsJsonObject().deepCopy());
        }
        languages = main.getAsJsonArray("languages").deepCopy();
        countries = main.getAsJsonArray("countries").deepCopy();
    }

    @Override
    public boolean handle(CloudStandIn cloud, HttpExchange ex, String method, String path, Map<String, String> query,
                          String body, JsonObject user) throws IOException {
        if (path.equals("/v2/countries") && method.equals("GET")) {
            CloudStandIn.send(ex, 200, countries);
            return true;
        }
        if (user == null) return false;
        Matcher m;
        if ((m = GROUP_PART.matcher(path)).matches() && method.equals("GET")) {
            JsonObject system = cloud.systemById(m.group(1));
            if (system == null || !CloudStandIn.holds(user, m.group(1))) {
                CloudStandIn.error(ex, 404, "not_found", "No system " + m.group(1) + " for this user");
            } else {
                CloudStandIn.send(ex, 200, activeAlertsOf(system));
            }
        } else if ((m = DEVICE_FEATURES.matcher(path)).matches() && method.equals("GET")) {
            JsonObject system = systemOfDevice(cloud, user, m.group(1));
            if (system == null) {
                CloudStandIn.error(ex, 404, "not_found", "No device " + m.group(1));
            } else {
                CloudStandIn.send(ex, 200, system.has("features") ? system.get("features") : new JsonObject());
            }
        } else if ((m = DEVICE_SUBSCRIPTION.matcher(path)).matches() && method.equals("GET")) {
            JsonObject system = systemOfDevice(cloud, user, m.group(1));
            if (system == null) {
                CloudStandIn.error(ex, 404, "not_found", "No device " + m.group(1));
            } else {
                JsonObject r = new JsonObject();
                r.addProperty("deviceId", m.group(1));
                JsonArray subscriptions = system.has("subscriptions") ? system.getAsJsonArray("subscriptions") : new JsonArray();
                r.addProperty("hasPremiumFeature", subscriptions.size() > 0);
                r.add("subscriptions", subscriptions);
                CloudStandIn.send(ex, 200, r);
            }
        } else if (path.equals("/v2/brands/supported-languages/me") && method.equals("GET")) {
            CloudStandIn.send(ex, 200, languages);
        } else if (path.equals("/v2/devices") && method.equals("POST")) {
            connectSystem(cloud, ex, user, CloudStandIn.json(body));
        } else if ((m = INVITATION.matcher(path)).matches()) {
            invitation(cloud, ex, method, m.group(1), m.group(2), user, body);
        } else {
            return false;
        }
        return true;
    }

    private static JsonArray activeAlertsOf(JsonObject system) {
        JsonArray active = new JsonArray();
        if (!system.has("alerts")) return active;
        for (JsonElement a : system.getAsJsonArray("alerts")) {
            if ("ACTIVE".equals(CloudStandIn.str(a.getAsJsonObject(), "status"))) active.add(a);
        }
        return active;
    }

    /** The system of the user that holds the device, or null. */
    private static JsonObject systemOfDevice(CloudStandIn cloud, JsonObject user, String deviceId) {
        // the main screen asks with its system's id (IMainActivityRepository's systemId), other screens with a device's
        JsonObject system = cloud.systemOfDevice(deviceId);
        if (system == null) system = cloud.systemById(deviceId);
        return system != null && CloudStandIn.holds(user, CloudStandIn.str(system, "id")) ? system : null;
    }

    /** POST /v2/devices: the device becomes a new system of the user, named as asked. */
    private static void connectSystem(CloudStandIn cloud, HttpExchange ex, JsonObject user, JsonObject request)
            throws IOException {
        String serial = CloudStandIn.str(request, "serialNumber");
        if (serial == null || serial.isEmpty()) {
            CloudStandIn.error(ex, 400, "bad_request", "serialNumber is required");
            return;
        }
        for (JsonElement s : cloud.systems) {
            for (JsonElement d : s.getAsJsonObject().getAsJsonArray("devices")) {
                if (serial.equals(CloudStandIn.str(d.getAsJsonObject(), "serialNumber"))) {
                    CloudStandIn.error(ex, 409, "conflict", "The device " + serial + " is already connected");
                    return;
                }
            }
        }
        String id = UUID.randomUUID().toString();
        JsonObject device = new JsonObject();
        device.addProperty("id", "dev-" + serial);
        device.addProperty("serialNumber", serial);
        device.addProperty("name", CloudStandIn.str(request, "name"));
        JsonArray devices = new JsonArray();
        devices.add(device);
        JsonObject system = new JsonObject();
        system.addProperty("id", id);
        system.addProperty("name", CloudStandIn.str(request, "name"));
        system.addProperty("online", true);
        system.add("address", request.get("address"));
        system.add("devices", devices);
        cloud.systems.add(system);
        user.getAsJsonArray("systems").add(new JsonPrimitive(id));
        JsonObject r = new JsonObject();
        r.addProperty("groupId", id);
        r.addProperty("serialNumber", serial);
        r.addProperty("online", true);
        CloudStandIn.send(ex, 200, r);
    }

    /** GET an invitation by its token; POST .../accept (for the systems named) or .../decline. */
    private void invitation(CloudStandIn cloud, HttpExchange ex, String method, String token, String action,
                            JsonObject user, String body) throws IOException {
        JsonObject invitation = invitations.get(token);
        if (invitation == null) {
            CloudStandIn.error(ex, 404, "not_found", "No invitation " + token);
        } else if (action == null && method.equals("GET")) {
            CloudStandIn.send(ex, 200, invitation);
        } else if (!"Invited".equals(CloudStandIn.str(invitation, "status"))) {
            CloudStandIn.error(ex, 409, "conflict", "The invitation is " + CloudStandIn.str(invitation, "status"));
        } else if ("/decline".equals(action) && method.equals("POST")) {
            invitation.addProperty("status", "Declined");
            CloudStandIn.send(ex, 200, new JsonObject());
        } else if ("/accept".equals(action) && method.equals("POST")) {
            JsonArray groupIds = CloudStandIn.json(body).getAsJsonArray("groupIds");
            for (JsonElement g : groupIds) {
                if (!CloudStandIn.holds(user, g.getAsString())) {
                    CloudStandIn.error(ex, 403, "forbidden", "No system " + g.getAsString() + " for this user");
                    return;
                }
            }
            for (JsonElement g : groupIds) {
                cloud.systemById(g.getAsString()).addProperty("servicePartnerId", CloudStandIn.str(invitation, "servicePartnerId"));
            }
            invitation.addProperty("status", "Accepted");
            invitation.add("groupIds", groupIds);
            CloudStandIn.send(ex, 200, new JsonObject());
        } else {
            CloudStandIn.error(ex, 404, "not_found", "No endpoint " + method + " " + action);
        }
    }
}
