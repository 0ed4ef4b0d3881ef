/*
 * Stand-in for the app's cloud service (the Retrofit interfaces in com.welmevik.network.impl.api):
 * a small HTTP server on a free loopback port, with in-memory state seeded from cloud-data.json
 * beside this file. It serves the OAuth2 token endpoint (password, refresh_token and
 * client_credentials grants; it issues random tokens and checks them on every call that needs one,
 * 401 for a missing or unknown token), the user endpoints (/v2/users/...), the latest agreements
 * and the user's accepted agreements, the old user database (validate, migrate), the server status
 * and the app version document. Answers are
 * computed from the state and the request; what is posted is stored and read back. The endpoints of
 * the other areas of the app stand in *Routes.java files beside this one.
 *
 * Use: String baseUrl = cloud.start(); ... cloud.stop();
 */
package cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CloudStandIn {

    private static final Gson GSON = new Gson();
    private static final Pattern USER_PATH = Pattern.compile("/v2/users/([^/]+)(/[a-z-]+)?");

    private final Path dataFile;
    private HttpServer server;

    private final Map<String, String> clientSecrets = new HashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** seeded systems with their devices */
    JsonArray systems;
    private JsonObject latestAgreements;
    private final Map<String, JsonObject> serverStatus = new HashMap<>();
    private JsonArray apps;
    /** access token -> user id, or "client:<client id>" for a client_credentials token */
    private final Map<String, String> accessTokens = new HashMap<>();
    /** refresh token -> user id */
    private final Map<String, String> refreshTokens = new HashMap<>();
    /** e-mail confirmation token -> user id */
    private final Map<String, String> confirmationTokens = new HashMap<>();
    /** password recovery token -> user id */
    private final Map<String, String> recoveryTokens = new HashMap<>();
    /** path -> number of requests served, for callers that check a call was (not) made */
    private final Map<String, Integer> requestCounts = new HashMap<>();
    /** accounts of the old user database (numeric id), migrated on request */
    private final Map<Long, JsonObject> oldUsers = new LinkedHashMap<>();

    public CloudStandIn() {
        this(Paths.get("stubs", "cloud", "cloud-data.json"));
    }

    public CloudStandIn(Path dataFile) {
        this.dataFile = dataFile;
    }

    /** Endpoints of one area of the app, kept in its own file beside this one. */
    interface Routes {
        /** Seeds the area's state from the whole data file. */
        void seed(CloudStandIn cloud, JsonObject data);

        /**
         * Serves a request with a valid access token; user is null for a client token.
         * Returns false when the path isn't the area's.
         */
        boolean handle(CloudStandIn cloud, HttpExchange ex, String method, String path, Map<String, String> query,
                       String body, JsonObject user) throws IOException;
    }

    /** help (FAQ, contact form); its FAQ list is served without a token */
    final FaqRoutes faqRoutes = new FaqRoutes();

    /** devices (list, firmware, adding a device); device stand-ins announce what they issued to it */
    public final DeviceRoutes deviceRoutes = new DeviceRoutes();
    /** the web pages the app opens (terms, privacy, warranty), served without a token */
    final WebPagesRoutes webPages = new WebPagesRoutes();
    /** alarms and push registrations */
    public final NotificationsRoutes notificationsRoutes = new NotificationsRoutes();
    /** history parameters and their recorded values */
    public final HistoryRoutes historyRoutes = new HistoryRoutes();

    /** The areas' endpoints, asked in turn before the user endpoints. */
    private final List<Routes> routes = new ArrayList<>();

    {
        // one line per area: routes.add(new SomeAreaRoutes());
        routes.add(deviceRoutes);
        routes.add(historyRoutes);
        routes.add(new SchedulingRoutes());
        routes.add(new SystemProfileRoutes());
        routes.add(faqRoutes);
        routes.add(new AccountRoutes());
        routes.add(new TilesRoutes());
        routes.add(new MainRoutes());
        routes.add(notificationsRoutes);
        routes.add(new ProductRegistrationRoutes());
        routes.add(webPages);
    }

    /** A confirmation link's token that was sent to the user (the e-mail the user receives), or null. */
    public synchronized String confirmationTokenOf(String userId) {
        for (Map.Entry<String, String> e : confirmationTokens.entrySet()) {
            if (e.getValue().equals(userId)) return e.getKey();
        }
        return null;
    }

    /** How many requests were made to the path so far. */
    public synchronized int requestCount(String path) {
        return requestCounts.getOrDefault(path, 0);
    }

    /** Seeds the state, starts the server on a free loopback port and returns its base URL. */
    public String start() throws IOException {
        seed(JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** the user's accepted versions of the profile's terms and privacy policy (manufacturer "0"), as the agreements list holds them */
    static JsonArray acceptedAgreements(JsonObject user) {
        JsonArray list = new JsonArray();
        if (user.has("acceptedAgreement") && !user.get("acceptedAgreement").isJsonNull()) {
            JsonObject accepted = new JsonObject();
            accepted.addProperty("userId", str(user, "id"));
            accepted.addProperty("manufacturerId", "0");
            accepted.addProperty("acceptedPrivatePolicyVersion", str(user, "acceptedPrivacyPolicy"));
            accepted.addProperty("acceptedTermsOfUseVersion", str(user, "acceptedAgreement"));
            list.add(accepted);
        }
        return list;
    }

    private void seed(JsonObject data) {
        for (JsonElement c : data.getAsJsonArray("clients")) {
            clientSecrets.put(str(c.getAsJsonObject(), "id"), str(c.getAsJsonObject(), "secret"));
        }
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject().deepCopy();
            user.add("agreements", acceptedAgreements(user));
            users.put(str(user, "id"), user);
        }
        systems = data.getAsJsonArray("systems");
        latestAgreements = data.getAsJsonObject("latestAgreements");
        for (JsonElement s : data.getAsJsonArray("serverStatus")) {
            serverStatus.put(str(s.getAsJsonObject(), "section"), s.getAsJsonObject());
        }
        apps = data.getAsJsonArray("apps");
        for (Routes r : routes) r.seed(this, data);
        if (data.has("oldUsers")) {
            for (JsonElement o : data.getAsJsonArray("oldUsers")) {
                oldUsers.put(o.getAsJsonObject().get("id").getAsLong(), o.getAsJsonObject().deepCopy());
            }
        }
    }

    // ---- dispatch ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            requestCounts.merge(path, 1, Integer::sum);

            if (path.equals("/oauth/token") && method.equals("POST")) {
                token(ex, form(body));
            } else if (path.startsWith("/v2/status/") && method.equals("GET")) {
                status(ex, path.substring("/v2/status/".length()));
            } else if (path.startsWith("/v2/app-version/") && method.equals("GET")) {
                appVersion(ex, path.substring("/v2/app-version/".length()));
            } else if (path.equals("/v2/users/validate") && method.equals("POST")) {
                validate(ex, json(body));
            } else if (path.equals("/v2/users/confirmation-link/send") && method.equals("POST")) {
                sendConfirmationLink(ex, json(body));
            } else if (path.equals("/v2/users/confirm-email") && method.equals("POST")) {
                confirmEmail(ex, json(body));
            } else if (path.equals("/v2/users/recovery-link/send") && method.equals("POST")) {
                sendRecoveryLink(ex, json(body));
            } else if (path.equals("/v2/old-users/validate") && method.equals("POST")) {
                validateOldUser(ex, json(body));
            } else if (path.startsWith("/v2/old-users/") && method.equals("HEAD")) {
                // is the e-mail an unmigrated account of the old user database?
                send(ex, oldUserByEmail(path.substring("/v2/old-users/".length())) != null ? 200 : 404, null);
            } else if (path.equals("/v2/old-users/migrate") && method.equals("PUT")) {
                migrateOldUser(ex, Long.parseLong(query.get("oldUserId")), json(body));
            } else if (path.equals("/v2/faq/all") && method.equals("GET")) {
                faqRoutes.faq(ex, query);
            } else if (path.startsWith("/faq/") && method.equals("GET")) {
                faqRoutes.image(ex);
            } else if (path.equals("/v2/agreements/latest") && method.equals("GET")) {
                // asked before sign-in too (sign-up, migration), with whatever token the app holds then
                send(ex, 200, latestAgreements);
            } else if (webPages.serves(path) && method.equals("GET")) {
                webPages.page(ex, path);
            } else {
                // everything below needs a valid access token
                String subject = accessTokens.get(bearer(ex));
                if (subject == null) {
                    error(ex, 401, "unauthorized", "Missing or unknown access token");
                } else if (path.equals("/v2/users") && method.equals("POST")) {
                    createUser(ex, json(body));
                } else if (path.equals("/v2/users/search") && method.equals("GET")) {
                    searchUser(ex, query.get("email"));
                } else if (areaHandled(ex, method, path, query, body, users.get(subject))) {
                    // served by an area's routes
                } else if (subject.startsWith("client:")) {
                    error(ex, 403, "forbidden", "A client token cannot act for a user");
                } else if (path.equals("/v2/users/me") && method.equals("GET")) {
                    send(ex, 200, userJson(users.get(subject)));
                } else if (path.equals("/v2/groups/me") && method.equals("GET")) {
                    send(ex, 200, groupsOf(users.get(subject)));
                } else if (path.startsWith("/v2/groups/") && path.endsWith("/users") && method.equals("GET")) {
                    groupUsers(ex, subject, path.substring("/v2/groups/".length(), path.length() - "/users".length()));
                } else {
                    Matcher m = USER_PATH.matcher(path);
                    if (!m.matches()) {
                        error(ex, 404, "not_found", "No endpoint " + method + " " + path);
                    } else if (!m.group(1).equals(subject)) {
                        error(ex, 403, "forbidden", "The token belongs to another user");
                    } else {
                        userEndpoint(ex, method, m.group(2) == null ? "" : m.group(2), users.get(subject), body);
                    }
                }
            }
        } catch (RuntimeException e) {
            error(ex, 400, "bad_request", String.valueOf(e.getMessage()));
        } finally {
            ex.close();
        }
    }

    private boolean areaHandled(HttpExchange ex, String method, String path, Map<String, String> query, String body,
                                JsonObject user) throws IOException {
        for (Routes r : routes) {
            if (r.handle(this, ex, method, path, query, body, user)) return true;
        }
        return false;
    }

    // ---- OAuth2 ----

    private void token(HttpExchange ex, Map<String, String> p) throws IOException {
        String clientId = p.get("client_id");
        if (clientId == null || !clientSecrets.containsKey(clientId)) {
            oauthError(ex, 401, "invalid_client");
            return;
        }
        String grant = String.valueOf(p.get("grant_type"));
        switch (grant) {
            case "password": {
                JsonObject user = userByEmail(p.get("username"));
                if (user == null || !str(user, "password").equals(p.get("password"))) {
                    oauthError(ex, 400, "invalid_grant");
                } else if (!user.get("emailConfirmed").getAsBoolean()) {
                    // an unconfirmed e-mail address signs in only after its link is opened
                    oauthError(ex, 400, "invalid_grant");
                } else {
                    issue(ex, str(user, "id"), true);
                }
                break;
            }
            case "refresh_token": {
                String userId = refreshTokens.remove(String.valueOf(p.get("refresh_token")));
                if (userId == null || !users.containsKey(userId)) {
                    oauthError(ex, 400, "invalid_grant");
                } else {
                    accessTokens.values().removeIf(userId::equals);
                    issue(ex, userId, true);
                }
                break;
            }
            case "client_credentials":
                if (!clientSecrets.get(clientId).equals(p.get("client_secret"))) {
                    oauthError(ex, 401, "invalid_client");
                } else {
                    issue(ex, "client:" + clientId, false);
                }
                break;
            default:
                oauthError(ex, 400, "unsupported_grant_type");
        }
    }

    private void issue(HttpExchange ex, String subject, boolean withRefresh) throws IOException {
        String access = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, subject);
        JsonObject r = new JsonObject();
        r.addProperty("access_token", access);
        // The stub reports a lifetime of 3600 seconds but never expires the token: it stays valid
        // until the user is deleted or, for a user token, until the refresh token is used. Under
        // OAuth2, expires_in is the token's lifetime in seconds, so a token would stop working
        // after that time.
        r.addProperty("expires_in", 3600);
        r.addProperty("token_type", "bearer");
        if (withRefresh) {
            String refresh = UUID.randomUUID().toString().replace("-", "");
            refreshTokens.put(refresh, subject);
            r.addProperty("refresh_token", refresh);
        }
        send(ex, 200, r);
    }

    private void oauthError(HttpExchange ex, int code, String error) throws IOException {
        JsonObject r = new JsonObject();
        r.addProperty("error", error);
        send(ex, code, r);
    }

    // ---- users ----

    private void validate(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject user = userByEmail(str(req, "email"));
        if (user == null && oldUserByEmail(str(req, "email")) != null) {
            error(ex, 400, "old_user", "The account is in the old user database");
        } else if (user == null) {
            error(ex, 404, "not_found", "Unknown email");
        } else if (!str(user, "password").equals(str(req, "password"))) {
            error(ex, 400, "invalid_credentials", "Wrong password");
        } else {
            JsonObject r = new JsonObject();
            r.addProperty("id", str(user, "id"));
            r.add("isEmailConfirmed", user.get("emailConfirmed"));
            r.add("acceptedAgreement", user.get("acceptedAgreement"));
            r.add("acceptedPrivacyPolicy", user.get("acceptedPrivacyPolicy"));
            send(ex, 200, r);
        }
    }

    private void createUser(HttpExchange ex, JsonObject req) throws IOException {
        String email = str(req, "email");
        if (email == null || str(req, "password") == null) {
            error(ex, 400, "bad_request", "email and password are required");
            return;
        }
        if (userByEmail(email) != null) {
            error(ex, 409, "conflict", "Email is already used");
            return;
        }
        JsonObject user = new JsonObject();
        String id = UUID.randomUUID().toString();
        user.addProperty("id", id);
        user.addProperty("email", email);
        user.addProperty("password", str(req, "password"));
        user.addProperty("fullName", str(req, "fullName"));
        user.add("isCompany", req.has("isCompany") ? req.get("isCompany") : GSON.toJsonTree(false));
        user.addProperty("emailConfirmed", false);
        user.addProperty("preferredLanguage", str(req, "preferredLanguage"));
        user.add("acceptedAgreement", req.get("acceptedAgreement"));
        user.add("acceptedPrivacyPolicy", req.get("acceptedPrivacyPolicy"));
        user.addProperty("emailNotifications", true);
        user.addProperty("pushNotifications", true);
        user.addProperty("unitSystem", "metric");
        user.addProperty("tzId", 0);
        user.addProperty("addressId", "");
        user.add("vatNumber", JsonNull.INSTANCE);
        user.add("address", req.get("address"));
        user.add("systems", new JsonArray());
        user.add("agreements", acceptedAgreements(user));
        user.addProperty("creationDate", Instant.now().toString());
        users.put(id, user);
        confirmationTokens.put(UUID.randomUUID().toString(), id);

        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("email", email);
        r.addProperty("bannedEnabled", false);
        r.addProperty("emailConfirmed", false);
        r.add("isCompany", user.get("isCompany"));
        r.addProperty("lockoutEnabled", false);
        r.addProperty("twoFactorEnabled", false);
        r.add("creationDate", user.get("creationDate"));
        send(ex, 201, r);
    }

    private void searchUser(HttpExchange ex, String email) throws IOException {
        JsonObject user = userByEmail(email);
        if (user == null) {
            error(ex, 404, "not_found", "No user with this email");
        } else {
            JsonObject r = new JsonObject();
            r.addProperty("id", str(user, "id"));
            r.addProperty("email", str(user, "email"));
            send(ex, 200, r);
        }
    }

    private void sendConfirmationLink(HttpExchange ex, JsonObject req) throws IOException {
        String userId = str(req, "userId");
        if (userId == null || !users.containsKey(userId)) {
            error(ex, 404, "not_found", "Unknown user");
        } else {
            confirmationTokens.put(UUID.randomUUID().toString(), userId);
            send(ex, 204, null);
        }
    }

    private void confirmEmail(HttpExchange ex, JsonObject req) throws IOException {
        String userId = confirmationTokens.remove(String.valueOf(str(req, "token")));
        if (userId == null || !users.containsKey(userId)) {
            error(ex, 404, "not_found", "Unknown or used confirmation token");
        } else {
            users.get(userId).addProperty("emailConfirmed", true);
            JsonObject r = new JsonObject();
            r.addProperty("id", userId);
            send(ex, 200, r);
        }
    }

    private void sendRecoveryLink(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject user = userByEmail(str(req, "email"));
        if (user == null) {
            error(ex, 404, "not_found", "Unknown email");
        } else {
            recoveryTokens.put(UUID.randomUUID().toString(), str(user, "id"));
            // the app counts only an answer with a body as sent
            JsonObject r = new JsonObject();
            r.addProperty("email", str(user, "email"));
            send(ex, 200, r);
        }
    }

    /** old accounts: an unmigrated one answers with its id; a current account's e-mail is known but not old */
    private void validateOldUser(HttpExchange ex, JsonObject req) throws IOException {
        JsonObject old = oldUserByEmail(str(req, "username"));
        if (old == null && userByEmail(str(req, "username")) == null) {
            error(ex, 404, "not_found", "Unknown email");
        } else if (old == null || !str(old, "password").equals(str(req, "password"))) {
            error(ex, 400, "invalid_credentials", "Wrong email or password");
        } else {
            JsonObject r = new JsonObject();
            r.add("id", old.get("id"));
            send(ex, 200, r);
        }
    }

    /** makes a current, unconfirmed account of an old one, with its e-mail and password and the given agreements */
    private void migrateOldUser(HttpExchange ex, long oldUserId, JsonObject req) throws IOException {
        JsonObject old = oldUsers.get(oldUserId);
        if (old == null) {
            error(ex, 404, "not_found", "Unknown old user");
        } else if (old.has("migratedTo") || userByEmail(str(old, "email")) != null) {
            error(ex, 409, "conflict", "The user already exists");
        } else {
            JsonObject user = new JsonObject();
            String id = UUID.randomUUID().toString();
            user.addProperty("id", id);
            user.addProperty("email", str(old, "email"));
            user.addProperty("password", str(old, "password"));
            user.addProperty("fullName", str(old, "fullName"));
            user.addProperty("emailConfirmed", false);
            user.add("acceptedAgreement", req.get("acceptedAgreement"));
            user.add("acceptedPrivacyPolicy", req.get("acceptedPrivacyPolicy"));
            // the profile a signed-up user gets
            user.addProperty("emailNotifications", true);
            user.addProperty("pushNotifications", true);
            user.addProperty("unitSystem", "metric");
            user.addProperty("tzId", 0);
            user.addProperty("addressId", "");
            user.add("systems", new JsonArray());
            user.add("agreements", acceptedAgreements(user));
            user.addProperty("creationDate", Instant.now().toString());
            users.put(id, user);
            old.addProperty("migratedTo", id);
            confirmationTokens.put(UUID.randomUUID().toString(), id);
            send(ex, 200, new com.google.gson.JsonPrimitive(id));
        }
    }

    private JsonObject oldUserByEmail(String email) {
        if (email == null) return null;
        for (JsonObject o : oldUsers.values()) {
            if (!o.has("migratedTo") && email.equalsIgnoreCase(str(o, "email"))) return o;
        }
        return null;
    }

    /** /v2/users/{id}[/part] for the token's own user */
    private void userEndpoint(HttpExchange ex, String method, String part, JsonObject user, String body)
            throws IOException {
        String key = method + " " + part;
        switch (key) {
            case "GET /profile":
                send(ex, 200, profileJson(user));
                break;
            case "PUT /profile": {
                JsonObject req = json(body);
                for (String f : new String[]{"fullName", "addressId", "tzId", "vatNumber", "acceptedAgreement",
                        "acceptedPrivacyPolicy", "preferredLanguage", "emailNotifications", "pushNotifications",
                        "unitSystem"}) {
                    if (req.has(f)) user.add(f, req.get(f));
                }
                send(ex, 200, profileJson(user));
                break;
            }
            case "POST /password": {
                JsonObject req = json(body);
                if (!str(user, "password").equals(str(req, "oldPassword"))) {
                    error(ex, 400, "invalid_credentials", "Wrong password");
                } else if (str(req, "newPassword") == null || str(req, "newPassword").isEmpty()) {
                    error(ex, 400, "bad_request", "newPassword is required");
                } else {
                    user.addProperty("password", str(req, "newPassword"));
                    send(ex, 204, null);
                }
                break;
            }
            case "POST /email": {
                JsonObject req = json(body);
                JsonObject other = userByEmail(str(req, "newEmail"));
                if (!str(user, "password").equals(str(req, "password"))) {
                    error(ex, 400, "invalid_credentials", "Wrong password");
                } else if (str(req, "newEmail") == null || (other != null && other != user)) {
                    error(ex, 409, "conflict", "Email is already used");
                } else {
                    user.addProperty("email", str(req, "newEmail"));
                    user.addProperty("emailConfirmed", false);
                    confirmationTokens.put(UUID.randomUUID().toString(), str(user, "id"));
                    send(ex, 204, null);
                }
                break;
            }
            case "DELETE ": {
                JsonObject req = json(body);
                if (!str(user, "password").equals(str(req, "password"))) {
                    error(ex, 400, "invalid_credentials", "Wrong password");
                } else {
                    String id = str(user, "id");
                    users.remove(id);
                    accessTokens.values().removeIf(id::equals);
                    refreshTokens.values().removeIf(id::equals);
                    send(ex, 204, null);
                }
                break;
            }
            case "GET /agreements":
                send(ex, 200, user.getAsJsonArray("agreements"));
                break;
            case "PUT /agreements": {
                JsonObject req = json(body);
                JsonObject accepted = new JsonObject();
                accepted.addProperty("userId", str(user, "id"));
                accepted.addProperty("manufacturerId", str(req, "manufacturerId"));
                accepted.addProperty("acceptedPrivatePolicyVersion", str(req, "acceptedPrivatePolicyVersion"));
                accepted.addProperty("acceptedTermsOfUseVersion", str(req, "acceptedTermsOfUseVersion"));
                JsonArray list = user.getAsJsonArray("agreements");
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (String.valueOf(str(list.get(i).getAsJsonObject(), "manufacturerId"))
                            .equals(str(req, "manufacturerId"))) {
                        list.remove(i);
                    }
                }
                list.add(accepted);
                send(ex, 200, accepted);
                break;
            }
            default:
                error(ex, 404, "not_found", "No endpoint " + method + " /v2/users/{id}" + part);
        }
    }

    private JsonObject userJson(JsonObject user) {
        JsonObject r = new JsonObject();
        r.add("id", user.get("id"));
        r.add("email", user.get("email"));
        r.add("isCompany", user.get("isCompany"));
        r.add("fullName", user.get("fullName"));
        r.add("addressId", user.get("addressId"));
        r.add("tzId", user.get("tzId"));
        r.add("emailNotifications", user.get("emailNotifications"));
        r.add("vatNumber", user.get("vatNumber"));
        r.add("acceptedAgreement", user.get("acceptedAgreement"));
        r.add("acceptedPrivacyPolicy", user.get("acceptedPrivacyPolicy"));
        r.add("preferredLanguage", user.get("preferredLanguage"));
        r.addProperty("isDemo", user.has("isDemo") && user.get("isDemo").getAsBoolean());
        r.add("address", user.has("address") ? user.get("address") : JsonNull.INSTANCE);
        r.add("spRoles", new JsonArray());
        r.add("pushNotifications", user.get("pushNotifications"));
        r.add("unitSystem", user.get("unitSystem"));
        return r;
    }

    private JsonObject profileJson(JsonObject user) {
        JsonObject r = new JsonObject();
        r.add("userId", user.get("id"));
        for (String f : new String[]{"fullName", "addressId", "acceptedAgreement", "acceptedPrivacyPolicy",
                "preferredLanguage", "emailNotifications", "pushNotifications", "unitSystem", "vatNumber", "tzId"}) {
            r.add(f, user.has(f) ? user.get(f) : JsonNull.INSTANCE);
        }
        r.addProperty("isDemo", user.has("isDemo") && user.get("isDemo").getAsBoolean());
        return r;
    }

    // ---- status and app version ----

    private void status(HttpExchange ex, String section) throws IOException {
        JsonObject s = serverStatus.get(section);
        if (s == null) {
            error(ex, 404, "not_found", "Unknown section " + section);
            return;
        }
        JsonObject code = new JsonObject();
        code.addProperty("id", section + ":" + str(s, "value"));
        code.addProperty("section", section);
        code.add("value", s.get("value"));
        code.addProperty("lastUpdated", Instant.now().toString());
        JsonObject r = new JsonObject();
        r.add("statusCode", code);
        r.add("statusText", s.get("statusText"));
        send(ex, 200, r);
    }

    private void appVersion(HttpExchange ex, String os) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement a : apps) {
            if (os.equals(str(a.getAsJsonObject(), "os"))) list.add(a);
        }
        JsonObject r = new JsonObject();
        r.add("apps", list);
        send(ex, 200, r);
    }

    // ---- systems ----

    /** GET /v2/groups/me: the systems listed for the user, as groups; the user is admin of each. */
    private JsonObject groupsOf(JsonObject user) {
        JsonArray groups = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("systems")) {
            JsonObject system = systemById(id.getAsString());
            if (system == null) continue;
            JsonArray devices = system.getAsJsonArray("devices");
            JsonObject g = new JsonObject();
            g.addProperty("id", str(system, "id"));
            g.addProperty("name", str(system, "name"));
            g.addProperty("serialNumber", devices.size() > 0 ? str(devices.get(0).getAsJsonObject(), "serialNumber") : null);
            g.addProperty("userRole", "admin");
            g.addProperty("online", system.has("online") && system.get("online").getAsBoolean());
            g.addProperty("brandId", str(system, "brandId"));
            // the system's address, saved by the system profile's routes (an empty one until then)
            g.add("address", system.has("address") ? system.get("address") : json("{\"isEmpty\": true}"));
            g.add("addressId", system.has("address") ? system.getAsJsonObject("address").get("id") : JsonNull.INSTANCE);
            g.add("notifyByEmail", user.get("emailNotifications"));
            g.add("notifyByPush", user.get("pushNotifications"));
            groups.add(g);
        }
        JsonObject r = new JsonObject();
        r.add("servicePartnerId", JsonNull.INSTANCE);
        r.add("groups", groups);
        return r;
    }

    /** GET /v2/groups/{id}/users: the users the system is listed for, asked by one of them. */
    private void groupUsers(HttpExchange ex, String subject, String systemId) throws IOException {
        if (!holds(users.get(subject), systemId)) {
            error(ex, 404, "not_found", "No system " + systemId + " for this user");
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonObject u : users.values()) {
            if (holds(u, systemId)) {
                JsonObject c = new JsonObject();
                c.addProperty("id", str(u, "id"));
                c.addProperty("name", str(u, "fullName"));
                c.addProperty("email", str(u, "email"));
                c.addProperty("role", "admin");
                list.add(c);
            }
        }
        send(ex, 200, list);
    }

    JsonObject systemById(String id) {
        for (JsonElement s : systems) {
            if (id.equals(str(s.getAsJsonObject(), "id"))) return s.getAsJsonObject();
        }
        return null;
    }

    /** The system that holds the device (by the device's id), or null. */
    JsonObject systemOfDevice(String deviceId) {
        for (JsonElement s : systems) {
            JsonObject system = s.getAsJsonObject();
            if (!system.has("devices")) continue;
            for (JsonElement d : system.getAsJsonArray("devices")) {
                if (deviceId.equals(str(d.getAsJsonObject(), "id"))) return system;
            }
        }
        return null;
    }

    static boolean holds(JsonObject user, String systemId) {
        return user != null && user.getAsJsonArray("systems").contains(new JsonPrimitive(systemId));
    }

    // ---- helpers ----

    JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject u : users.values()) {
            if (email.equalsIgnoreCase(str(u, "email"))) return u;
        }
        return null;
    }

    private static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return "";
        return h.substring(7).trim();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject json(String body) {
        if (body.isBlank()) return new JsonObject();
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static void error(HttpExchange ex, int code, String error, String description) throws IOException {
        JsonObject r = new JsonObject();
        r.addProperty("code", error);
        r.addProperty("description", description);
        r.add("internal_error", JsonNull.INSTANCE);
        r.addProperty("timestamp", Instant.now().toString());
        send(ex, code, r);
    }

    static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        if (body == null || ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
