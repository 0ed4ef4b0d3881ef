/*
 * Stand-in for a device on the local network: the REST API that the app calls on the device itself (the paths
 * of ILocalApi), served over HTTPS on a free loopback port. Its self-signed certificate is made at start by the
 * JDK's keytool (subject alternative name ip:127.0.0.1); the PEM file it returns is what the setting
 * welmevik.device.certificate names, so the app trusts exactly this device. It announces itself to the cloud
 * stand-in (its LAN address, and the connection string and offline token it issues, which the cloud checks);
 * on the local network, tests hand the app's NSD callbacks its service resolved on 127.0.0.1.
 *
 * State: product data; pairing clients (token -> PENDING until the device's button is pressed, then SUCCESS);
 * whether the device reaches the cloud (true once it joined a Wi-Fi network it sees, or as set); the Wi-Fi
 * networks it sees with their passphrases; the joined network; aid mode; alarms; date, time and time zone;
 * point values; menus and the setup menu chain (seeded with menus(), their rows' values and the chain's
 * visible steps read from the points), event actions sent.
 */
package device;

import cloud.CloudStandIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class DeviceStandIn {


    private static final Pattern PATH = Pattern.compile("/api/v1/devices/([^/]+)(/.*)?");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final CloudStandIn cloud;
    final String serialNumber;
    final String name;
    final String vendor;
    final String deviceType;
    private final String firmwareId = "fw-9";

    /** pairing token -> "pending" or "success" */
    private final Map<String, String> clients = new LinkedHashMap<>();
    private boolean cloudConnected;
    private boolean offlineTokenFeature;
    private boolean wifiNetworksFeature;
    private String cloudEnvironment = "undefined";
    /** ssid -> {auth, ssid, rssi, passphrase} */
    private final Map<String, JsonObject> networks = new LinkedHashMap<>();
    private String joinedSsid;
    private String connectionString;
    private String offlineToken;
    private String aidMode = "off";
    private final JsonArray alarms = new JsonArray();
    private String timezone = "Europe/Stockholm";
    private int automaticUpdate = 1;
    private long clockOffsetSeconds;
    private final Map<String, String> points = new TreeMap<>();
    private final List<String> events = new ArrayList<>();
    private JsonObject menus = new JsonObject();
    private JsonObject menuChain;

    private HttpsServer server;
    private Path certificate;

    public DeviceStandIn(CloudStandIn cloud, String serialNumber, String name, String vendor, String deviceType) {
        this.cloud = cloud;
        this.serialNumber = serialNumber;
        this.name = name;
        this.vendor = vendor;
        this.deviceType = deviceType;
    }

    // --- the device's own state, as its owner or the network would change it ---

    /** The button on the device: every pending pairing is confirmed. */
    public synchronized void pressButton() {
        clients.replaceAll((token, state) -> "success");
    }

    public synchronized DeviceStandIn cloudConnected(boolean connected) {
        cloudConnected = connected;
        return this;
    }

    /** The features the device reports: an offline token and/or the Wi-Fi networks it sees. */
    public synchronized DeviceStandIn features(boolean offlineToken, boolean wifiNetworks) {
        offlineTokenFeature = offlineToken;
        wifiNetworksFeature = wifiNetworks;
        return this;
    }

    public synchronized DeviceStandIn cloudEnvironment(String environment) {
        cloudEnvironment = environment;
        return this;
    }

    /** A Wi-Fi network in the device's reach (auth: open, psk or IEEE8021X). */
    public synchronized DeviceStandIn network(String ssid, String auth, int rssi, String passphrase) {
        JsonObject n = new JsonObject();
        n.addProperty("auth", auth);
        n.addProperty("ssid", ssid);
        n.addProperty("rssi", rssi);
        n.addProperty("passphrase", passphrase);
        networks.put(ssid, n);
        return this;
    }

    /**
     * Menus by id and the setup menu chain (null: none open), as the device's menu system holds them. A row's
     * value is its parameter's point (seeded from the row when the point has none); a chain entry with a
     * visibleId is shown while that point is not 0 (visibleInvert: while it is 0).
     */
    public synchronized DeviceStandIn menus(JsonObject menusById, JsonObject chain) {
        menus = menusById;
        menuChain = chain;
        for (Map.Entry<String, JsonElement> m : menus.entrySet()) {
            for (JsonElement r : m.getValue().getAsJsonObject().getAsJsonArray("rows")) {
                JsonObject row = r.getAsJsonObject();
                if (!row.has("parameterId") || !row.has("value")) continue;
                JsonElement v = row.getAsJsonObject("value").get(isText(row) ? "stringValue" : "integerValue");
                if (v != null && !v.isJsonNull()) points.putIfAbsent(row.get("parameterId").getAsString(), v.getAsString());
            }
        }
        return this;
    }

    private static boolean isText(JsonObject row) {
        return row.has("type") && row.get("type").getAsString().equals("uitextsetting");
    }

    /** A menu with its rows' values read from the points. */
    private JsonObject menu(String id) {
        JsonObject menu = menus.getAsJsonObject(id).deepCopy();
        for (JsonElement r : menu.getAsJsonArray("rows")) {
            JsonObject row = r.getAsJsonObject();
            String point = row.has("parameterId") ? points.get(row.get("parameterId").getAsString()) : null;
            if (point == null) continue;
            if (isText(row)) row.getAsJsonObject("value").addProperty("stringValue", point);
            else row.getAsJsonObject("value").addProperty("integerValue", Long.parseLong(point));
        }
        return menu;
    }

    /** The chain with each entry's visibility read from its point. */
    private JsonObject menuChain() {
        JsonObject chain = menuChain.deepCopy();
        for (JsonElement e : chain.getAsJsonArray("chain")) {
            JsonObject entry = e.getAsJsonObject();
            String point = entry.has("visibleId") ? points.get(entry.get("visibleId").getAsString()) : null;
            if (point == null) continue;
            boolean invert = entry.has("visibleInvert") && entry.get("visibleInvert").getAsBoolean();
            entry.addProperty("visible", !point.equals("0") != invert);
        }
        return chain;
    }

    public synchronized DeviceStandIn alarm(JsonObject alarm) {
        alarms.add(alarm);
        return this;
    }

    public synchronized DeviceStandIn point(String pointId, String value) {
        points.put(pointId, value);
        return this;
    }

    public String serialNumber() {
        return serialNumber;
    }

    public String name() {
        return name;
    }

    public String vendor() {
        return vendor;
    }

    public String deviceType() {
        return deviceType;
    }

    /** The connection string the device shows on its display (issued as to a paired client). */
    public synchronized String connectionStringShown() {
        if (connectionString == null) {
            connectionString = "HostName=hub.welmevik.example;DeviceId=" + serialNumber
                    + ";SharedAccessKey=" + Long.toHexString(RANDOM.nextLong());
            if (cloud != null) cloud.deviceRoutes.connectionString(serialNumber, name, vendor, connectionString);
        }
        return connectionString;
    }

    public synchronized String joinedNetwork() {
        return joinedSsid;
    }

    public synchronized boolean isPaired() {
        return clients.containsValue("success");
    }

    public synchronized List<String> eventsSent() {
        return new ArrayList<>(events);
    }

    // --- server ---

    /** Makes the certificate, starts the HTTPS server and returns its base URL. */
    public String start() throws Exception {
        Path dir = Files.createTempDirectory("device-stand-in");
        Path store = dir.resolve("device.p12");
        certificate = dir.resolve("device.pem");
        char[] password = Long.toHexString(RANDOM.nextLong()).toCharArray();
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        run(keytool, "-genkeypair", "-alias", "device", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=" + serialNumber, "-ext", "san=ip:127.0.0.1", "-keystore", store.toString(),
                "-storetype", "PKCS12", "-storepass", new String(password), "-keypass", new String(password));
        run(keytool, "-exportcert", "-alias", "device", "-rfc", "-keystore", store.toString(),
                "-storetype", "PKCS12", "-storepass", new String(password), "-file", certificate.toString());
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store.toFile())) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
        if (cloud != null) cloud.deviceRoutes.localAddress(serialNumber, "127.0.0.1", port());
        return "https://127.0.0.1:" + port() + "/";
    }

    /** The PEM file of the device's certificate. */
    public String certificateFile() {
        return certificate.toString();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static void run(String... command) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                serve(ex, ex.getRequestMethod(), ex.getRequestURI().getPath(), body);
            }
        } catch (RuntimeException e) {
            send(ex, 500, error(e.toString()));
        } finally {
            ex.close();
        }
    }

    private void serve(HttpExchange ex, String method, String path, String body) throws IOException {
        Matcher m = PATH.matcher(path);
        if (!m.matches()) {
            send(ex, 404, error("no such path"));
            return;
        }
        if (!m.group(1).equals(serialNumber)) {
            send(ex, 404, error("no device " + m.group(1)));
            return;
        }
        String rest = m.group(2) == null ? "" : m.group(2);
        String authorization = ex.getRequestHeaders().getFirst("Authorization");
        if (rest.equals("/pairing") && method.equals("POST")) {
            pairing(ex, authorization, JsonParser.parseString(body).getAsJsonObject());
            return;
        }
        String token = authorization != null && authorization.startsWith("Bearer ")
                ? authorization.substring("Bearer ".length()) : "";
        if (rest.isEmpty() && method.equals("GET") && token.isEmpty()) {
            // before pairing the device tells what it is, nothing more
            send(ex, 200, device("pending"));
            return;
        }
        boolean paired = "success".equals(clients.get(token)) || (offlineToken != null && offlineToken.equals(token));
        if (!clients.containsKey(token) && !paired) {
            send(ex, 401, error("unknown token"));
            return;
        }
        if (rest.isEmpty() && method.equals("GET")) {
            send(ex, 200, device(clients.getOrDefault(token, "success")));
            return;
        }
        if (!paired) {
            send(ex, 403, error("pairing not confirmed on the device"));
            return;
        }
        switch (method + " " + rest) {
            case "GET /connectionstring":
                if (!cloudConnected) {
                    send(ex, 503, error("the device is not connected to the cloud"));
                    return;
                }
                send(ex, 200, object("token", connectionStringShown()));
                return;
            case "POST /offlinetoken":
                offlineToken = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
                if (cloud != null) cloud.deviceRoutes.offlineToken(serialNumber, name, vendor, offlineToken);
                send(ex, 201, new JsonObject());
                return;
            case "GET /offlinetoken":
                if (offlineToken == null) send(ex, 404, error("no offline token requested"));
                else send(ex, 200, object("token", offlineToken));
                return;
            case "GET /wifi/networks": {
                JsonArray list = new JsonArray();
                for (JsonObject n : networks.values()) {
                    JsonObject seen = n.deepCopy();
                    seen.remove("passphrase");
                    list.add(seen);
                }
                JsonObject r = new JsonObject();
                r.add("networks", list);
                send(ex, 200, r);
                return;
            }
            case "PUT /wifi/configuration":
                wifiConfiguration(ex, JsonParser.parseString(body).getAsJsonObject());
                return;
            case "GET /status": {
                JsonObject r = new JsonObject();
                r.add("alarms", alarms.deepCopy());
                send(ex, 200, r);
                return;
            }
            case "DELETE /notifications":
                while (alarms.size() > 0) alarms.remove(0);
                send(ex, 204, null);
                return;
            case "PUT /aidmode": {
                String mode = JsonParser.parseString(body).getAsJsonObject().get("aidMode").getAsString();
                if (!mode.equals("on") && !mode.equals("off")) {
                    send(ex, 400, error("aidMode is on or off"));
                    return;
                }
                aidMode = mode;
                send(ex, 200, new JsonObject());
                return;
            }
            case "GET /datetime":
                send(ex, 200, dateTime());
                return;
            case "PUT /datetime": {
                JsonObject r = JsonParser.parseString(body).getAsJsonObject();
                timezone = r.get("timezone").getAsString();
                automaticUpdate = r.get("automaticUpdate").getAsInt();
                LocalDateTime asked = LocalDateTime.parse(r.get("dateTime").getAsString());
                clockOffsetSeconds = asked.atZone(ZoneId.of(timezone)).toEpochSecond() - System.currentTimeMillis() / 1000;
                send(ex, 204, null);
                return;
            }
            case "GET /timezones": {
                Map<String, List<String>> regions = new TreeMap<>();
                for (String zone : ZoneId.getAvailableZoneIds()) {
                    int slash = zone.indexOf('/');
                    if (slash > 0 && !zone.startsWith("Etc") && !zone.startsWith("SystemV")) {
                        regions.computeIfAbsent(zone.substring(0, slash), k -> new ArrayList<>()).add(zone);
                    }
                }
                JsonObject r = new JsonObject();
                regions.forEach((region, zones) -> {
                    JsonArray a = new JsonArray();
                    zones.stream().sorted().forEach(a::add);
                    r.add(region, a);
                });
                send(ex, 200, r);
                return;
            }
            case "GET /haystack": {
                // the device's points as a haystack grid (zinc)
                StringBuilder zinc = new StringBuilder("ver:\"3.0\"\nid,curVal\n");
                points.forEach((id, value) -> zinc.append('@').append(id).append(',').append(value).append('\n'));
                sendText(ex, 200, zinc.toString());
                return;
            }
            case "GET /menuchain":
                if (menuChain == null) send(ex, 404, error("no menu chain open"));
                else send(ex, 200, menuChain());
                return;
            case "DELETE /menuchain":
                menuChain = null;
                send(ex, 200, new JsonObject());
                return;
            default:
        }
        if ((m = Pattern.compile("/points/([^/]+)").matcher(rest)).matches()) {
            String id = m.group(1);
            if (method.equals("GET") && points.containsKey(id)) {
                sendText(ex, 200, points.get(id));
            } else if (method.equals("PATCH") && points.containsKey(id)) {
                points.put(id, JsonParser.parseString(body).getAsJsonObject().get("value").getAsString());
                send(ex, 200, new JsonObject());
            } else {
                send(ex, 404, error("no point " + id));
            }
            return;
        }
        if ((m = Pattern.compile("/events/([^/]+)").matcher(rest)).matches() && method.equals("POST")) {
            events.add(m.group(1));
            send(ex, 204, null);
            return;
        }
        if ((m = Pattern.compile("/menus/([^/]+)").matcher(rest)).matches() && method.equals("GET")) {
            if (menus.has(m.group(1))) send(ex, 200, menu(m.group(1)));
            else send(ex, 404, error("no menu " + m.group(1)));
            return;
        }
        send(ex, 404, error("no such path"));
    }

    /** POST pairing: the Authorization header carries the client's random state, echoed back with a new token. */
    private void pairing(HttpExchange ex, String state, JsonObject request) throws IOException {
        if (state == null || state.isEmpty() || !request.has("identifier")) {
            send(ex, 400, error("state and identifier are required"));
            return;
        }
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        clients.put(token, "pending");
        JsonObject r = new JsonObject();
        r.addProperty("state", state);
        r.addProperty("clientIdentifier", request.get("identifier").getAsString());
        r.addProperty("token", token);
        r.addProperty("requestContentType", "application/json");
        send(ex, 200, r);
    }

    /** PUT wifi/configuration: the device joins a network it sees when the passphrase is the network's. */
    private void wifiConfiguration(HttpExchange ex, JsonObject request) throws IOException {
        String ssid = request.has("ssid") ? request.get("ssid").getAsString() : "";
        JsonObject network = networks.get(ssid);
        if (network == null) {
            send(ex, 404, error("the device sees no network " + ssid));
            return;
        }
        String auth = network.get("auth").getAsString();
        String given = request.has("passphrase") && !request.get("passphrase").isJsonNull()
                ? request.get("passphrase").getAsString() : "";
        if (!auth.equals("open") && !given.equals(network.get("passphrase").getAsString())) {
            send(ex, 400, error("wrong passphrase for " + ssid));
            return;
        }
        joinedSsid = ssid;
        cloudConnected = true;
        if (cloud != null) cloud.deviceRoutes.online(serialNumber, name, vendor, true);
        send(ex, 200, new JsonObject());
    }

    private JsonObject device(String pairingState) {
        JsonObject product = new JsonObject();
        product.addProperty("serialNumber", serialNumber);
        product.addProperty("name", name);
        product.addProperty("manufacturer", vendor);
        product.addProperty("type", deviceType);
        product.addProperty("firmwareId", firmwareId);
        JsonObject features = new JsonObject();
        features.addProperty("offlineToken", offlineTokenFeature);
        features.addProperty("fwUpdate", true);
        features.addProperty("wifiNetworks", wifiNetworksFeature);
        JsonObject d = new JsonObject();
        d.addProperty("deviceIndex", 0);
        d.add("product", product);
        d.addProperty("pairingState", pairingState);
        d.addProperty("aidMode", aidMode);
        d.addProperty("onlineState", joinedSsid != null || cloudConnected ? "connected" : "disconnected");
        d.addProperty("cloudState", cloudConnected ? "connected" : "disconnected");
        d.add("features", features);
        d.addProperty("cloudEnvironment", cloudEnvironment);
        return d;
    }

    private JsonObject dateTime() {
        long now = System.currentTimeMillis() / 1000 + clockOffsetSeconds;
        LocalDateTime utc = LocalDateTime.ofEpochSecond(now, 0, ZoneOffset.UTC);
        LocalDateTime local = LocalDateTime.ofInstant(java.time.Instant.ofEpochSecond(now), ZoneId.of(timezone));
        JsonObject r = new JsonObject();
        r.addProperty("automaticUpdate", automaticUpdate);
        r.addProperty("dateTimeLocal", local.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        r.addProperty("dateTimeUTC", utc.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        r.addProperty("region", timezone.substring(0, Math.max(0, timezone.indexOf('/'))));
        r.addProperty("timeFormat", "24hr");
        r.addProperty("timezone", timezone);
        return r;
    }

    private static JsonObject object(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject error(String detail) {
        JsonObject o = new JsonObject();
        o.addProperty("detail", detail);
        return o;
    }

    private static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendText(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
