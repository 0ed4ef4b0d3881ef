/*
 * Stand-in endpoints of help (com.welmevik.faq): the FAQ entries of a brand and tag and their images
 * (served without a token, as the app asks for them before sign-in too) and the customer support
 * contact form, whose requests are kept. Seeded from the "faq" key of cloud-data.json, where an image
 * section names its path on the cloud.
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import javax.imageio.ImageIO;

import static cloud.CloudStandIn.error;
import static cloud.CloudStandIn.json;
import static cloud.CloudStandIn.send;
import static cloud.CloudStandIn.str;

class FaqRoutes implements CloudStandIn.Routes {

    private JsonArray faq = new JsonArray();
    /** the contact requests received, each with the user who sent it */
    final JsonArray contactRequests = new JsonArray();

    @Override
    public void seed(CloudStandIn cloud, JsonObject data) {
        if (data.has("faq")) faq = data.getAsJsonArray("faq").deepCopy();
    }

    /** GET /v2/faq/all?brand=&tag=: the entries of the brand that carry the tag. */
    void faq(HttpExchange ex, Map<String, String> query) throws IOException {
        String brand = query.get("brand");
        String tag = query.get("tag");
        // an image section's path is on the cloud's URL, which the setting names, as the web pages' domain follows it
        String cloudUrl = System.getProperty("welmevik.cloud.url", "").replaceAll("/$", "");
        JsonArray list = new JsonArray();
        for (JsonElement e : faq) {
            JsonObject entry = e.getAsJsonObject().deepCopy();
            boolean brandMatches = brand != null && brand.equalsIgnoreCase(str(entry, "brand"));
            boolean tagMatches = tag != null && entry.has("tags") && entry.getAsJsonArray("tags").toString().contains('"' + tag + '"');
            if (!(brandMatches && tagMatches)) continue;
            for (JsonElement s : entry.getAsJsonArray("sections")) {
                JsonObject section = s.getAsJsonObject();
                if ("image".equals(str(section, "type"))) section.addProperty("content", cloudUrl + str(section, "content"));
            }
            list.add(entry);
        }
        send(ex, 200, list);
    }

    /** GET /faq/{image}: an answer's image, a plain placeholder (a small black PNG). */
    void image(HttpExchange ex) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
    }

    @Override
    public boolean handle(CloudStandIn cloud, HttpExchange ex, String method, String path, Map<String, String> query,
                          String body, JsonObject user) throws IOException {
        if (!(path.equals("/v2/support/contact-form") && method.equals("POST")) || user == null) return false;
        JsonObject request = json(body);
        for (String field : new String[]{"summary", "description", "platform"}) {
            String value = str(request, field);
            if (value == null || value.isBlank()) {
                error(ex, 400, "bad_request", "The field " + field + " is required");
                return true;
            }
        }
        if (!request.has("requestTypeId") || request.get("requestTypeId").isJsonNull()) {
            error(ex, 400, "bad_request", "A topic is required");
            return true;
        }
        request.addProperty("userId", str(user, "id"));
        request.addProperty("id", contactRequests.size() + 1);
        contactRequests.add(request);
        JsonObject r = new JsonObject();
        r.addProperty("id", contactRequests.size());
        send(ex, 200, r);
        return true;
    }
}
