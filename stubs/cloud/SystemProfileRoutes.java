/*
 * Stand-in endpoints of the system profile (com.welmevik.systemprofile): the system's name and
 * address, voucher redemption into the system's subscriptions, the connected users with their
 * security levels (invite, change, disconnect), the system's service partner and the service
 * partners' contact details. Seeded from the "vouchers", "servicePartners" and "systemProfiles"
 * (per system: servicePartnerId, roles by user id) keys of cloud-data.json; a system's
 * subscriptions and address live in its entry of "systems".
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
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
    private static final Pattern GROUP_USERS = Pattern.compile("/v2/groups/([^/]+)/users");
    private static final Pattern SECURITY_LEVEL = Pattern.compile("/v2/groups/([^/]+)/users/([^/]+)/security-level/([^/]+)");
    private static final Pattern GROUP_SERVICE_PARTNER = Pattern.compile("/v2/groups/([^/]+)/service-partners/([^/]+)");
    private static final Pattern ADDRESS = Pattern.compile("/v2/groups/([^/]+)/address(/[^/]+)?");

    /** voucher code -> voucher (feature, months, usedBy) */
    private final Map<String, JsonObject> vouchers = new LinkedHashMap<>();
    /** service partner id -> details */
    private final Map<String, JsonObject> servicePartners = new LinkedHashMap<>();
    /** system id -> servicePartnerId and roles (user id -> security level) */
    private final Map<String, JsonObject> profiles = new LinkedHashMap<>();
    private int addressCount;

    @Override
    public void seed(CloudStandIn cloud, JsonObject data) {
        if (data.has("vouchers")) {
            for (JsonElement v : data.getAsJsonArray("vouchers")) {
                vouchers.put(str(v.getAsJsonObject(), "code"), v.getAsJsonObject().deepCopy());
            }
        }
        if (data.has("systemProfiles")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("systemProfiles").entrySet()) {
                profiles.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
            }
        }
        if (data.has("servicePartners")) {
            for (JsonElement p : data.getAsJsonArray("servicePartners")) {
                servicePartners.put(p.getAsJsonObject().get("organizationId").getAsString(), p.getAsJsonObject().deepCopy());
            }
        }
    }

    private JsonObject profile(String systemId) {
        return profiles.computeIfAbsent(systemId, id -> {
            JsonObject p = new JsonObject();
            p.add("roles", new JsonObject());
            return p;
        });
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
            // the system's subscriptions, as the device subscription endpoint lists them: one per feature
            if (!system.has("subscriptions")) system.add("subscriptions", new JsonArray());
            JsonArray subscriptions = system.getAsJsonArray("subscriptions");
            String feature = str(voucher, "feature");
            JsonObject subscription = null;
            for (JsonElement e : subscriptions) {
                if (feature.equals(str(e.getAsJsonObject(), "internalTitle"))) subscription = e.getAsJsonObject();
            }
            if (subscription == null) {
                subscription = new JsonObject();
                subscription.addProperty("subscriptionId", UUID.randomUUID().toString());
                subscription.addProperty("premiumFeatureId", feature);
                subscription.addProperty("internalTitle", feature);
                subscriptions.add(subscription);
            }
            LocalDateTime from = subscription.has("validUntil")
                    ? LocalDateTime.parse(str(subscription, "validUntil")) : LocalDate.now().atStartOfDay();
            subscription.addProperty("validUntil", from.plusMonths(voucher.get("months").getAsLong())
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
            subscription.addProperty("valid", true);
            send(ex, 200, subscription);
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
        if ((m = GROUP_USERS.matcher(path)).matches() && method.equals("GET")) {
            if (ownSystem(cloud, ex, user, m.group(1)) == null) return true;
            JsonObject profile = profile(m.group(1));
            JsonArray list = new JsonArray();
            for (JsonObject u : cloud.users.values()) {
                if (holds(u, m.group(1))) {
                    JsonObject c = new JsonObject();
                    c.addProperty("id", str(u, "id"));
                    c.addProperty("name", str(u, "fullName"));
                    c.addProperty("email", str(u, "email"));
                    String role = str(profile.getAsJsonObject("roles"), str(u, "id"));
                    c.addProperty("role", role == null ? "admin" : role);
                    list.add(c);
                }
            }
            JsonObject partner = profile.has("servicePartnerId")
                    ? servicePartners.get(profile.get("servicePartnerId").getAsString()) : null;
            if (partner != null) {
                JsonObject c = new JsonObject();
                c.addProperty("id", partner.get("organizationId").getAsString());
                c.addProperty("name", str(partner, "name"));
                c.addProperty("email", str(partner, "contactEmail"));
                c.addProperty("role", "servicePartner");
                list.add(c);
            }
            send(ex, 200, list);
            return true;
        }
        if ((m = GROUP_USER.matcher(path)).matches() && method.equals("POST")) {
            if (ownSystem(cloud, ex, user, m.group(1)) == null) return true;
            JsonObject invited = cloud.userByEmail(m.group(2));
            String level = query.get("code");
            if (invited == null) {
                error(ex, 404, "not_found", "No user with this e-mail");
            } else if (holds(invited, m.group(1))) {
                error(ex, 409, "conflict", "The user is already connected to the system");
            } else if (level == null || level.isBlank()) {
                error(ex, 400, "bad_request", "A security level is required");
            } else {
                invited.getAsJsonArray("systems").add(m.group(1));
                profile(m.group(1)).getAsJsonObject("roles").addProperty(str(invited, "id"), level);
                send(ex, 200, new JsonObject());
            }
            return true;
        }
        if ((m = SECURITY_LEVEL.matcher(path)).matches() && method.equals("PUT")) {
            if (ownSystem(cloud, ex, user, m.group(1)) == null) return true;
            if (!holds(cloud.users.get(m.group(2)), m.group(1))) {
                error(ex, 404, "not_found", "The user is not connected to the system");
            } else {
                profile(m.group(1)).getAsJsonObject("roles").addProperty(m.group(2), m.group(3));
                send(ex, 200, new JsonObject());
            }
            return true;
        }
        if ((m = GROUP_SERVICE_PARTNER.matcher(path)).matches() && method.equals("DELETE")) {
            if (ownSystem(cloud, ex, user, m.group(1)) == null) return true;
            JsonObject profile = profile(m.group(1));
            if (!profile.has("servicePartnerId") || !profile.get("servicePartnerId").getAsString().equals(m.group(2))) {
                error(ex, 404, "not_found", "The service partner is not connected to the system");
            } else {
                profile.remove("servicePartnerId");
                send(ex, 200, new JsonObject());
            }
            return true;
        }
        if ((m = ADDRESS.matcher(path)).matches() && (method.equals("POST") || method.equals("PUT"))) {
            JsonObject system = ownSystem(cloud, ex, user, m.group(1));
            if (system == null) return true;
            JsonObject address = json(body);
            boolean update = method.equals("PUT");
            if (update && (!system.has("address") || !("/" + str(system.getAsJsonObject("address"), "id")).equals(m.group(2)))) {
                error(ex, 404, "not_found", "No address " + m.group(2) + " for the system");
                return true;
            }
            if (str(address, "lineOne") == null || str(address, "postalCode") == null || str(address, "city") == null
                    || !address.has("country") || address.get("country").isJsonNull()) {
                error(ex, 400, "bad_request", "Line 1, postal code, city and country are required");
                return true;
            }
            address.addProperty("id", update ? m.group(2).substring(1) : "addr-" + m.group(1) + "-" + (++addressCount));
            address.addProperty("isEmpty", false);
            system.add("address", address);
            if (update) {
                ex.sendResponseHeaders(204, -1);
            } else {
                send(ex, 200, address);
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
