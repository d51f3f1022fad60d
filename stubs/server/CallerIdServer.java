/*
 * Stands in for the caller-ID server that the app's library (com.renbero.library) talks to, which
 * can't be had: a small working replacement on loopback, answering from its own data file
 * (stubs/server/data.json). It registers devices, issues tokens for signed requests, answers name
 * lookups page by page and the requester's country. Registrations last while it runs. It does not
 * check the registration signature, whose key the app hides. Started by the README command.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CallerIdServer {

    /** Seconds a signed timestamp may be off from this machine's clock. */
    static final long TIMESTAMP_WINDOW = 300;
    /** Seconds a token stays valid. */
    static final long TOKEN_LIFETIME = 3600;

    private static final Gson GSON = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Map<String, String> userByImei = new HashMap<>();
    private final Map<String, String> passwordByUser = new HashMap<>();
    private final Map<String, String> userByToken = new HashMap<>();
    private final Map<String, Long> tokenExpiry = new HashMap<>();

    /** A request the server turns down with an HTTP status. */
    static class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Route {
        Object answer(HttpExchange exchange, Map<String, String> fields) throws Exception;
    }

    CallerIdServer(JsonObject data) {
        this.data = data;
    }

    /** Starts the server on loopback at port (0: any free port) with the data in dataFile. */
    public static HttpServer start(int port, String dataFile) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        CallerIdServer server = new CallerIdServer(JsonParser.parseString(json).getAsJsonObject());
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/v1/users/", exchange -> server.serve(exchange, server::users));
        http.createContext("/v1/contacts/search", exchange -> server.serve(exchange, server::search));
        http.createContext("/v1/ip", exchange -> server.serve(exchange, server::country));
        http.start();
        return http;
    }

    /** Listens at the port of the app's setting (src/main/res/values/settings.xml). */
    public static void main(String[] args) throws IOException {
        String settings = new String(Files.readAllBytes(Paths.get("src/main/res/values/settings.xml")), StandardCharsets.UTF_8);
        Matcher matcher = Pattern.compile("name=\"server_base_url\"[^>]*>([^<]+)<").matcher(settings);
        if (!matcher.find()) throw new IllegalStateException("server_base_url not found in settings.xml");
        start(URI.create(matcher.group(1)).getPort(), args.length > 0 ? args[0] : "stubs/server/data.json");
        System.out.println("Caller-ID server replacement listening on " + matcher.group(1));
    }

    private synchronized void serve(HttpExchange exchange, Route route) throws IOException {
        int code = 200;
        Object body;
        try {
            body = route.answer(exchange, fields(exchange));
        } catch (Refusal refusal) {
            code = refusal.code;
            body = Collections.singletonMap("error", refusal.getMessage());
        } catch (Exception e) {
            code = 500;
            body = Collections.singletonMap("error", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** POST v1/users/register and POST v1/users/{id}/token. */
    private Object users(HttpExchange exchange, Map<String, String> fields) throws Exception {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/v1/users/register")) return register(fields);
        Matcher token = Pattern.compile("/v1/users/([^/]+)/token").matcher(path);
        if (token.matches()) return token(token.group(1), fields);
        throw new Refusal(404, "no such path");
    }

    /** A new user id and password for an IMEI; the same user again for a known IMEI. */
    private Object register(Map<String, String> fields) throws Refusal {
        String imei = fields.get("imei");
        if (imei == null || imei.isEmpty()) throw new Refusal(400, "imei missing");
        String userId = userByImei.get(imei);
        if (userId == null) {
            userId = String.valueOf(1000 + userByImei.size());
            userByImei.put(imei, userId);
            passwordByUser.put(userId, randomHex());
        }
        Map<String, String> user = new HashMap<>();
        user.put("userId", userId);
        user.put("password", passwordByUser.get(userId));
        return user;
    }

    /** A token when the secret signs "POST+/v1/users/{id}/token+{timestamp}" with the user's password. */
    private Object token(String userId, Map<String, String> fields) throws Exception {
        String password = passwordByUser.get(userId);
        String timestamp = fields.getOrDefault("timestamp", "");
        String secret = fields.getOrDefault("secret", "");
        if (password == null) throw new Refusal(401, "unknown user");
        if (!timestamp.matches("\\d+") || Math.abs(now() - Long.parseLong(timestamp)) > TIMESTAMP_WINDOW)
            throw new Refusal(401, "timestamp not current");
        String expected = hmac("POST+/v1/users/" + userId + "/token+" + timestamp, password);
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), secret.getBytes(StandardCharsets.UTF_8)))
            throw new Refusal(401, "bad signature");
        String token = randomHex();
        userByToken.put(token, userId);
        tokenExpiry.put(token, now() + TOKEN_LIFETIME);
        return Collections.singletonMap("token", token);
    }

    /** GET v1/contacts/search?user_id&query[&page]: one page of the number's names and the page count. */
    private Object search(HttpExchange exchange, Map<String, String> fields) throws Refusal {
        String token = exchange.getRequestHeaders().getFirst("token");
        if (tokenExpiry.getOrDefault(token, 0L) < now() || !userByToken.get(token).equals(fields.get("user_id")))
            throw new Refusal(401, "token refused");
        String phone = fields.get("query");
        if (phone == null) throw new Refusal(400, "query missing");
        int page = Integer.parseInt(fields.getOrDefault("page", "1"));
        int pageSize = data.get("pageSize").getAsInt();
        // The app sends international numbers without their "+" (966501234567); the data holds them with it.
        JsonElement known = data.getAsJsonObject("names").get(phone.startsWith("+") ? phone : "+" + phone);
        JsonArray names = known == null ? new JsonArray() : known.getAsJsonArray();
        JsonArray persons = new JsonArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < Math.min(names.size(), page * pageSize); i++) {
            JsonObject person = names.get(i).getAsJsonObject().deepCopy();
            person.addProperty("phone", phone);
            persons.add(person);
        }
        JsonObject answer = new JsonObject();
        answer.add("personModels", persons);
        answer.addProperty("pages", (names.size() + pageSize - 1) / pageSize);
        return answer;
    }

    /** GET v1/ip: the country of the requester's address, from the address table. */
    private Object country(HttpExchange exchange, Map<String, String> fields) throws Exception {
        InetAddress address = exchange.getRemoteAddress().getAddress();
        for (JsonElement row : data.getAsJsonArray("addresses")) {
            JsonObject entry = row.getAsJsonObject();
            if (inNetwork(address, entry.get("network").getAsString()))
                return Collections.singletonMap("countryCode", entry.get("country").getAsString());
        }
        throw new Refusal(404, "no country for " + address.getHostAddress());
    }

    static boolean inNetwork(InetAddress address, String network) throws IOException {
        String[] parts = network.split("/");
        byte[] net = InetAddress.getByName(parts[0]).getAddress();
        byte[] bytes = address.getAddress();
        if (net.length != bytes.length) return false;
        for (int bit = 0; bit < Integer.parseInt(parts[1]); bit++) {
            if (((net[bit / 8] ^ bytes[bit / 8]) & (0x80 >> (bit % 8))) != 0) return false;
        }
        return true;
    }

    /** The query string's fields, and a form body's. */
    private static Map<String, String> fields(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String form : new String[] {query, body}) {
            if (form == null || form.isEmpty()) continue;
            for (String pair : form.split("&")) {
                String[] keyValue = pair.split("=", 2);
                fields.put(URLDecoder.decode(keyValue[0], "UTF-8"),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
        }
        return fields;
    }

    private static String hmac(String data, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private String randomHex() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
