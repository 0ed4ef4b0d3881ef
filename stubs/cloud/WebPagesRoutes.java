/*
 * Stand-in of the web pages the app opens in its web view (webview.WebViewActivity): the terms of
 * use (/terms/{kind}/{language}, kind 1 for a user, 3 for an organisation), the privacy policy
 * (/privacy/1/{language}) and the warranty conditions (/warranty), served as HTML without a token,
 * in the version the latest agreements name. Texts from the "webPages" key of cloud-data.json; any
 * other page is 404.
 */
package cloud;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static cloud.CloudStandIn.str;

class WebPagesRoutes implements CloudStandIn.Routes {

    private static final Pattern AGREEMENT = Pattern.compile("/(terms|privacy)/(\\d+)/([a-z]{2})");

    private JsonObject pages = new JsonObject();
    private JsonObject latestAgreements = new JsonObject();

    @Override
    public void seed(CloudStandIn cloud, JsonObject data) {
        if (data.has("webPages")) pages = data.getAsJsonObject("webPages").deepCopy();
        latestAgreements = data.getAsJsonObject("latestAgreements");
    }

    /** The app's web pages are served before the token check. */
    boolean serves(String path) {
        return path.equals("/warranty") || AGREEMENT.matcher(path).matches();
    }

    void page(HttpExchange ex, String path) throws IOException {
        Matcher m = AGREEMENT.matcher(path);
        String key;
        String title;
        String language = "en";
        if (m.matches()) {
            String kind = m.group(2);
            key = m.group(1).equals("privacy") ? "privacy" : kind.equals("3") ? "organisationTerms" : "terms";
            language = m.group(3);
            String version = latestAgreements.get(m.group(1).equals("privacy") ? "privacyPolicy" : "termsOfService").getAsString();
            title = pages.has(key) ? str(pages.getAsJsonObject(key), "title") + ", version " + version : null;
            if (!m.group(1).equals("privacy") && !kind.equals("1") && !kind.equals("3")) title = null;
        } else {
            key = "warranty";
            title = pages.has(key) ? str(pages.getAsJsonObject(key), "title") : null;
        }
        byte[] html;
        int code;
        if (title == null) {
            code = 404;
            html = "<html><body><h1>Not found</h1></body></html>".getBytes(StandardCharsets.UTF_8);
        } else {
            code = 200;
            html = ("<!DOCTYPE html><html lang=\"" + language + "\"><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1><p>" + str(pages.getAsJsonObject(key), "text")
                    + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(code, html.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(html);
        }
    }

    @Override
    public boolean handle(CloudStandIn cloud, HttpExchange ex, String method, String path, Map<String, String> query,
                          String body, JsonObject user) {
        return false;
    }
}
