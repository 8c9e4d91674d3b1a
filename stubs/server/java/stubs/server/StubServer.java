// Stands in for the app's backend, which can't be had: serves videos, moments, users (login by
// token, WeChat code or SMS code), per-user collects, feedback and the policy pages from
// stubs/server/data.json, and the media files it names, on 127.0.0.1.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class StubServer {
    static final int FILE_SIZE = 64 * 1024;
    private static final String GUEST = "guest";

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final JsonArray videos;
    private final JsonArray moments;
    private final JsonArray users;
    /** The "/files/..." names that data.json holds. */
    private final Set<String> files = new HashSet<>();
    /** token (or guest) -> "type:id" */
    private final Map<String, Set<String>> collects = new HashMap<>();
    /** phone -> the last SMS code sent to it */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    /** The texts of api/feedback, in the order received. */
    public final List<String> feedbacks = new ArrayList<>();

    private StubServer(int port) throws IOException {
        JsonObject data;
        try (Reader reader = new FileReader(new File("stubs/server/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        videos = data.getAsJsonArray("videos");
        moments = data.getAsJsonArray("moments");
        users = data.getAsJsonArray("users");
        collectFiles(data);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        api("/api/video/guide", this::guide);
        api("/api/moments", q -> page(moments, q));
        api("/api/search", this::search);
        api("/api/user/login", this::login);
        api("/api/collect/toggle", this::toggle);
        api("/api/collect/check", q -> new JsonPrimitive(userCollects(q).contains(key(q)) ? 1 : 2));
        api("/api/collect/count", q -> {
            JsonObject count = new JsonObject();
            count.addProperty("collectNum", userCollects(q).size());
            return count;
        });
        api("/api/user/wechat", q -> login(withToken(q, "wxCode", q.get("code"), "微信授权失败")));
        api("/api/sms/send", this::sendSms);
        api("/api/user/sms", this::smsLogin);
        for (Map.Entry<String, JsonElement> page : data.getAsJsonObject("pages").entrySet()) {
            server.createContext("/" + page.getKey(), ex -> html(ex, page.getValue().getAsString()));
        }
        api("/api/collect/list", this::collectList);
        api("/api/feedback", this::feedback);
        server.createContext("/files/", this::file);
        server.setExecutor(executor);
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** A call answered by a user-side error: code and message go into the envelope. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void api(String path, Function<Map<String, String>, JsonElement> handler) {
        server.createContext(path, ex -> {
            JsonObject body = new JsonObject();
            try {
                Map<String, String> q = query(ex);
                q.put("host", ex.getRequestHeaders().getFirst("Host"));
                JsonElement data;
                synchronized (this) {
                    data = handler.apply(q);
                }
                body.addProperty("code", 0);
                body.addProperty("msg", "ok");
                body.add("data", data);
            } catch (ApiError e) {
                body.addProperty("code", e.code);
                body.addProperty("msg", e.getMessage());
            } catch (RuntimeException e) {
                body.addProperty("code", 400);
                body.addProperty("msg", "bad request");
            }
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Copy of a record with its "/files/..." URLs made absolute for the asking host. */
    private static JsonObject absolute(JsonObject record, String host) {
        JsonObject copy = record.deepCopy();
        for (String field : new String[]{"videoUrl", "coverUrl", "imageUrl", "headimgurl"}) {
            if (copy.has(field) && copy.get(field).getAsString().startsWith("/")) {
                copy.addProperty(field, "http://" + host + copy.get(field).getAsString());
            }
        }
        return copy;
    }

    private static JsonObject records(JsonArray list, Map<String, String> q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) out.add(absolute(e.getAsJsonObject(), q.get("host")));
        JsonObject page = new JsonObject();
        page.add("records", out);
        return page;
    }

    /** The first live video. */
    private JsonElement guide(Map<String, String> q) {
        JsonArray one = new JsonArray();
        for (JsonElement v : videos) {
            if (v.getAsJsonObject().get("type").getAsInt() == 2) {
                one.add(v);
                break;
            }
        }
        return records(one, q);
    }

    private static JsonObject page(JsonArray list, Map<String, String> q) {
        int pageNo = Integer.parseInt(q.getOrDefault("pageNo", "1"));
        int pageSize = Integer.parseInt(q.getOrDefault("pageSize", "10"));
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < list.size() && i < pageNo * pageSize; i++) {
            out.add(list.get(i));
        }
        return records(out, q);
    }

    private JsonElement search(Map<String, String> q) {
        String type = q.getOrDefault("type", "");
        String keyword = q.getOrDefault("keyword", "");
        JsonArray found = new JsonArray();
        for (JsonElement e : videos) {
            JsonObject v = e.getAsJsonObject();
            if ((type.isEmpty() || v.get("type").getAsString().equals(type))
                    && v.get("title").getAsString().contains(keyword)) {
                found.add(v);
            }
        }
        return page(found, q);
    }

    /** The user of the call's token; null for no token (guest), ApiError for an unknown one. */
    private JsonObject user(Map<String, String> q) {
        String token = q.getOrDefault("token", "");
        for (JsonElement u : users) {
            if (u.getAsJsonObject().get("token").getAsString().equals(token)) {
                return absolute(u.getAsJsonObject(), q.get("host"));
            }
        }
        if (token.isEmpty()) return null;
        throw new ApiError(401, "token invalid");
    }

    private static JsonObject userJson(JsonObject user) {
        if (user == null) throw new ApiError(401, "token invalid");
        JsonObject out = new JsonObject();
        out.add("nickname", user.get("nickname"));
        out.add("headimgurl", user.get("headimgurl"));
        return out;
    }

    private JsonElement login(Map<String, String> q) {
        JsonObject user = user(q);
        JsonObject out = new JsonObject();
        out.addProperty("token", q.get("token"));
        out.add("user", userJson(user));
        return out;
    }

    private Set<String> userCollects(Map<String, String> q) {
        JsonObject user = user(q);
        String who = user == null ? GUEST : user.get("token").getAsString();
        return collects.computeIfAbsent(who, k -> new HashSet<>());
    }

    private static String key(Map<String, String> q) {
        return q.get("type") + ":" + q.get("id");
    }

    /** Collects or un-collects; answers the new state (1 collected, 2 not). */
    private JsonElement toggle(Map<String, String> q) {
        Set<String> set = userCollects(q);
        String key = key(q);
        if (set.remove(key)) return new JsonPrimitive(2);
        set.add(key);
        return new JsonPrimitive(1);
    }

    private void collectFiles(JsonElement e) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(entry -> collectFiles(entry.getValue()));
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(this::collectFiles);
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("/files/")) {
            files.add(e.getAsString());
        }
    }

    /** A video: deterministic bytes from its name; an image: a 48 px PNG of one colour from its name. */
    private static byte[] content(String name) throws IOException {
        if (name.endsWith(".mp4")) {
            byte[] bytes = new byte[FILE_SIZE];
            new Random(name.hashCode()).nextBytes(bytes);
            return bytes;
        }
        int[] pixels = new int[48 * 48];
        Arrays.fill(pixels, name.hashCode() & 0xFFFFFF);
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 48, 48, pixels, 0, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A file that data.json names, else 404; Range "bytes=a-b" or "bytes=a-" gets 206. */
    private void file(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!files.contains(path)) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] content = content(path);
        int from = 0;
        int to = content.length - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] parts = range.substring(6).split("-", -1);
            from = Integer.parseInt(parts[0]);
            if (!parts[1].isEmpty()) to = Math.min(to, Integer.parseInt(parts[1]));
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + content.length);
        }
        int length = to - from + 1;
        ex.getResponseHeaders().set("Content-Type", path.endsWith(".mp4") ? "video/mp4" : "image/png");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.sendResponseHeaders(status, length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(content, from, length);
        }
    }

    /** [q] with the token of the user whose [field] is [value]; ApiError [error] for none. */
    private Map<String, String> withToken(Map<String, String> q, String field, String value, String error) {
        for (JsonElement u : users) {
            if (new JsonPrimitive(value).equals(u.getAsJsonObject().get(field))) {
                q.put("token", u.getAsJsonObject().get("token").getAsString());
                return q;
            }
        }
        throw new ApiError(401, error);
    }

    /** "Sends" a new code to a user's phone: there is no SMS here, so it goes to the console. */
    private JsonElement sendSms(Map<String, String> q) {
        String phone = q.get("phone");
        withToken(q, "phone", phone, "手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return JsonNull.INSTANCE;
    }

    private JsonElement smsLogin(Map<String, String> q) {
        String phone = q.get("phone");
        if (!q.getOrDefault("code", "").equals(smsCodes.get(phone))) throw new ApiError(401, "验证码错误");
        return login(withToken(q, "phone", phone, "手机号未注册"));
    }

    /** The last code sent to [phone]: tests read it here, as a user reads the SMS. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    private static void html(HttpExchange ex, String page) throws IOException {
        byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The videos the user collected (collect type "1"), in data order. */
    private JsonElement collectList(Map<String, String> q) {
        Set<String> set = userCollects(q);
        JsonArray found = new JsonArray();
        for (JsonElement v : videos) {
            if (set.contains("1:" + v.getAsJsonObject().get("id").getAsString())) found.add(v);
        }
        return records(found, q);
    }

    private JsonElement feedback(Map<String, String> q) {
        feedbacks.add(q.get("content"));
        return null;
    }
}
