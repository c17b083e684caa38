/*
 * Answers the OAuth2 token endpoint and GraphQL more loosely than those standards, as the notes on
 * userOf, token, execute and multipartRequest describe.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import graphql.language.Field;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's three back ends on loopback, one port: the old REST API
 * (old_server_url and RestfulAdapter's base), the GraphQL API (server_url, path /graphql) and the
 * OAuth2 token endpoint of the sign-in domain (amazon_web_domain, paths /oauth...). It also serves
 * uploaded images under /images/ and a placeholder picture for the seed's /static/ addresses.
 * Start it from a test with {@code BackendServer.start(BackendServer.PORT)} and stop() it after;
 * from a shell with {@code java backend.BackendServer [port]}.
 */
public final class BackendServer {

    /** The port res/values/backend.xml points the app at. */
    public static final int PORT = 47800;

    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4c+YMAATMAmU5mmUsAAAAAElFTkSuQmCC");
    private static final long TOKEN_SECONDS = 3600;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final OldApi oldApi;
    private final GraphApi graphApi;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        int bound = server.getAddress().getPort();
        store = new Store("http://127.0.0.1:" + bound, bound);
        oldApi = new OldApi(store);
        graphApi = new GraphApi(store);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server with a fresh copy of the seed on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The bytes of the image uploaded last (the highest id), or null before any. */
    public byte[] lastUpload() {
        synchronized (store.images) {
            return store.images.isEmpty() ? null : store.images.get(Collections.max(store.images.keySet())).bytes;
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("backend listening on http://127.0.0.1:" + backend.port() + "/");
        Thread.currentThread().join();
    }

    // ---- dispatch ----

    /** One request at a time: every answer sees the store as the previous request left it. */
    private void handle(HttpExchange exchange) throws IOException {
        synchronized (store) {
            dispatch(exchange);
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            String contentType = header(exchange, "Content-Type");
            if (path.equals("/graphql")) {
                graphql(exchange, body, contentType);
            } else if (path.startsWith("/oauth")) {
                token(exchange, params(exchange, body, contentType), body, contentType);
            } else if (path.startsWith("/images/")) {
                uploadedImage(exchange, path.substring("/images/".length()));
            } else if (path.startsWith("/static/")) {
                send(exchange, 200, "image/png", PLACEHOLDER_PNG);
            } else {
                JsonObject json = contentType.startsWith("application/json") && body.length > 0
                        ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : null;
                JsonElement answer = oldApi.handle(path, params(exchange, body, contentType), json, header(exchange, "uuid"));
                if (answer == null) {
                    sendJson(exchange, 404, error("No such path: " + path));
                } else {
                    sendJson(exchange, 200, answer);
                }
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 400, error(String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    /** Query string and form fields together, each name with all its values in order. */
    private static Map<String, List<String>> params(HttpExchange exchange, byte[] body, String contentType) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        addPairs(out, exchange.getRequestURI().getRawQuery());
        if (contentType.startsWith("application/x-www-form-urlencoded")) addPairs(out, new String(body, StandardCharsets.UTF_8));
        return out;
    }

    private static void addPairs(Map<String, List<String>> out, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private void uploadedImage(HttpExchange exchange, String id) throws IOException {
        Store.Image image;
        synchronized (store.images) {
            image = store.images.get(Integer.parseInt(id));
        }
        if (image == null) {
            sendJson(exchange, 404, error("No image " + id));
        } else {
            send(exchange, 200, image.mimeType, image.bytes);
        }
    }

    // ---- tokens and users ----

    private static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /** The claims of a header.payload.signature token, or null for any other token. */
    private static JsonObject claims(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        try {
            JsonElement payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            return payload.isJsonObject() ? payload.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String subject(JsonObject claims) {
        for (String key : new String[]{"sub", "username", "cognito:username"}) {
            if (claims.has(key)) return claims.get(key).getAsString();
        }
        return null;
    }

    /**
     * The user a bearer token names: a token with claims gives its subject (refused once its exp
     * has passed), any other token is itself the user's key. Null for a missing or expired token.
     */
    private Store.User userOf(String authorization) {
        if (!authorization.startsWith("Bearer ") || authorization.length() <= 7) return null;
        String token = authorization.substring(7).trim();
        // Unlike a standard JWT check, the signature part is never verified, so any three-part
        // token with a readable JSON payload names its subject, and a bearer string of any other
        // form is taken as the user key itself.
        JsonObject claims = claims(token);
        if (claims == null) return store.user(token);
        String sub = subject(claims);
        if (sub == null) return null;
        if (claims.has("exp") && claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
        Store.User user = store.user(sub);
        if (claims.has("email")) user.email = claims.get("email").getAsString();
        if (claims.has("email_verified")) user.confirmed = claims.get("email_verified").getAsBoolean();
        return user;
    }

    /** OAuth2 token endpoint, refresh_token grant: a new access token for the refresh token's user. */
    private void token(HttpExchange exchange, Map<String, List<String>> p, byte[] body, String contentType) throws IOException {
        if (contentType.startsWith("application/json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                p.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(e.getValue().getAsString());
            }
        }
        String grant = OldApi.first(p, "grant_type");
        String refresh = OldApi.first(p, "refresh_token");
        if (refresh.isEmpty()) refresh = OldApi.first(p, "refreshToken");
        // RFC 6749 makes grant_type required, but here a request without one passes, and only a
        // grant_type other than refresh_token is refused.
        if (!grant.isEmpty() && !grant.equals("refresh_token")) {
            JsonObject o = new JsonObject();
            o.addProperty("error", "unsupported_grant_type");
            sendJson(exchange, 400, o);
            return;
        }
        if (refresh.isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("error", "invalid_request");
            sendJson(exchange, 400, o);
            return;
        }
        JsonObject refreshClaims = claims(refresh);
        String sub;
        synchronized (store.refreshTokens) {
            sub = store.refreshTokens.get(refresh);
        }
        // An OAuth2 server answers invalid_grant for a refresh token it never issued. This stub
        // instead takes such a token as the user key itself, or takes its subject if it is a JWT,
        // so invalid_grant comes only from a JWT without sub, username or cognito:username.
        if (sub == null) sub = refreshClaims == null ? refresh : subject(refreshClaims);
        if (sub == null) {
            JsonObject o = new JsonObject();
            o.addProperty("error", "invalid_grant");
            sendJson(exchange, 400, o);
            return;
        }
        synchronized (store.refreshTokens) {
            store.refreshTokens.put(refresh, sub);
        }
        Store.User user = store.user(sub);
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", sub);
        claims.addProperty("token_use", "access");
        claims.addProperty("client_id", OldApi.first(p, "client_id"));
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + TOKEN_SECONDS);
        claims.addProperty("jti", store.newId());
        if (user.email != null) claims.addProperty("email", user.email);
        // With alg none, RFC 7519 gives an unsecured JWT an empty signature, but here the third
        // part is "a" or "i", so access_token and id_token differ only in that letter.
        String header = b64("{\"alg\":\"none\",\"typ\":\"JWT\"}");
        String access = header + "." + b64(claims.toString()) + ".";
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access + "a");
        o.addProperty("id_token", access + "i");
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", TOKEN_SECONDS);
        sendJson(exchange, 200, o);
    }

    // ---- GraphQL ----

    private void graphql(HttpExchange exchange, byte[] body, String contentType) throws IOException {
        JsonObject request;
        if (contentType.startsWith("multipart/form-data")) {
            request = multipartRequest(body, contentType);
        } else {
            request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String authorization = header(exchange, "Authorization");
        Store.User user = userOf(authorization);
        if (!authorization.isEmpty() && user == null) {
            sendJson(exchange, 401, error("The access token is missing, invalid or expired"));
            return;
        }
        try {
            sendJson(exchange, 200, execute(request, user));
        } catch (GraphApi.Unauthorized e) {
            sendJson(exchange, 401, error("Sign in first"));
        } catch (GraphApi.NotFound e) {
            sendJson(exchange, 404, error(e.getMessage()));
        }
    }

    private JsonObject execute(JsonObject request, Store.User user) {
        JsonObject response = new JsonObject();
        try {
            String operationName = request.has("operationName") && !request.get("operationName").isJsonNull()
                    ? request.get("operationName").getAsString() : null;
            JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                    ? request.getAsJsonObject("variables") : new JsonObject();
            GraphQl query = new GraphQl(request.get("query").getAsString(), operationName, variables);
            JsonObject data = new JsonObject();
            for (Field field : query.fields(query.operation.getSelectionSet(), null)) {
                GraphApi.Resolver resolver = graphApi.resolvers.get(field.getName());
                // The GraphQL spec rejects a root field the schema lacks. Here an unknown field is
                // still resolved when the lower-cased operation name maps to a known field: an
                // operation named GetCurrencies runs the currencies resolver, whatever its field
                // is called.
                if (resolver == null && operationName != null) {
                    String mapped = graphApi.operations.get(operationName.toLowerCase());
                    if (mapped != null) resolver = graphApi.resolvers.get(mapped);
                }
                if (resolver == null) throw new GraphQl.GraphQlException("Cannot query field \"" + field.getName() + "\" on type \"" + query.operation.getOperation().name().toLowerCase() + "\"");
                JsonElement value = resolver.resolve(new GraphApi.Call(query.arguments(field), variables, () -> user));
                data.add(field.getResultKey(), query.shape(value, field.getSelectionSet()));
            }
            response.add("data", data);
        } catch (GraphQl.GraphQlException e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            JsonArray errors = new JsonArray();
            errors.add(error);
            response.add("data", JsonNull.INSTANCE);
            response.add("errors", errors);
        }
        return response;
    }

    /**
     * A GraphQL multipart request (operations, map, then the files): each file is kept as an image
     * and its variable set to {"_upload": id}.
     */
    private JsonObject multipartRequest(byte[] body, String contentType) {
        String boundary = contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> types = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            String name = headers.replaceFirst("(?s).*?[;\\s]name=\"([^\"]*)\".*", "$1");
            String type = headers.matches("(?is).*content-type:\\s*([^\\r\\n]+).*")
                    ? headers.replaceFirst("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : "application/octet-stream";
            int end = next - 2;   // the CRLF before the delimiter
            byte[] content = new byte[Math.max(0, end - (headersEnd + 4))];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            parts.put(name, content);
            types.put(name, type);
            at = next;
        }
        JsonObject request = JsonParser.parseString(new String(parts.get("operations"), StandardCharsets.UTF_8)).getAsJsonObject();
        if (parts.containsKey("map")) {
            JsonObject map = JsonParser.parseString(new String(parts.get("map"), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : map.entrySet()) {
                byte[] file = parts.get(e.getKey());
                if (file == null) continue;
                int id = store.newId();
                synchronized (store.images) {
                    store.images.put(id, new Store.Image(file, types.get(e.getKey())));
                }
                JsonObject upload = new JsonObject();
                // Under the GraphQL multipart request spec, the server puts the file itself into
                // the mapped variable. This stub stores the file as an image and puts only
                // {"_upload": id} there, which createCollectable and updateCollectable then read
                // back as an imageId.
                upload.addProperty("_upload", id);
                for (JsonElement path : e.getValue().getAsJsonArray()) setPath(request, path.getAsString(), upload);
            }
        }
        return request;
    }

    private static void setPath(JsonObject root, String path, JsonElement value) {
        String[] keys = path.split("\\.");
        JsonElement at = root;
        for (int i = 0; i < keys.length - 1; i++) {
            at = at.isJsonArray() ? at.getAsJsonArray().get(Integer.parseInt(keys[i])) : at.getAsJsonObject().get(keys[i]);
            if (at == null || at.isJsonNull()) return;
        }
        String last = keys[keys.length - 1];
        if (at.isJsonArray()) {
            at.getAsJsonArray().set(Integer.parseInt(last), value);
        } else {
            at.getAsJsonObject().add(last, value);
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        if (from < 0) return -1;
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
