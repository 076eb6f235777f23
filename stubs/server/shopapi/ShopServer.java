package shopapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the shop's backend, which can't be had: a small working replacement of the shop API that the app
 * calls (HttpService.kt and its xUtils calls). It answers on every host the app names (a hosts file points them at
 * this machine) over http and https, keeps its state in memory while it runs, seeded from the files of stubs/data,
 * and computes each answer from that state and the request. Envelope: {"result": 1, "info": "..."}, result 1 is
 * success; money in integer cents, times in seconds. The token from login comes back raw in the Cookie header.
 * Payment is billing: the server never marks an order paid by itself.
 */
public class ShopServer {

    /** An API call: its parameters (query and form merged), uploaded files and the Cookie token. */
    public static class Req {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<byte[]>> files = new HashMap<>();
        public final Map<String, List<String>> fileNames = new HashMap<>();
        public String cookie;
        ShopState state;

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user of the Cookie token; a request without a valid token fails with "请先登录". */
        public JsonObject user() {
            JsonObject user = state.userByToken(cookie);
            if (user == null) {
                throw new ApiError("请先登录");
            }
            return user;
        }
    }

    /** A business error: answered as HTTP 200 with result 0 and the message as info. */
    public static class ApiError extends RuntimeException {
        public ApiError(String info) {
            super(info);
        }
    }

    public interface Api {
        JsonObject handle(Req req) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static ShopServer running;

    public final ShopState state;
    private final Map<String, Api> routes = new HashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();

    public ShopServer(ShopState state) {
        this.state = state;
        ShopApis.registerAll(this);
    }

    /** Registers an API on a path; "//" runs and a trailing "/" are ignored when matching. */
    public void route(String path, Api api) {
        routes.put(normalize(path), api);
    }

    static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        if (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.startsWith("/") ? p : "/" + p;
    }

    public static JsonObject ok(String info) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("info", info);
        return o;
    }

    public static JsonObject ok() {
        return ok("操作成功");
    }

    /** Success with the answer's "data". */
    public static JsonObject data(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    /**
     * Starts the server once per JVM on the ports of the settings: shop.http.port (80), shop.https.port (443), with
     * the key of shop.keystore (PKCS12, password shop.keystore.password, "changeit"); later calls return it.
     */
    public static synchronized ShopServer start() throws Exception {
        if (running == null) {
            ShopServer server = new ShopServer(ShopState.load());
            server.listen(Integer.getInteger("shop.http.port", 80), Integer.getInteger("shop.https.port", 443),
                    System.getProperty("shop.keystore", "target/shop-tls.p12"),
                    System.getProperty("shop.keystore.password", "changeit"));
            running = server;
        }
        return running;
    }

    public void listen(int httpPort, int httpsPort, String keystore, String password) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 50);
        servers.add(http);
        File ks = new File(keystore);
        if (httpsPort > 0 && ks.exists()) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks)) {
                store.load(in, password.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, password.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            servers.add(https);
        }
        for (HttpServer s : servers) {
            s.createContext("/", this::exchange);
            s.setExecutor(Executors.newFixedThreadPool(4));
            s.start();
        }
        System.out.println("[shop] listening on http " + httpPort + (servers.size() > 1 ? ", https " + httpsPort : ""));
    }

    private void exchange(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        try {
            // a path starting with "//" is read by URI as an authority: put it back in front of the path
            URI uri = ex.getRequestURI();
            String path = normalize(uri.getScheme() == null && uri.getRawAuthority() != null
                    ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath());
            if (path.startsWith("/static/html/") || path.startsWith("/shop/api/html/")) {
                out = page(path).getBytes(StandardCharsets.UTF_8);
                type = "text/html;charset=utf-8";
            } else if (path.startsWith("/static/img/") || path.startsWith("/upload/")) {
                out = state.file(path);
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                }
            } else {
                Api api = routes.get(path);
                if (api == null) {
                    status = 404;
                    out = fail("no such api: " + path).toString().getBytes(StandardCharsets.UTF_8);
                } else {
                    Req req = parse(ex, path);
                    JsonObject answer;
                    synchronized (state) {
                        try {
                            answer = api.handle(req);
                        } catch (ApiError e) {
                            answer = fail(e.getMessage());
                        }
                    }
                    out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The plain HTML pages the app opens, from the seed's "pages" (keyed by file name without extension). */
    private String page(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\..*$", "");
        if (!state.pages.has(name)) {
            return "<html><body><p>页面不存在</p></body></html>";
        }
        return state.pages.get(name).getAsString();
    }

    private static JsonObject fail(String info) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 0);
        o.addProperty("info", info);
        return o;
    }

    private Req parse(HttpExchange ex, String path) throws IOException {
        Req req = new Req();
        req.state = state;
        req.method = ex.getRequestMethod();
        req.path = path;
        req.cookie = ex.getRequestHeaders().getFirst("Cookie");
        putQuery(req.params, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            Multipart.parse(body, contentType, req);
        } else if (body.length > 0) {
            putQuery(req.params, new String(body, StandardCharsets.UTF_8));
        }
        return req;
    }

    static void putQuery(Map<String, String> into, String query) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    public void stop() {
        for (HttpServer s : servers) {
            s.stop(0);
        }
    }

    /** Runs the server on its own: java shopapi.ShopServer (ports and key from the system properties above). */
    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }
}
