/*
 * Backend stand-in: the app's server is not part of this tree, so this small HTTP server on the
 * loopback address answers the app's protobuf requests (POST <path> with the request message's
 * bytes) from in-memory state seeded by data.json. A failure is answered with the headers
 * err-type, err-code and err-msg, as app.net.model.NetClient reads them. It also serves the app's
 * JSON config (GET cache/wuji_public/object, the config service's path) and placeholder images
 * (/img/<name>.png), and the web pages that the app opens (text/html, see WebEndpoints).
 */
package backend;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendServer {

    /** Answers one path. */
    public interface Endpoint {
        MessageLite handle(Call call) throws ApiError;
    }

    /** Answers one path with raw bytes: the outside services that speak JSON, and files. */
    public interface RawEndpoint {
        byte[] handle(Call call) throws ApiError;
    }

    /** A refusal, sent back as err-type / err-code / err-msg. */
    public static class ApiError extends Exception {
        public final int type;
        public final int code;

        public ApiError(int type, int code, String msg) {
            super(msg);
            this.type = type;
            this.code = code;
        }
    }

    /** Business refusals use this type; 9005 is the session's. */
    public static final int TYPE_BUSINESS = 1;
    public static final int TYPE_SESSION = 9005;

    /** One request: its path, body and session headers. */
    public static class Call {
        public final String path;
        public final byte[] body;
        public final Map<String, String> headers;
        /** The raw query string ("" when none) and the HTTP method, for the pages. */
        public String query = "";
        public String method = "POST";

        Call(String path, byte[] body, Map<String, String> headers) {
            this.path = path;
            this.body = body;
            this.headers = headers;
        }

        @SuppressWarnings("unchecked")
        public <T extends MessageLite> T parse(T defaultInstance) throws ApiError {
            try {
                return (T) defaultInstance.getParserForType().parseFrom(body);
            } catch (InvalidProtocolBufferException e) {
                throw new ApiError(TYPE_BUSINESS, 400, "bad request body");
            }
        }

        public String header(String name) {
            String value = headers.get(name);
            return value == null ? "" : value;
        }

        public long uid() {
            try {
                return Long.parseLong(header("uid"));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    public final BackendData data;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, RawEndpoint> rawEndpoints = new ConcurrentHashMap<>();
    private final Map<String, RawEndpoint> pages = new ConcurrentHashMap<>();
    private HttpServer http;

    public BackendServer(BackendData data) {
        this.data = data;
        GoodsEndpoints.register(this);
        ConfigEndpoints.register(this);
        LoginEndpoints.register(this);
        ServiceEndpoints.register(this);
        WalletEndpoints.register(this);
        ProfileEndpoints.register(this);
        WebEndpoints.register(this);
        CollectEndpoints.register(this);
        PresentEndpoints.register(this);
        UnityEndpoints.register(this);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public void onRaw(String path, RawEndpoint endpoint) {
        rawEndpoints.put(path, endpoint);
    }

    /** Answers one path with an HTML page (GET) or a form's post (POST). */
    public void onPage(String path, RawEndpoint endpoint) {
        pages.put(path, endpoint);
    }

    /** Starts on a free loopback port and returns the base address, e.g. http://127.0.0.1:40123. */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        http.start();
        data.setServer(address());
        return address();
    }

    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        try {
            if (path.equals("cache/wuji_public/object")) {
                send(exchange, 200, "application/json", data.configJson().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("img/")) {
                byte[] png = data.image(path.substring(4));
                send(exchange, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
                return;
            }
            Map<String, String> headers = new ConcurrentHashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            RawEndpoint page = pages.get(path);
            if (page != null) {
                Call call = new Call(path, body, headers);
                call.query = exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery();
                call.method = exchange.getRequestMethod();
                byte[] out;
                synchronized (data) {
                    out = page.handle(call);
                }
                send(exchange, 200, "text/html; charset=utf-8", out);
                return;
            }
            RawEndpoint raw = rawEndpoints.get(path);
            if (raw != null) {
                byte[] out;
                synchronized (data) {
                    out = raw.handle(new Call(path, body, headers));
                }
                send(exchange, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/json", out);
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            MessageLite rsp;
            synchronized (data) {
                rsp = endpoint.handle(new Call(path, body, headers));
            }
            send(exchange, 200, "application/x-protobuf", rsp.toByteArray());
        } catch (ApiError e) {
            exchange.getResponseHeaders().set("err-type", String.valueOf(e.type));
            exchange.getResponseHeaders().set("err-code", String.valueOf(e.code));
            exchange.getResponseHeaders().set("err-msg", URLEncoder.encode(String.valueOf(e.getMessage()), "UTF-8"));
            send(exchange, 200, "application/x-protobuf", new byte[0]);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the server and prints its address; runs until the process ends. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(BackendData.load());
        System.out.println("BACKEND " + server.start());
    }
}
