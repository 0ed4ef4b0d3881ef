/*
 * Stand-in endpoints of the system profile (com.welmevik.systemprofile): the system's name, voucher
 * redemption into the system's subscriptions, the service partners' contact details, and
 * disconnecting a user from a system. Seeded from the "vouchers" and "servicePartners" keys of
 * cloud-data.json; a system's subscriptions live in its entry of "systems".
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static cloud.CloudStandIn.error;
import static cloud.CloudStandIn.holds;
import static cloud.CloudStandIn.json;
import static cloud.CloudStandIn.send;
import static cloud.CloudStandIn.str;

class SystemProfileRoutes implements CloudStandIn.Routes {

    private static final Pattern GROUP = Pattern.compile("/v2/groups/([^/]+)");
    private static final Pattern GROUP_USER = Pattern.compile("/v2/groups/([^/]+)/users/([^/]+)");
    private static final Pattern SERVICE_PARTNER = Pattern.compile("/v2/service-partners/(\\d+)");

    /** voucher code -> voucher (feature, months, usedBy) */
    private final Map<String, JsonObject> vouchers = new LinkedHashMap<>();
    /** service partner id -> details */
    private final Map<String, JsonObject> servicePartners = new LinkedHashMap<>();

    @Override
    public void seed(CloudStandIn cloud, JsonObject data) {
        if (data.has("vouchers")) {
            for (JsonElement v : data.getAsJsonArray("vouchers")) {
                vouchers.put(str(v.getAsJsonObject(), "code"), v.getAsJsonObject().deepCopy());
            }
        }
        if (data.has("servicePartners")) {
            for (JsonElement p : data.getAsJsonArray("servicePartners")) {
                servicePartners.put(p.getAsJsonObject().get("organizationId").getAsString(), p.getAsJsonObject().deepCopy());
            }
        }
    }

    @Override
    public boolean handle(CloudStandIn cloud, HttpExchange ex, String method, String path, Map<String, String> query,
                          String body, JsonObject user) throws IOException {
        Matcher m;
        if (user == null) return false;
        if ((m = GROUP.matcher(path)).matches() && method.equals("PATCH")) {
            JsonObject system = ownSystem(cloud, ex, user, m.group(1));
            if (system == null) return true;
            String name = str(json(body), "name");
            if (name == null || name.isBlank()) {
                error(ex, 400, "bad_request", "A system name is required");
            } else {
                system.addProperty("name", name);
                send(ex, 200, new JsonObject());
            }
            return true;
        }
        if (path.equals("/v2/subscriptions/vouchers") && method.equals("POST")) {
            JsonObject req = json(body);
            JsonObject system = ownSystem(cloud, ex, user, str(req, "groupId"));
            if (system == null) return true;
            JsonObject voucher = vouchers.get(str(req, "vouchercode"));
            if (voucher == null || voucher.has("usedBy")) {
                error(ex, 400, "invalid_voucher", "The voucher code is not valid");
                return true;
            }
            voucher.addProperty("usedBy", str(system, "id"));
            if (!system.has("subscriptions")) system.add("subscriptions", new JsonObject());
            JsonObject subscriptions = system.getAsJsonObject("subscriptions");
            String feature = str(voucher, "feature");
            LocalDate from = subscriptions.has(feature) ? LocalDate.parse(str(subscriptions, feature)) : LocalDate.now();
            subscriptions.addProperty(feature, from.plusMonths(voucher.get("months").getAsLong()).toString());
            send(ex, 200, subscriptions);
            return true;
        }
        if ((m = SERVICE_PARTNER.matcher(path)).matches() && method.equals("GET")) {
            JsonObject partner = servicePartners.get(m.group(1));
            if (partner == null) {
                error(ex, 404, "not_found", "No service partner " + m.group(1));
            } else {
                send(ex, 200, partner);
            }
            return true;
        }
        if ((m = GROUP_USER.matcher(path)).matches() && method.equals("DELETE")) {
            if (ownSystem(cloud, ex, user, m.group(1)) == null) return true;
            JsonObject other = cloud.users.get(m.group(2));
            if (!holds(other, m.group(1))) {
                error(ex, 404, "not_found", "The user is not connected to the system");
                return true;
            }
            JsonArray systems = other.getAsJsonArray("systems");
            systems.remove(new JsonPrimitive(m.group(1)));
            send(ex, 200, new JsonObject());
            return true;
        }
        return false;
    }

    /** The system if the user holds it, else a 404 is sent and null returned. */
    private static JsonObject ownSystem(CloudStandIn cloud, HttpExchange ex, JsonObject user, String id) throws IOException {
        JsonObject system = id == null ? null : cloud.systemById(id);
        if (system == null || !holds(user, id)) {
            error(ex, 404, "not_found", "No system " + id + " for this user");
            return null;
        }
        return system;
    }
}
