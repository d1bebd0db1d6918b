/*
 * Stand-in for the app's REST server (the endpoints of bbs MobileService and ConsoleService that
 * the app reaches) and for the Qiniu form-upload host, which can't be had here. A plain JDK
 * HttpServer on 127.0.0.1 and a free port; the seed data is stub-server.json beside it (with
 * seed-config.png, the picture of the seed recommended configs), and what is saved stays in memory
 * for the life of the server. The app is pointed at it with the system property lanvaro.server.url
 * (read in BaseAppModule), e.g. System.setProperty("lanvaro.server.url", StubServer.start()).
 */
package com.lanvaro.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {

    /** RespStatus.status values; 200 is what the app checks for, 401 asks for a login (p50 MainViewModel). */
    private static final int OK = 200, BAD_REQUEST = 400, UNAUTHORIZED = 401, NOT_FOUND = 404;
    /** Seconds an upload token stays valid; the app keeps one for its whole life. */
    private static final long UPLOAD_TOKEN_LIFE = 24 * 3600;
    private static final String BUCKET = "stub";

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final String base;
    private final byte[] secret = new byte[20];
    private final String accessKey = UUID.randomUUID().toString().replace("-", "");
    private final Map<String, String> accounts = new HashMap<>(); // login token -> account
    private final Map<String, byte[]> files = new HashMap<>();   // key -> stored bytes
    private final Set<String> likes = new HashSet<>();           // account + " " + config id
    private int lastId;

    /** Starts a server on a free loopback port and returns its base URL, e.g. "http://127.0.0.1:40123/". */
    public static String start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        StubServer server = new StubServer("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        http.createContext("/", server::handle);
        http.start(); // no executor: one thread takes the requests in turn, so the state needs no locks
        return server.base;
    }

    private StubServer(String base) throws IOException {
        this.base = base;
        new SecureRandom().nextBytes(secret);
        try (InputStreamReader reader = new InputStreamReader(
                StubServer.class.getResourceAsStream("/stub-server.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> file : seed.getAsJsonObject("files").entrySet()) {
            files.put(file.getKey(), file.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        files.put("seed-config.png", StubServer.class.getResourceAsStream("/seed-config.png").readAllBytes());
        for (JsonElement config : seed.getAsJsonArray("keyboards")) {
            lastId = Math.max(lastId, config.getAsJsonObject().get("id").getAsInt());
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String account = accounts.get(exchange.getRequestHeaders().getFirst("Authorization"));
        try {
            if ("POST".equals(exchange.getRequestMethod()) && "/".equals(path)) {
                upload(exchange);
                return;
            }
            if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                send(exchange, 200, "application/octet-stream", files.get(path.substring(7)));
                return;
            }
            JsonObject answer;
            switch (path) {
                case "/console/v1/users/loginWeb": answer = login(body(exchange)); break;
                case "/mobile/v1/keyboard/getKeyboard": answer = keyboards(query, account); break;
                case "/mobile/v1/keyboard/saveKeyboard": answer = saveKeyboard(body(exchange), account); break;
                case "/mobile/v1/keyboard/likeKeyboard": answer = like(body(exchange), account); break;
                case "/mobile/v1/gameType/getAppGameTypeList":
                    answer = ok(page(filter("gameTypes", query, "driveType"), query));
                    break;
                case "/console/v1/utils/getQiNiuToken": answer = account == null ? loginFirst() : ok(new JsonPrimitive(uploadToken())); break;
                case "/mobile/v1/version/getLastVersion": answer = lastVersion("versions", query); break;
                case "/mobile/v1/versionFirmware/getLastVersion": answer = lastVersion("firmwareVersions", query); break;
                case "/mobile/v1/question/getQuestionSortList": answer = ok(sortTree(query.getOrDefault("parentId", "0"))); break;
                case "/mobile/v1/question/getQuestionList":
                    answer = ok(page(filter("questions", query, "id", "deviceType", "questionSort", "questionName"), query));
                    break;
                case "/mobile/v1/nowCircle/getAppNowCircleList": answer = ok(page(filter("circles", query, "id"), query)); break;
                case "/mobile/v1/now/saveNow": answer = saveNow(body(exchange), account); break;
                case "/mobile/v1/points/save": answer = savePoints(query, account); break;
                default:
                    send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                    return;
            }
            send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            // a body or parameter the server can't read: a bad request, answered in RespStatus form
            JsonObject answer = status(BAD_REQUEST, "bad request: " + e);
            send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- endpoints

    /** A plain sign-in stand-in: any account with a password signs in and gets a fresh token. */
    private JsonObject login(JsonObject body) {
        String account = string(body, "account");
        if (account.isEmpty() || string(body, "pwd").isEmpty()) {
            return status(BAD_REQUEST, "account and password are required");
        }
        String token = UUID.randomUUID().toString();
        accounts.put(token, account);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return ok(data);
    }

    private JsonObject keyboards(Map<String, String> query, String account) {
        JsonArray found = filter("keyboards", query, "id", "userName", "status", "type", "driveType", "keyboardName");
        JsonArray list = new JsonArray();
        for (JsonElement element : found) {
            JsonObject config = element.getAsJsonObject().deepCopy();
            config.addProperty("isLiked", likes.contains(account + " " + string(config, "id")) ? 1 : 0);
            // A seed config names its picture by a file kept here; it is served from here
            for (String field : new String[]{"backgroundUrl", "imageUrl"}) {
                if (files.containsKey(string(config, field))) config.addProperty(field, base + "files/" + string(config, field));
            }
            list.add(config);
        }
        return ok(page(list, query));
    }

    private JsonObject saveKeyboard(JsonObject config, String account) {
        if (account == null) return loginFirst();
        config.addProperty("id", String.valueOf(++lastId));
        config.addProperty("userName", account);
        config.addProperty("liked", 0);
        seed.getAsJsonArray("keyboards").add(config);
        return ok(config);
    }

    private JsonObject like(JsonObject body, String account) {
        if (account == null) return loginFirst();
        JsonObject config = find("keyboards", "id", string(body, "contentId"));
        if (config == null) return status(NOT_FOUND, "no such config");
        if (!likes.add(account + " " + string(config, "id"))) return status(BAD_REQUEST, "already liked");
        config.addProperty("liked", config.get("liked").getAsInt() + 1);
        return ok(config.get("liked"));
    }

    /** The newest entry (highest versionCode) of the given type, its downloadUrl pointing here. */
    private JsonObject lastVersion(String table, Map<String, String> query) {
        JsonObject newest = null;
        for (JsonElement element : filter(table, query, "type")) {
            JsonObject entry = element.getAsJsonObject();
            if (newest == null || entry.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                newest = entry;
            }
        }
        if (newest == null) return status(NOT_FOUND, "no version for type " + query.get("type"));
        JsonObject version = newest.deepCopy();
        version.addProperty("downloadUrl", base + "files/" + version.remove("file").getAsString());
        return ok(version);
    }

    /** The FAQ categories under parentId, each with its own children. */
    private JsonArray sortTree(String parentId) {
        JsonArray level = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("questionSorts")) {
            JsonObject sort = element.getAsJsonObject();
            if (parentId.equals(string(sort, "parentId"))) {
                JsonObject node = sort.deepCopy();
                node.add("children", sortTree(string(sort, "sortId")));
                level.add(node);
            }
        }
        return level;
    }

    private JsonObject saveNow(JsonObject moment, String account) {
        if (account == null) return loginFirst();
        if (find("circles", "id", string(moment, "nowCircleId")) == null) return status(NOT_FOUND, "no such circle");
        moment.addProperty("id", String.valueOf(++lastId));
        moment.addProperty("account", account);
        table("moments").add(moment);
        return ok(moment);
    }

    private JsonObject savePoints(Map<String, String> query, String account) {
        if (account == null) return loginFirst();
        if (query.getOrDefault("code", "").isEmpty()) return status(BAD_REQUEST, "code is required");
        JsonObject record = new JsonObject();
        record.addProperty("account", account);
        record.addProperty("code", query.get("code"));
        table("points").add(record);
        return ok(record);
    }

    // ---- Qiniu-style upload: token = accessKey:sign:policy, sign = HMAC-SHA1 of the encoded policy

    private String uploadToken() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", BUCKET);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + UPLOAD_TOKEN_LIFE);
        String encoded = base64(gson.toJson(policy).getBytes(StandardCharsets.UTF_8));
        return accessKey + ":" + base64(hmac(encoded)) + ":" + encoded;
    }

    /** Multipart form: token, optional key, file. Stores the file and answers {"key", "hash"}. */
    private void upload(HttpExchange exchange) throws IOException {
        Map<String, byte[]> form = multipart(exchange);
        String error = tokenError(new String(form.getOrDefault("token", new byte[0]), StandardCharsets.UTF_8));
        if (error == null && !form.containsKey("file")) error = "file is required";
        JsonObject answer = new JsonObject();
        if (error != null) {
            answer.addProperty("error", error);
            send(exchange, error.endsWith("token") ? 401 : 400, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] file = form.get("file");
        String hash = etag(file);
        // Without a key the file is stored under its hash, as Qiniu does
        String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : hash;
        // Overwrites any file under the key; with a bucket-only scope like this token's, Qiniu
        // refuses different content under an existing key.
        files.put(key, file);
        answer.addProperty("key", key);
        answer.addProperty("hash", hash);
        exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** Why an upload token is refused, or null when it is one of ours and still valid. */
    private String tokenError(String token) {
        String[] parts = token.split(":");
        if (parts.length != 3 || !parts[0].equals(accessKey) || !parts[1].equals(base64(hmac(parts[2])))) {
            return "bad token";
        }
        JsonObject policy = JsonParser.parseString(
                new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        return policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000 ? "expired token" : null;
    }

    /** Qiniu's etag of a file of up to 4 MB: 0x16 then the SHA-1 of the bytes, URL-safe Base64. */
    private static String etag(byte[] data) {
        // Always one block with prefix 0x16; for files over 4 MB Qiniu instead uses prefix 0x96
        // and the SHA-1 of each 4 MB block's SHA-1.
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] tagged = new byte[21];
            tagged[0] = 0x16;
            System.arraycopy(sha1, 0, tagged, 1, 20);
            return base64(tagged);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, byte[]> parts = new HashMap<>();
        if (type == null || !type.contains("boundary=")) return parts;
        byte[] delimiter = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2; // past the delimiter and its CRLF (or "--")
            int next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                byte[] value = new byte[next - 2 - (headersEnd + 4)]; // the part ends with CRLF before the delimiter
                System.arraycopy(body, headersEnd + 4, value, 0, value.length);
                parts.put(name, value);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- tables, filters and pages

    private JsonArray table(String name) {
        if (!seed.has(name)) seed.add(name, new JsonArray());
        return seed.getAsJsonArray(name);
    }

    private JsonObject find(String table, String field, String value) {
        for (JsonElement element : table(table)) {
            if (value.equals(string(element.getAsJsonObject(), field))) return element.getAsJsonObject();
        }
        return null;
    }

    /** The rows that match every given filter; a field ending in "Name" matches on a part of it. */
    private JsonArray filter(String table, Map<String, String> query, String... fields) {
        JsonArray found = new JsonArray();
        rows:
        for (JsonElement element : table(table)) {
            for (String field : fields) {
                String wanted = query.get(field);
                if (wanted == null) continue;
                String value = string(element.getAsJsonObject(), field);
                if (field.endsWith("Name") ? !value.contains(wanted) : !value.equals(wanted)) continue rows;
            }
            found.add(element);
        }
        return found;
    }

    /** CommonList: the pageNum-th page (from 1) of pageSize rows, and whether another follows. */
    private static JsonObject page(JsonArray rows, Map<String, String> query) {
        int pageNum = Math.max(1, Integer.parseInt(query.getOrDefault("pageNum", "1")));
        int pageSize = Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", "10")));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNum", pageNum);
        page.addProperty("hasNextPage", rows.size() > pageNum * pageSize);
        page.add("list", list);
        return page;
    }

    // ---- requests and answers

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    private static String string(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject ok(JsonElement content) {
        JsonObject answer = status(OK, "success");
        answer.add("content", content);
        return answer;
    }

    private static JsonObject loginFirst() {
        return status(UNAUTHORIZED, "please log in");
    }

    private static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
