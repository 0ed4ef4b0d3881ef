/*
 * Stand-in endpoints of the account screens (profile form, app settings): the user's address, the
 * OAuth grants that third-party clients hold for the user, and the switches of e-mail and push
 * notifications for all of the user's systems. Seeded from the data file's "grants"; part of
 * CloudStandIn (the country list is MainRoutes').
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class AccountRoutes implements CloudStandIn.Routes {

    private static final Pattern ADDRESS = Pattern.compile("/v2/addresses/([^/]+)");
    private static final Pattern GRANTS = Pattern.compile("/v2/grants/([^/]+)/3rd-party");
    private static final Pattern GRANT = Pattern.compile("/v2/grants/([^/]+)/([^/]+)");
    private static final Pattern NOTIFICATIONS = Pattern.compile("/v2/users/([^/]+)/groups/notifications/(push|email)");

    private final List<JsonObject> grants = new ArrayList<>();

    @Override
    public void seed(CloudStandIn cloud, JsonObject data) {
        if (data.has("grants")) {
            for (JsonElement g : data.getAsJsonArray("grants")) grants.add(g.getAsJsonObject().deepCopy());
        }
    }

    @Override
    public boolean handle(CloudStandIn cloud, HttpExchange ex, String method, String path, Map<String, String> query,
                         String body, JsonObject user) throws IOException {
        if (user == null) return false;
        String userId = CloudStandIn.str(user, "id");
        Matcher m;
        if (path.equals("/v2/addresses") && method.equals("POST")) {
            JsonObject address = CloudStandIn.json(body);
            address.addProperty("id", UUID.randomUUID().toString());
            storeAddress(user, address);
            CloudStandIn.send(ex, 201, address);
        } else if ((m = ADDRESS.matcher(path)).matches() && method.equals("PUT")) {
            if (!m.group(1).equals(CloudStandIn.str(user, "addressId"))) {
                CloudStandIn.error(ex, 404, "not_found", "No address " + m.group(1) + " of this user");
            } else {
                JsonObject address = CloudStandIn.json(body);
                address.addProperty("id", m.group(1));
                storeAddress(user, address);
                CloudStandIn.send(ex, 200, address);
            }
        } else if ((m = GRANTS.matcher(path)).matches() && method.equals("GET")) {
            if (!m.group(1).equals(userId)) {
                CloudStandIn.error(ex, 403, "forbidden", "The token belongs to another user");
            } else {
                JsonArray list = new JsonArray();
                for (JsonObject g : grants) {
                    if (userId.equals(CloudStandIn.str(g, "subjectId"))) list.add(g);
                }
                CloudStandIn.send(ex, 200, list);
            }
        } else if ((m = GRANT.matcher(path)).matches() && method.equals("DELETE")) {
            JsonObject revoked = null;
            for (JsonObject g : grants) {
                if (m.group(1).equals(userId) && userId.equals(CloudStandIn.str(g, "subjectId"))
                        && m.group(2).equals(CloudStandIn.str(g, "clientId"))) {
                    revoked = g;
                }
            }
            if (revoked == null) {
                CloudStandIn.error(ex, 404, "not_found", "No grant of " + m.group(2) + " for this user");
            } else {
                grants.remove(revoked);
                CloudStandIn.send(ex, 200, revoked);
            }
        } else if ((m = NOTIFICATIONS.matcher(path)).matches() && method.equals("PUT")) {
            if (!m.group(1).equals(userId)) {
                CloudStandIn.error(ex, 403, "forbidden", "The token belongs to another user");
            } else {
                String key = m.group(2).equals("push") ? "notifyByPush" : "notifyByEmail";
                JsonObject req = CloudStandIn.json(body);
                if (!req.has(key)) {
                    CloudStandIn.error(ex, 400, "bad_request", key + " is required");
                } else {
                    user.add(m.group(2).equals("push") ? "pushNotifications" : "emailNotifications", req.get(key));
                    JsonObject r = new JsonObject();
                    r.add(key, req.get(key));
                    CloudStandIn.send(ex, 200, r);
                }
            }
        } else {
            return false;
        }
        return true;
    }

    private static void storeAddress(JsonObject user, JsonObject address) {
        user.addProperty("addressId", CloudStandIn.str(address, "id"));
        user.add("address", address);
    }
}
