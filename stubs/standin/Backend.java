// Stand-in for the app's backend (an outside server): a small HTTP server on loopback with in-memory
// state, answering the endpoints of Api.java that the app's Retrofit clients call, in the app's
// envelope {"error_code","message","data"}. Other endpoints are added with route(...).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {
    /** An endpoint: gets the JSON body (plus query parameters) and the calling driver, returns data. */
    public interface Handler {
        Object handle(JsonObject body, Driver driver);
    }

    /** Thrown by a handler to answer an error envelope. */
    public static final class Failure extends RuntimeException {
        public final String code;

        public Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final String TOKEN_INVALID = "4010";
    static final long CODE_TTL_MS = 5 * 60 * 1000L;

    private static final class Route {
        final Handler handler;
        final boolean needsDriver;

        Route(Handler handler, boolean needsDriver) {
            this.handler = handler;
            this.needsDriver = needsDriver;
        }
    }

    private static final class Code {
        final String value;
        final long expiresAt;

        Code(String value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Driver> driversByPhone = new LinkedHashMap<>();
    private final Map<String, Driver> driversByToken = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    /** The drivers' records, departments and quit applications, and the pictures uploaded. */
    public final Information information = new Information();

    private final Map<String, Integer> hits = new HashMap<>();
    /** The orders of all drivers. */
    public final Orders orders = new Orders();
    /** The main screen's and work panel's state. */
    public final MainWork work = new MainWork();
    /** The verification steps' submissions, the company tree and the reviewer's answers. */
    public final Auth auth = new Auth();
    /** The drivers' wallets. */
    public final Wallets wallets = new Wallets();
    private String callerToken; // token of the request being handled (dispatch holds the lock)
    private long clockOffset;
    private int nextId = 10001;
    private HttpServer server;
    private ExecutorService executor;
    /** The order socket stand-in, sharing this backend's drivers and orders. */
    public OrderSocket socket;

    public static Backend start() {
        Backend b = new Backend();
        b.registerLoginRoutes();
        b.registerFeedbackRoutes();
        b.registerBannerRoutes();
        PointMall.register(b);
        Invitations.register(b);
        SelfSigning.register(b);
        Orders.register(b);
        Cars.register(b);
        Auth.register(b);
        Information.register(b);
        MapAreas.register(b);
        b.work.register(b);
        Wallets.register(b);
        b.socket = OrderSocket.start(b);
        Trips.register(b);
        try {
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot bind", e);
        }
        b.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::serve);
        b.server.createContext("/files/", b.information::serveFile);
        b.server.createContext("/img/", PointMall.of(b)::serveImage);
        b.server.createContext("/h5Web/", Backend::servePage);
        // The dispatcher thread inherits daemon status from the thread that starts the server.
        Thread starter = new Thread(b.server::start, "standin-backend-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return b;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Adds an endpoint that needs a valid token; path is relative to the base URL, as in Api.java. */
    public synchronized void route(String path, Handler h) {
        routes.put(path, new Route(h, true));
    }

    /** Adds an endpoint that answers without a token (driver is null unless a valid one is sent). */
    public synchronized void routeOpen(String path, Handler h) {
        routes.put(path, new Route(h, false));
    }

    public synchronized Driver addDriver(String phone, String name, String password, int auditStatus) {
        int id = nextId++;
        Driver d = new Driver(String.valueOf(id), phone, name, password, auditStatus,
                String.format("SC%08d", id), Integer.toString(id * 7919, 36).toUpperCase(), now());
        driversByPhone.put(phone, d);
        return d;
    }

    public synchronized Driver driver(String phone) {
        return driversByPhone.get(phone);
    }

    /** The driver logged in with the token, or null. */
    public synchronized Driver driverByToken(String token) {
        return token == null ? null : driversByToken.get(token);
    }

    public synchronized List<Driver> drivers() {
        return new ArrayList<>(driversByPhone.values());
    }

    /** How many requests reached the path so far. */
    public synchronized int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    /** The last SMS code issued for a phone (what the SMS would have delivered), or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Moves this server's clock forward, e.g. past a code's expiry. */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    public synchronized long millis() {
        return System.currentTimeMillis() + clockOffset;
    }

    public String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis()));
    }

    // ---- login endpoints ----

    private void registerLoginRoutes() {
        routeOpen("driver-auth-api/driver/phone_verify_code", (body, caller) -> {
            String phone = str(body, "phone");
            // A logged-in driver may also ask for a code to a new number (changing the phone).
            if (driversByPhone.get(phone) == null && caller == null) {
                throw new Failure("40004", "无司机信息");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(phone, new Code(code, millis() + CODE_TTL_MS));
            lastCodes.put(phone, code);
            return null;
        });
        routeOpen("driver-auth-api/driver/login/phone_account", (body, caller) -> {
            String phone = str(body, "phone");
            if (driversByPhone.get(phone) == null) {
                throw new Failure("40004", "无司机信息");
            }
            Code code = codes.get(phone);
            if (code == null || millis() > code.expiresAt) {
                codes.remove(phone);
                throw new Failure("40002", "验证码已过期，请重新获取");
            }
            if (!code.value.equals(str(body, "code"))) {
                throw new Failure("40001", "验证码错误");
            }
            codes.remove(phone);
            return login(driversByPhone.get(phone));
        });
        routeOpen("driver-auth-api/driver/login/password", (body, caller) -> {
            Driver d = driversByPhone.get(str(body, "phone"));
            if (d == null || d.password == null || !d.password.equals(str(body, "password"))) {
                throw new Failure("40003", "账号或密码错误");
            }
            return login(d);
        });
        route("service-member/member/info/detail", (body, caller) -> {
            String type = str(body, "memberType");
            return caller.memberInfo(type.matches("\\d+") ? Integer.parseInt(type) : 2, now());
        });
        route("driver-auth-api/push/unbind_push_token", (body, caller) -> endCallerToken());
        route("driver-auth-api/driver/logout", (body, caller) -> endCallerToken());
        // The caller moves to a new number whose code it got; the session ends (log in again).
        route("driver-auth-api/driver/basic/phone_change_binding", (body, caller) -> {
            String phone = str(body, "newPhone");
            Code code = codes.get(phone);
            if (code == null || millis() > code.expiresAt || !code.value.equals(str(body, "verifyCode"))) {
                throw new Failure("40001", "验证码错误");
            }
            Driver holder = driversByPhone.get(phone);
            if (holder != null && holder != caller) {
                throw new Failure("40007", "该手机号已被其他司机使用");
            }
            codes.remove(phone);
            driversByPhone.remove(caller.phone);
            caller.phone = phone;
            driversByPhone.put(phone, caller);
            return endCallerToken();
        });
    }

    // ---- banner notices (interview training, health care) and the H5 pages they open ----

    private final Map<String, List<Map<String, Object>>> banners = new HashMap<>();

    /** Adds a notice to the list of a banner position, e.g. driver_Interview_training. */
    public synchronized void addBanner(String position, String title, String imgUrl, String linkUrl) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", title);
        item.put("imgUrl", imgUrl);
        item.put("linkUrl", linkUrl);
        item.put("createTime", now());
        banners.computeIfAbsent(position, k -> new ArrayList<>()).add(item);
    }

    private void registerBannerRoutes() {
        // One page (pageNum from 1, pageSize 10 unless given) of the position's notices.
        routeOpen("service-order-driver/common/get/banner", (body, caller) -> {
            List<Map<String, Object>> all = banners.getOrDefault(str(body, "position"), new ArrayList<>());
            int size = str(body, "pageSize").isEmpty() ? 10 : Integer.parseInt(str(body, "pageSize"));
            int from = (str(body, "pageNum").isEmpty() ? 0 : Integer.parseInt(str(body, "pageNum")) - 1) * size;
            return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        });
    }

    /** The H5 front end (an outside server): a plain page that shows the route it was opened at. */
    private static void servePage(HttpExchange ex) throws IOException {
        byte[] out = ("<html><head><meta charset=\"utf-8\"><title>H5</title></head><body><h3 id=\"route\"></h3>"
                + "<script>document.getElementById('route').textContent = location.hash.substring(1);</script>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- feedback endpoints ----

    private final List<Map<String, Object>> suggestions = new ArrayList<>();

    private void registerFeedbackRoutes() {
        route("service-order-driver/suggestion/save", (body, caller) -> {
            Map<String, Object> s = new LinkedHashMap<>();
            String time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date(millis()));
            s.put("id", suggestions.size() + 1);
            s.put("content", str(body, "content"));
            s.put("tag", str(body, "tag"));
            s.put("driverId", caller.id);
            s.put("serviceNo", caller.serviceCardNo);
            s.put("phone", caller.phone);
            s.put("createBy", caller.name);
            s.put("createTime", time);
            s.put("updateBy", caller.name);
            s.put("updateTime", time);
            s.put("remark", "");
            s.put("replyContent", "");
            suggestions.add(s);
            return true;
        });
        // The caller's own suggestions, newest first.
        route("service-order-driver/suggestion/getList", (body, caller) -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> s : suggestions) {
                if (caller.id.equals(s.get("driverId"))) {
                    mine.add(0, s);
                }
            }
            return mine;
        });
    }

    /** Ends the token of the request being handled; later requests with it get 4010. Returns null. */
    public synchronized Object endCallerToken() {
        if (callerToken != null) {
            driversByToken.remove(callerToken);
        }
        return null;
    }

    private Map<String, Object> login(Driver d) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        driversByToken.put(token.toString(), d);
        return d.loginInfo(token.toString());
    }

    /** A body field as a string ("" when absent or null). */
    public static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            JsonObject body = parseBody(ex);
            String token = ex.getRequestHeaders().getFirst("token");
            synchronized (this) {
                hits.merge(path, 1, Integer::sum);
                Route route = routes.get(path);
                if (route == null) {
                    throw new Failure("404", "no such endpoint: " + path);
                }
                Driver caller = token == null ? null : driversByToken.get(token);
                if (route.needsDriver && caller == null) {
                    throw new Failure(TOKEN_INVALID, "登录已失效，请重新登录");
                }
                callerToken = caller == null ? null : token;
                Object data = route.handler.handle(body, caller);
                envelope.put("error_code", "0");
                envelope.put("message", "success");
                envelope.put("data", data);
            }
        } catch (Failure f) {
            envelope.put("error_code", f.code);
            envelope.put("message", f.getMessage());
            envelope.put("data", null);
        } catch (RuntimeException e) {
            envelope.put("error_code", "500");
            envelope.put("message", String.valueOf(e));
            envelope.put("data", null);
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The JSON object body, with query parameters added as string fields. The app's Java client
     * wraps the caller's fields as {"data": {...}, "common": {...}}: the handler gets "data".
     */
    private static JsonObject parseBody(HttpExchange ex) throws IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            return parseMultipart(raw, contentType.substring(contentType.indexOf("boundary=") + 9));
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        JsonObject body = new JsonObject();
        if (text.startsWith("{")) {
            body = JsonParser.parseString(text).getAsJsonObject();
            if (body.has("common") && body.has("data") && body.get("data").isJsonObject()) {
                body = body.getAsJsonObject("data");
            }
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                if (!key.isEmpty() && !body.has(key)) {
                    body.addProperty(key, value);
                }
            }
        }
        return body;
    }

    /**
     * A multipart form as a body: text parts as string fields; a file part as its bytes in Base64
     * under its name, with its file name under name + "_filename".
     */
    private static JsonObject parseMultipart(byte[] raw, String boundary) {
        JsonObject body = new JsonObject();
        String all = new String(raw, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2); // the part ends with CRLF
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                body.addProperty(name.group(1), java.util.Base64.getEncoder().encodeToString(bytes));
                body.addProperty(name.group(1) + "_filename", // sent as UTF-8 bytes
                        new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                body.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return body;
    }
}
