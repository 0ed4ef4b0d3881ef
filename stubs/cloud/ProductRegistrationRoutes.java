/*
 * Stand-in endpoints of product registration (com.welmevik.productregistration): whether a serial
 * number can be registered, registering a product (a serial number registers once; again is 400),
 * a user's registrations, and the service partners whose name (or postal code) matches what the
 * installer field holds. Seeded from the "productRegistrations" key of cloud-data.json; the
 * partners are the data file's "servicePartners".
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import static cloud.CloudStandIn.error;
import static cloud.CloudStandIn.json;
import static cloud.CloudStandIn.send;
import static cloud.CloudStandIn.str;

class ProductRegistrationRoutes implements CloudStandIn.Routes {

    private static final String SERIAL = "/v2/registrations/serial-numbers/";
    private static final String OF_GROUP = "/v2/registrations/groups/";

    /** the registrations received and seeded, each with the user it belongs to */
    final JsonArray registrations = new JsonArray();
    private JsonArray validCountries = new JsonArray();
    private JsonArray partners = new JsonArray();

    @Override
    public void seed(CloudStandIn cloud, JsonObject data) {
        if (data.has("productRegistrations")) {
            JsonObject seed = data.getAsJsonObject("productRegistrations");
            registrations.addAll(seed.getAsJsonArray("registrations").deepCopy());
            validCountries = seed.getAsJsonArray("validCountries").deepCopy();
        }
        if (data.has("servicePartners")) partners = data.getAsJsonArray("servicePartners").deepCopy();
    }

    @Override
    public boolean handle(CloudStandIn cloud, HttpExchange ex, String method, String path, Map<String, String> query,
                          String body, JsonObject user) throws IOException {
        if (user == null) return false;
        if (path.startsWith(SERIAL) && method.equals("GET")) {
            JsonObject r = new JsonObject();
            r.addProperty("canBeRegistered", registrationOf(path.substring(SERIAL.length())) == null);
            r.add("validCountries", validCountries);
            send(ex, 200, r);
        } else if (path.equals("/v2/registrations") && method.equals("POST")) {
            JsonObject request = json(body);
            String serial = str(request, "serialNumber");
            if (serial == null || serial.isBlank()) {
                error(ex, 400, "bad_request", "A serial number is required");
            } else if (registrationOf(serial) != null) {
                error(ex, 400, "already_registered", "The product " + serial + " is already registered");
            } else {
                request.addProperty("userId", str(user, "id"));
                registrations.add(request);
                send(ex, 200, request);
            }
        } else if (path.startsWith(OF_GROUP) && method.equals("GET")) {
            String id = path.substring(OF_GROUP.length());
            JsonArray list = new JsonArray();
            for (JsonElement e : registrations) {
                if (id.equals(str(e.getAsJsonObject(), "userId"))) list.add(e);
            }
            send(ex, 200, list);
        } else if (path.equals("/v2/service-partners") && method.equals("GET")) {
            String hint = String.valueOf(query.getOrDefault("zipCode", "")).toLowerCase(Locale.ROOT);
            JsonArray list = new JsonArray();
            for (JsonElement e : partners) {
                JsonObject partner = e.getAsJsonObject();
                String name = String.valueOf(str(partner, "name"));
                String postalCode = partner.has("address") && partner.get("address").isJsonObject()
                        ? String.valueOf(str(partner.getAsJsonObject("address"), "postalCode")) : "";
                if (!hint.isEmpty() && (name.toLowerCase(Locale.ROOT).contains(hint) || postalCode.startsWith(hint))) {
                    JsonObject r = new JsonObject();
                    r.add("organizationId", partner.get("organizationId"));
                    r.add("servicePartnerId", partner.get("organizationId"));
                    r.addProperty("servicePartnerName", name);
                    list.add(r);
                }
            }
            send(ex, 200, list);
        } else {
            return false;
        }
        return true;
    }

    private JsonObject registrationOf(String serial) {
        for (JsonElement e : registrations) {
            if (serial.equalsIgnoreCase(String.valueOf(str(e.getAsJsonObject(), "serialNumber")))) return e.getAsJsonObject();
        }
        return null;
    }
}
