// Stand-in for the app's HTTP backend (the real gateway can't be had). A local server on
// 127.0.0.1 built on the JDK's com.sun.net.httpserver: it checks each request's signature, decodes
// the "data" field (MsnKit's encoding: Base64 of the JSON; sign = hex SHA-256 of the sign string),
// resolves the token, and answers in the app's envelope {"ecode","msg","data"} from the in-memory
// State seeded from stubs/server/seed.json. Each area adds its endpoints as small handlers in an
// Endpoints class listed in start().
package com.syvofen.tenet.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** ecode values, as the app reads them (com.deliyun.community.http.bean.ResponseStatusCode). */
    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;
    public static final int NOT_LOGIN = 401;
    public static final int LOGIN_TIMEOUT = 402;
    public static final int BAD_SIGN = 403;
    public static final int NO_SUCH_METHOD = 404;

    /** A handler answers one endpoint with the reply's data (null for none). */
    public interface Handler {
        Object handle(ApiRequest request) throws ApiException;
    }

    /** One area's endpoints. */
    public interface Endpoints {
        void register(StandInServer server);
    }

    private final HttpServer http;
    private final State state;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();
    /** Requests being answered, and answered so far, so a caller can wait for the app's calls. */
    private final java.util.concurrent.atomic.AtomicInteger open = new java.util.concurrent.atomic.AtomicInteger();
    private final java.util.concurrent.atomic.AtomicInteger answered = new java.util.concurrent.atomic.AtomicInteger();

    private StandInServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
    }

    /** Starts on 127.0.0.1 with a free port and the seed file. */
    public static StandInServer start() throws IOException {
        return start(0, State.load());
    }

    public static StandInServer start(int port, State state) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer server = new StandInServer(http, state);
        new AccountEndpoints().register(server);
        new MainEndpoints().register(server);
        new VisitorEndpoints().register(server);
        new HouseEndpoints().register(server);
        new SettingsEndpoints().register(server);
        new MessageEndpoints().register(server);
        new DoorEndpoints().register(server);
        new FeeEndpoints().register(server);
        new PropertyEndpoints().register(server);
        new LiftEndpoints().register(server);
        new TempPassEndpoints().register(server);
        new House2Endpoints().register(server);
        new FaceEndpoints().register(server);
        new CarEndpoints().register(server);
        new ParkingEndpoints().register(server);
        new WorkOrderEndpoints().register(server);
        new MonitoringEndpoints().register(server);
        new CallEndpoints().register(server);
        http.createContext("/", server::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        state.baseUrl = server.url();
        return server;
    }

    /** The root URL the app's base URL is set to, e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Adds an endpoint. The name is the path after the directory: "getUserInfo" for
     * /personal2/getUserInfo, "app/personal/login" for /apis/app/personal/login.
     * A handler that needs login gets the token's user in request.user.
     */
    public void on(String name, boolean login, Handler handler) {
        handlers.put(name, handler);
        needsLogin.put(name, login);
    }

    /** How many requests were answered; negative while one is being answered. */
    public int answered() {
        return open.get() > 0 ? -1 : answered.get();
    }

    private void serve(HttpExchange exchange) throws IOException {
        open.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] file = state.files.get(path.substring("/files/".length()));
                reply(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file,
                        path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png");
                return;
            }
            if (path.startsWith("/pages/")) {
                // the web pages the app's links name: a plain page naming its path
                String page = "<html><head><title>" + path.substring("/pages/".length()) + "</title></head><body><p>"
                        + path + (exchange.getRequestURI().getQuery() == null ? "" : "?" + exchange.getRequestURI().getQuery())
                        + "</p></body></html>";
                reply(exchange, 200, page.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
                return;
            }
            reply(exchange, 200, envelope(answer(exchange, path)).replace("{server}", url()).getBytes(StandardCharsets.UTF_8),
                    "application/json;charset=utf-8");
        } catch (Exception e) {
            reply(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        } finally {
            answered.incrementAndGet();
            open.decrementAndGet();
        }
    }

    private Object[] answer(HttpExchange exchange, String path) throws IOException {
        // "/personal2/getUserInfo" -> "getUserInfo"; "/apis/app/personal/login" -> "app/personal/login"
        String trimmed = path.startsWith("/") ? path.substring(1) : path;
        int slash = trimmed.indexOf('/');
        String name = slash < 0 ? trimmed : trimmed.substring(slash + 1);
        Handler handler = handlers.get(name);
        if (handler == null) {
            return new Object[]{NO_SUCH_METHOD, "no such method: " + name, null};
        }
        ApiRequest request = FormData.read(exchange);
        request.name = name;
        request.state = state;
        String token = header(exchange, "token");
        String signText = "tp=" + header(exchange, "tp") + "&ver=" + header(exchange, "ver")
                + "&times=" + header(exchange, "times") + "&reqid=" + header(exchange, "reqid")
                + "&token=" + token + "&data=" + request.rawData;
        if (!sha256Hex(signText).equals(header(exchange, "sign"))) {
            return new Object[]{BAD_SIGN, "签名错误", null};
        }
        request.params = decodeData(request.rawData);
        request.token = token;
        synchronized (state) {
            try {
                if (needsLogin.get(name)) {
                    request.user = state.userForToken(token);
                }
                return new Object[]{SUCCESS, "成功", handler.handle(request)};
            } catch (ApiException e) {
                return new Object[]{e.code, e.getMessage(), null};
            }
        }
    }

    /** MsnKit.method02 reversed: Base64 -> JSON object ({} when absent). */
    static JsonObject decodeData(String data) {
        if (data == null || data.isEmpty()) {
            return new JsonObject();
        }
        String json = new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8);
        JsonElement element = JsonParser.parseString(json);
        if (element.isJsonObject()) {
            return element.getAsJsonObject();
        }
        // A JSON array payload (e.g. sortHouseMember) is handed on under "list".
        JsonObject wrapper = new JsonObject();
        wrapper.add("list", element);
        return wrapper;
    }

    static String envelope(Object[] answer) {
        JsonObject root = new JsonObject();
        root.addProperty("ecode", (Integer) answer[0]);
        root.addProperty("msg", (String) answer[1]);
        Object data = answer[2];
        root.add("data", data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : State.GSON.toJsonTree(data));
        return root.toString();
    }

    static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static void reply(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
