// Stub: a small working replacement for the app's ServiceStack backend, which cannot be had here,
// on the served NanoHTTPD server. It answers the client's /json/reply/{RequestType} routes with the
// JSON shapes of the app's dtos, keeps users, sessions (cookie "ss-id") and saves in memory, and
// serves content from catalogue.json beside this file, its image and entry paths made URLs of this
// server. GET /images/{name} answers with that file from the images folder beside the catalogue,
// typed by its extension. Errors are sent as ServiceStack sends them: the HTTP status with its
// reason phrase, and a body {"responseStatus": {"errorCode", "message"}}.
package com.brimevel.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    /** The reward cycle the server hands out; the app uses the same values before it asks. */
    private static final int TOTAL_DAYS = 30;
    private static final int REWARD_DAYS = 23;
    private static final String SESSION_COOKIE = "ss-id";

    private final Gson gson = new Gson();
    private final Map<String, JsonObject> catalogue = new LinkedHashMap<>();
    private final Path images;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Account> sessions = new ConcurrentHashMap<>();
    private final Map<String, Integer> requestCounts = new ConcurrentHashMap<>();
    private String baseUrl;
    private final NanoHTTPD server = new NanoHTTPD("127.0.0.1", 0) {
        @Override
        public Response serve(IHTTPSession session) {
            return handle(session);
        }
    };

    public BackendServer(Path catalogueFile) throws IOException {
        images = catalogueFile.resolveSibling("images");
        for (JsonElement item : JsonParser.parseString(Files.readString(catalogueFile)).getAsJsonArray()) {
            catalogue.put(item.getAsJsonObject().get("id").getAsString(), item.getAsJsonObject());
        }
    }

    /** Starts on a free port of the loopback address and returns the base URL for the client. */
    public String start() throws IOException {
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        baseUrl = "http://127.0.0.1:" + server.getListeningPort();
        return baseUrl;
    }

    public void stop() {
        server.stop();
    }

    /** How many requests of the given type arrived, answered or refused. */
    public int requestCount(String type) {
        return requestCounts.getOrDefault(type, 0);
    }

    private Response handle(IHTTPSession session) {
        if (session.getUri().startsWith("/images/")) {
            Path file = images.resolve(session.getUri().substring("/images/".length()));
            if (Files.isRegularFile(file)) {
                try {
                    byte[] bytes = Files.readAllBytes(file);
                    return NanoHTTPD.newFixedLengthResponse(Response.Status.OK,
                            NanoHTTPD.getMimeTypeForFile(file.toString()), new ByteArrayInputStream(bytes), bytes.length);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        if (!session.getUri().startsWith("/json/reply/")) {
            return NanoHTTPD.newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "Not found");
        }
        try {
            String type = session.getUri().substring("/json/reply/".length());
            requestCounts.merge(type, 1, Integer::sum);
            JsonObject request = readRequest(session);
            if (type.equals("OScreenRegister")) {
                Account account = register(request);
                Response response = reply(new JsonObject());
                if (request.has("autoLogin") && request.get("autoLogin").getAsBoolean()) {
                    openSession(account, response);
                }
                return response;
            }
            if (type.equals("Authenticate")) {
                Account account = authenticate(request);
                // Answers with an empty object. ServiceStack's Authenticate replies with an
                // AuthenticateResponse carrying fields such as the session id and user name, so
                // here the cookie is the only thing the client gets back.
                Response response = reply(new JsonObject());
                openSession(account, response);
                return response;
            }
            return reply(answer(type, request, sessionAccount(session)));
        } catch (Failure failure) {
            JsonObject status = new JsonObject();
            status.addProperty("errorCode", failure.errorCode);
            status.addProperty("message", failure.getMessage());
            JsonObject body = new JsonObject();
            body.add("responseStatus", status);
            return NanoHTTPD.newFixedLengthResponse(Response.Status.lookup(failure.status),
                    "application/json", gson.toJson(body));
        } catch (IOException | NanoHTTPD.ResponseException e) {
            throw new IllegalStateException(e);
        }
    }

    private Account register(JsonObject request) {
        String phone = string(request, "phoneNumber");
        String email = string(request, "email");
        for (Account other : accounts.values()) {
            if (!other.phone.equals(phone) && other.email.equalsIgnoreCase(email)) {
                throw new Failure(400, "EmailAlreadyExists", "Email '" + email + "' already exists");
            }
        }
        if (phone.isEmpty() || accounts.containsKey(phone)) {
            throw new Failure(400, "UserAlreadyExists", "User '" + phone + "' already exists");
        }
        Account account = new Account(string(request, "name"), email, phone);
        accounts.put(phone, account);
        return account;
    }

    private Account authenticate(JsonObject request) {
        Account account = accounts.get(string(request, "userName"));
        // Here the password must equal the account's phone number and no password is stored.
        // ServiceStack's stock CredentialsAuthProvider instead checks the password against a
        // stored hash.
        if (!"Credentials".equals(string(request, "provider")) || account == null
                || !account.phone.equals(string(request, "password"))) {
            throw new Failure(401, "Unauthorized", "Invalid UserName or Password");
        }
        return account;
    }

    private Object answer(String type, JsonObject request, Account account) {
        switch (type) {
            case "ManageUserProfile":
                account.profile = request.getAsJsonObject("profile");
                return account.profile;
            case "GetUser": {
                JsonObject user = new JsonObject();
                user.addProperty("name", account.name);
                user.addProperty("email", account.email);
                user.addProperty("phoneNumber", account.phone);
                user.add("profile", account.profile == null ? new JsonObject() : account.profile);
                return user;
            }
            case "GetUserActivity": {
                JsonObject activity = new JsonObject();
                activity.addProperty("activeDays", account.activeDays.size());
                activity.addProperty("totalDays", TOTAL_DAYS);
                activity.addProperty("rewardDays", REWARD_DAYS);
                return activity;
            }
            case "GetUserContentIds":
                return account.saves;
            case "GetUserContent":
                return savedContent(account, request);
            case "SaveUserContent":
                account.saves.add(knownContentId(request));
                return null;
            case "DeleteUserContent":
                account.saves.remove(knownContentId(request));
                return null;
            case "SetUserGaid":
                account.gaid = string(request, "gaid");
                return null;
            default:
                throw new Failure(404, "NotFound", "Unknown request " + type);
        }
    }

    /** One page (offset, limit) of the user's saves of the asked content type, in saving order. */
    private JsonArray savedContent(Account account, JsonObject request) {
        boolean offers = "Offer".equals(string(request, "contentType"));
        int offset = request.has("offset") ? request.get("offset").getAsInt() : 0;
        int limit = request.has("limit") ? request.get("limit").getAsInt() : Integer.MAX_VALUE;
        JsonArray page = new JsonArray();
        int index = 0;
        for (String id : account.saves) {
            JsonObject item = catalogue.get(id);
            if (item.get("isOffer").getAsBoolean() != offers) continue;
            if (index++ >= offset && page.size() < limit) page.add(withAbsoluteUrls(item));
        }
        return page;
    }

    /** The catalogue's image and entry paths, as URLs of this server. */
    private JsonObject withAbsoluteUrls(JsonObject item) {
        JsonObject copy = item.deepCopy();
        for (String key : new String[]{"rendered_image_url", "entry_url"}) {
            copy.addProperty(key, baseUrl + item.get(key).getAsString());
        }
        return copy;
    }

    private String knownContentId(JsonObject request) {
        String id = string(request, "contentId");
        if (!catalogue.containsKey(id)) {
            throw new Failure(404, "NotFound", "Content '" + id + "' does not exist");
        }
        return id;
    }

    private Account sessionAccount(IHTTPSession session) {
        String sessionId = session.getCookies().read(SESSION_COOKIE);
        Account account = sessionId == null ? null : sessions.get(sessionId);
        if (account == null) {
            throw new Failure(401, "Unauthorized", "Not authenticated");
        }
        account.activeDays.add(LocalDate.now());
        return account;
    }

    private void openSession(Account account, Response response) {
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, account);
        account.activeDays.add(LocalDate.now());
        // Sets only the ss-id cookie, whereas ServiceStack also issues an ss-pid cookie for the
        // session. Sessions opened here are never removed from the map.
        response.addHeader("Set-Cookie", SESSION_COOKIE + "=" + sessionId + "; Path=/");
    }

    /** A POST carries the request as a JSON body, a GET or DELETE as the query string. */
    private JsonObject readRequest(IHTTPSession session) throws IOException, NanoHTTPD.ResponseException {
        if (session.getMethod() == NanoHTTPD.Method.POST || session.getMethod() == NanoHTTPD.Method.PUT) {
            Map<String, String> body = new HashMap<>();
            session.parseBody(body);
            JsonElement json = body.containsKey("postData") ? JsonParser.parseString(body.get("postData")) : null;
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }
        JsonObject request = new JsonObject();
        for (Map.Entry<String, List<String>> parameter : session.getParameters().entrySet()) {
            request.addProperty(parameter.getKey(), parameter.getValue().get(0));
        }
        return request;
    }

    /** A request with a response type gets it as JSON; a void request gets no content. */
    private Response reply(Object body) {
        if (body == null) {
            return NanoHTTPD.newFixedLengthResponse(Response.Status.NO_CONTENT, "application/json", "");
        }
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json", gson.toJson(body));
    }

    private static String string(JsonObject request, String name) {
        JsonElement value = request.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static class Account {
        final String name;
        final String email;
        final String phone;
        final Set<String> saves = new LinkedHashSet<>();
        final Set<LocalDate> activeDays = new HashSet<>();
        JsonObject profile;
        String gaid;

        Account(String name, String email, String phone) {
            this.name = name;
            this.email = email;
            this.phone = phone;
        }
    }

    private static class Failure extends RuntimeException {
        final int status;
        final String errorCode;

        Failure(int status, String errorCode, String message) {
            super(message);
            this.status = status;
            this.errorCode = errorCode;
        }
    }
}
