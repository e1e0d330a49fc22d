package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's back end, which can't be had here: a small HTTP server on the loopback
 * address (JDK HttpServer) that serves the paths the app's API interfaces name, keeps its state in
 * memory and computes each answer from the request. Each part of the back end registers its paths in
 * its own class (see {@link #start}). The start command and the tests run it and point the app's
 * base-URL setting at it.
 */
public final class StandInServer implements AutoCloseable {

    /** One request: method, path, query and body, as the handlers read them. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final String body;
        public final HttpExchange exchange;

        Request(HttpExchange ex) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public JsonObject json() {
            JsonObject o = body.isEmpty() ? null : GSON.fromJson(body, JsonObject.class);
            return o == null ? new JsonObject() : o;
        }
    }

    /** An answer: status and body, JSON unless a type is given (response headers may be added to the exchange). */
    public static final class Reply {
        public final int status;
        public final byte[] body;
        public final String contentType;

        public Reply(int status, Object body) {
            this(status, (body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8), "application/json");
        }

        public Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    public interface Handler {
        Reply handle(Request request) throws IOException;
    }

    public static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    private StandInServer(HttpServer server) {
        this.server = server;
    }

    public static StandInServer start(int port) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer standIn = new StandInServer(s);
        s.createContext("/", standIn::dispatch);
        ConfigApi.register(standIn);
        LoyaltyApi.register(standIn);
        LoyaltyHomeApi.register(standIn);
        LoginApi.register(standIn);
        PagesApi.register(standIn);
        RiderApi.register(standIn);
        MenuApi.register(standIn);
        PromotionApi.register(standIn);
        LuckyDrawApi.register(standIn);
        CheckoutApi.register(standIn);
        PaymentApi.register(standIn);
        AddressApi.register(standIn);
        HomeApi.register(standIn);
        s.start();
        return standIn;
    }

    /**
     * Registers a handler for "METHOD /path" (the path as the app's API interface names it); a path
     * ending in "/*" takes every path under it (an id in the path).
     */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " /" + path.replaceFirst("^/", ""), handler);
    }

    /** Answers "METHOD /path" ms later than it would, as a slow service does. */
    public void slow(String method, String path, long ms) {
        Handler handler = routes.get(method + " /" + path);
        route(method, path, request -> {
            java.util.concurrent.locks.LockSupport.parkNanos(ms * 1_000_000);
            return handler.handle(request);
        });
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request request = new Request(ex);
            Handler h = routes.get(request.method + " " + request.path);
            for (Map.Entry<String, Handler> route : routes.entrySet()) {
                String key = route.getKey();
                if (h == null && key.endsWith("/*") && (request.method + " " + request.path).startsWith(key.substring(0, key.length() - 1))) {
                    h = route.getValue();
                }
            }
            reply = h == null ? new Reply(404, error(404, "No such path: " + request.path)) : h.handle(request);
        } catch (RuntimeException e) {
            reply = new Reply(500, error(500, String.valueOf(e)));
        }
        byte[] body = reply.body;
        ex.getResponseHeaders().add("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A data file of stubs/backend/data, as JSON. */
    /** The clock of the stores' country, on which every part reads their hours. */
    static final java.time.ZoneId STORES_ZONE = java.time.ZoneId.of("Asia/Kuwait");

    public static JsonObject data(String fileName) {
        java.nio.file.Path file = java.nio.file.Paths.get(System.getProperty("user.dir"), "stubs", "backend", "data", fileName);
        try (java.io.Reader in = java.nio.file.Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    public static JsonObject error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", status);
        o.addProperty("message", message);
        return o;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
