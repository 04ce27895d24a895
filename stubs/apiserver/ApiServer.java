/* Stand-in for the app's REST server (HttpUrlHelper's API), not served here: a small working replacement on the
 * JDK's com.sun.net.httpserver, with in-memory state, loaded from catalogue.json at start. */
package apiserver;

import com.google.gson.JsonObject;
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
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description 接口服务替身：路由表（方法 + 路径模式 → 处理者），各业务域在自己的类里 register 路由；
 * 应用的接口地址为 getBaseUrl() + 路径（系统属性 jianhuanxi.api 设为 getBaseUrl()）
 */
public class ApiServer {

    /**
     * 应用的接口地址都在此前缀下
     */
    static final String PREFIX = "/api";

    /**
     * 占位图片：1x1 的 PNG
     */
    static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * 处理一个请求，返回 JsonObject（以 JSON 应答）或 Raw（原样应答）；业务错误抛 ApiError
     */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /**
     * 非 JSON 的应答：图片、网页、安装包
     */
    public static class Raw {
        final String contentType;
        final byte[] body;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    /**
     * 路由：方法、按 / 分段的路径模式（{name} 取一段，末段 ** 取余下全部）
     */
    private static class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }

        /**
         * 匹配则返回路径参数，否则 null
         */
        Map<String, String> match(String[] path) {
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String seg = segments[i];
                if (seg.equals("**") && i == segments.length - 1) {
                    StringBuilder rest = new StringBuilder();
                    for (int j = i; j < path.length; j++) {
                        rest.append(j > i ? "/" : "").append(path[j]);
                    }
                    params.put("**", rest.toString());
                    return params;
                }
                if (i >= path.length) {
                    return null;
                }
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    params.put(seg.substring(1, seg.length() - 1), path[i]);
                } else if (!seg.equals(path[i])) {
                    return null;
                }
            }
            return segments.length == path.length ? params : null;
        }

        /**
         * 固定段数，越多越优先（/shop/shops/nearest 先于 /shop/shops/{id}）
         */
        int literalCount() {
            int n = 0;
            for (String seg : segments) {
                if (!seg.startsWith("{") && !seg.equals("**")) {
                    n++;
                }
            }
            return n;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final State state;
    private final Catalogue catalogue;
    private HttpServer httpServer;
    private ExecutorService executor;
    private String baseUrl;

    private ApiServer() {
        catalogue = Catalogue.load();
        state = new State(catalogue);
        registerRoutes();
    }

    /**
     * 各业务域的路由：新的业务域在这里加一行
     */
    private void registerRoutes() {
        register(this);
        CatalogueApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
        AccountApi.register(this);
        AgentApi.register(this);
        WalletApi.register(this);
        UploadApi.register(this);
    }

    /**
     * 核心路由：占位图片、安装包下载
     */
    private static void register(ApiServer s) {
        s.route("GET", "/img/**", r -> new Raw("image/png", PLACEHOLDER_PNG));
        s.route("GET", "/download/{file}", r -> {
            if (!r.path("file").equals(s.catalogue.mobileVersion.get("file").getAsString())) {
                throw ApiError.notFound("文件不存在");
            }
            return new Raw("application/vnd.android.package-archive", Catalogue.DOWNLOAD_FILE);
        });
    }

    /**
     * 在 127.0.0.1 上启动
     *
     * @param port 端口，0 为任一空闲端口
     */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer();
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        server.httpServer = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        server.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "apiserver");
            thread.setDaemon(true);
            return thread;
        });
        server.httpServer.setExecutor(server.executor);
        server.httpServer.createContext("/", server::serve);
        server.httpServer.start();
        server.baseUrl = "http://127.0.0.1:" + server.httpServer.getAddress().getPort() + PREFIX;
        return server;
    }

    /**
     * 应用的接口地址（系统属性 jianhuanxi.api 的值），如 http://127.0.0.1:PORT/api
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * 七牛上传替身的地址（系统属性 jianhuanxi.upload 的值），如 127.0.0.1:PORT：表单上传 POST 到它的 /
     */
    public String getUploadHost() {
        return baseUrl.substring("http://".length(), baseUrl.length() - PREFIX.length());
    }

    public void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            executor.shutdownNow();
            httpServer = null;
        }
    }

    /**
     * 服务端内存中的数据（测试用于断言）
     */
    public State state() {
        return state;
    }

    /**
     * 最近发给该手机号的短信验证码，没有时为 null
     */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.lastSmsCode(phone);
        }
    }

    Catalogue catalogue() {
        return catalogue;
    }

    /**
     * 注册一条路由
     *
     * @param method  GET、POST、PUT、DELETE
     * @param pattern 前缀 /api 之后的路径，如 /shop/merchandises/{id}
     */
    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /**
     * 本服务上的地址：以 / 开头的路径加上接口地址，完整地址原样返回
     */
    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return baseUrl + path;
    }

    private static String[] split(String path) {
        String trimmed = path;
        while (trimmed.startsWith("/")) {
            trimmed = trimmed.substring(1);
        }
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            if (rawPath.equals("/") && exchange.getRequestMethod().equalsIgnoreCase("POST")) {
                UploadApi.upload(this, exchange, readBody(exchange.getRequestBody()));
                return;
            }
            if (!rawPath.startsWith(PREFIX + "/")) {
                send(exchange, 404, Json.error(ApiError.CODE_NOT_FOUND, "接口不存在"));
                return;
            }
            String[] segments = split(rawPath.substring(PREFIX.length()));
            for (int i = 0; i < segments.length; i++) {
                segments[i] = URLDecoder.decode(segments[i], "UTF-8");
            }
            String method = exchange.getRequestMethod().toUpperCase();
            Route found = null;
            Map<String, String> pathParams = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Map<String, String> params = route.match(segments);
                if (params == null) {
                    continue;
                }
                pathKnown = true;
                if (route.method.equals(method) && (found == null || route.literalCount() > found.literalCount())) {
                    found = route;
                    pathParams = params;
                }
            }
            if (found == null) {
                send(exchange, pathKnown ? 405 : 404, pathKnown
                        ? Json.error(ApiError.CODE_NOT_FOUND, "不支持的请求方法")
                        : Json.error(ApiError.CODE_NOT_FOUND, "接口不存在"));
                return;
            }
            byte[] body = readBody(exchange.getRequestBody());
            Object answer;
            try {
                Request request = new Request(this, method, exchange.getRequestURI().getRawQuery(), pathParams,
                        exchange.getRequestHeaders().getFirst("Authorization"), body);
                synchronized (state) {
                    answer = found.handler.handle(request);
                }
            } catch (ApiError e) {
                answer = Json.error(e.code, e.getMessage());
            }
            if (answer instanceof Raw) {
                Raw raw = (Raw) answer;
                sendBytes(exchange, 200, raw.contentType, raw.body);
            } else {
                send(exchange, 200, (JsonObject) answer);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, Json.error(ApiError.CODE_SERVER, "服务器错误"));
        } finally {
            exchange.close();
        }
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        return bos.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, JsonObject json) throws IOException {
        sendBytes(exchange, status, "application/json; charset=utf-8", Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static void sendBytes(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    /**
     * 单独启动：参数为端口（缺省为任一空闲端口），打印接口地址后一直运行
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        final ApiServer server = start(port);
        server.state.printSmsCodes = true;
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("apiserver: " + server.getBaseUrl());
        System.out.println("apiserver: start the app with -Djianhuanxi.api=" + server.getBaseUrl()
                + " -Djianhuanxi.upload=" + server.getUploadHost());
        new CountDownLatch(1).await();
    }
}
