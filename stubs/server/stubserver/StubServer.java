// Stand-in for the app's backend (which cannot be had): a small HTTP server on 127.0.0.1 keeping
// its data in memory, loaded from stubs/server/seed/*.json at each start.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stub backend. {@code POST /api/<name>} (form-urlencoded or multipart) runs the handler routed
 * under that name and answers {stateCode, message, result}; {@code GET /files/<name>} serves an
 * upload or a file of stubs/server/files. Area modules (stubserver.StartApi, AccountApi, ...) add
 * their routes in a static {@code register(StubServer)}. Run standalone with {@code main}.
 */
public final class StubServer {

    /** Answers one call: {@code user} is the caller found by its token, null on open routes. */
    public interface Handler {
        Object handle(Map<String, String> p, JsonObject user) throws Exception;
    }

    /** A reply object; {@link #with} adds a top-level field beside stateCode, message and result. */
    public static final class Reply extends LinkedHashMap<String, Object> {
        public Reply with(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    public static final Gson GSON = new Gson();
    private static final String[] MODULES = {"StartApi", "AccountApi", "MyApi", "QuestionApi", "ExamApi", "StudyApi", "CourseApi", "CfaApi"};

    private final HttpServer http;
    private final File dir;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Set<String> visitors = new HashSet<>();
    private final JsonObject store = new JsonObject();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Random random = new Random();

    private StubServer(int port) throws IOException {
        dir = new File(System.getProperty("stub.dir", "stubs/server"));
        File[] seeds = new File(dir, "seed").listFiles((d, n) -> n.endsWith(".json"));
        if (seeds != null) {
            Arrays.sort(seeds);
            for (File f : seeds) {
                try (Reader r = new InputStreamReader(new java.io.FileInputStream(f), StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> e : new JsonParser().parse(r).getAsJsonObject().entrySet())
                        store.add(e.getKey(), e.getValue());
                }
            }
        }
        for (String name : MODULES) {
            try {
                Method m = Class.forName("stubserver." + name).getDeclaredMethod("register", StubServer.class);
                m.setAccessible(true);
                m.invoke(null, this);
            } catch (ClassNotFoundException absent) {
                // that area has no module yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + name, e);
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::api);
        http.createContext("/files/", this::file);
        http.start();
    }

    /** Starts a server on {@code port} (0 = a free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
        System.out.println("stub backend at " + s.baseUrl() + " (seed " + new File(s.dir, "seed").getAbsolutePath() + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- the API for the area modules ----

    /** Routes a call that needs a login: an unknown or missing token gets stateCode "9". */
    public void route(String name, Handler h) {
        routes.put(name, h);
    }

    /** Routes a call open to anyone: the handler's user is null when the token is unknown. */
    public void open(String name, Handler h) {
        routes.put(name, h);
        open.add(name);
    }

    /** Routes a call that a visitor (no token sent) makes too, with a null user; an unknown token gets "9". */
    public void visitor(String name, Handler h) {
        routes.put(name, h);
        visitors.add(name);
    }

    public static Reply ok(Object result) {
        return reply("success", "操作成功", result);
    }

    public static Reply ok(Object result, String message) {
        return reply("success", message, result);
    }

    public static Reply fail(String message) {
        return reply("1", message, null);
    }

    public static Reply reply(String stateCode, String message, Object result) {
        return new Reply().with("stateCode", stateCode).with("message", message).with("result", result);
    }

    /** The store's object under {@code key} (made empty if absent); changes last until stop. */
    public synchronized JsonObject data(String key) {
        if (!store.has(key)) store.add(key, new JsonObject());
        return store.getAsJsonObject(key);
    }

    /** The store's array under {@code key} (made empty if absent). */
    public synchronized JsonArray list(String key) {
        if (!store.has(key)) store.add(key, new JsonArray());
        return store.getAsJsonArray(key);
    }

    /** The first object of array {@code key} whose {@code field} equals {@code value}, or null. */
    public JsonObject find(String key, String field, String value) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** The seeded user with this token (null for an empty or unknown one). */
    public JsonObject user(String token) {
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    public JsonObject userByPhone(String phone) {
        return find("users", "phone", phone);
    }

    /** Gives {@code user} a fresh token (its old one stops working) and returns it. */
    public synchronized String newToken(JsonObject user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        user.addProperty("token", token);
        return token;
    }

    /** Makes a verification code for {@code key} (a phone, a captcha key), prints it and keeps it. */
    public String newCode(String key) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(key, code);
        System.out.println("[stub backend] verification code for " + key + ": " + code);
        return code;
    }

    /** The last code made for {@code key}, or null. */
    public String lastCode(String key) {
        return codes.get(key);
    }

    /** True when {@code code} is the last one made for {@code key}. */
    public boolean checkCode(String key, String code) {
        return code != null && code.equals(codes.get(key));
    }

    /** The URL of a served file (an upload or one of stubs/server/files). */
    public String fileUrl(String name) {
        return name == null || name.isEmpty() || name.startsWith("http") ? name : baseUrl() + "files/" + name;
    }

    // ---- HTTP ----

    private void api(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/".length());
        Object reply;
        try {
            Map<String, String> p = params(ex);
            Handler h = routes.get(name);
            JsonObject user = user(p.get("token"));
            if (h == null) reply = reply("404", "未知接口：" + name, null);
            else if (user == null && !open.contains(name) && !(visitors.contains(name) && p.getOrDefault("token", "").isEmpty())) reply = reply("9", "登录信息已过期，请重新登录", null);
            else synchronized (this) {
                reply = h.handle(p, user);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = reply("500", "服务器错误：" + e, null);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes = uploads.get(name);
        File f = new File(new File(dir, "files"), name);
        if (bytes == null && !name.contains("..") && f.isFile()) bytes = Files.readAllBytes(f.toPath());
        String type = Files.probeContentType(f.toPath());
        if (bytes == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (ex.getRequestURI().getRawQuery() != null) decodeForm(ex.getRequestURI().getRawQuery(), p);
        if (type != null && type.startsWith("multipart/")) multipart(body, type.substring(type.indexOf("boundary=") + 9), p);
        else decodeForm(new String(body, StandardCharsets.UTF_8), p);
        return p;
    }

    private static void decodeForm(String form, Map<String, String> p) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Reads a multipart form: fields into {@code p}, each file kept as an upload, its URL in {@code p}. */
    private void multipart(byte[] body, String boundary, Map<String, String> p) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher n = NAME.matcher(head), f = FILENAME.matcher(head);
            if (n.find()) {
                if (f.find()) {
                    String stored = Long.toHexString(random.nextLong()) + "_" + f.group(1);
                    uploads.put(stored, content);
                    p.put(n.group(1), fileUrl(stored));
                } else p.put(n.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
