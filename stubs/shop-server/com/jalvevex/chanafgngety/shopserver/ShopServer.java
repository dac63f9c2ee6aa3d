/*
 * Shop server stand-in. The app's own shop server can't be had, so this small HTTP server (the JDK's
 * com.sun.net.httpserver) answers the endpoints that the app's jobs call, on 127.0.0.1 only. Its state
 * lives in memory (ShopData), seeded from shop-data.json beside it. Every answer has the shape the app
 * reads: {"code":"000","data":...}; a refusal is another code with its message in data.
 * Tests and LaunchApp start it with ShopServer.start(), which points the app at it through the
 * system property shop.server.url (read by AppClient.BASE_URL).
 */
package com.jalvevex.chanafgngety.shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ShopServer {
    public static final String URL_PROPERTY = "shop.server.url";

    /** One endpoint: the data it answers with, or a Refusal. */
    public interface Endpoint {
        Object handle(Call call) throws Refusal;
    }

    /** A refused request: the app gets code 001 with the message in data. */
    public static class Refusal extends Exception {
        public Refusal(String message) {
            super(message);
        }
    }

    /** One request: its query and form parameters, and the files of a multipart body. */
    public static class Call {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        Call(String path) {
            this.path = path;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** The parameter, which must not be empty. */
        public String required(String name) throws Refusal {
            String value = param(name);
            if (value.trim().isEmpty()) {
                throw new Refusal("缺少参数" + name);
            }
            return value;
        }

        public int intParam(String name, int defaultValue) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        /** The user the app sends as lt-id; each one's state is kept apart. */
        public String userId() throws Refusal {
            String id = param("lt-id");
            if (id.isEmpty() || "null".equals(id)) {
                throw new Refusal("需要登录");
            }
            return id;
        }
    }

    private static ShopServer running;

    public final ShopData data;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final String url;

    private ShopServer() throws IOException {
        data = ShopData.load();
        AccountEndpoints.register(this);
        GoodsEndpoints.register(this);
        AddressEndpoints.register(this);
        OrderEndpoints.register(this);
        RefundEndpoints.register(this);
        WalletEndpoints.register(this);
        ShareEndpoints.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/shop_app/";
    }

    /** Starts the stand-in once and points the app at it; returns the running one. */
    public static synchronized ShopServer start() {
        if (running == null) {
            try {
                running = new ShopServer();
            } catch (IOException e) {
                throw new IllegalStateException("shop server stand-in did not start", e);
            }
        }
        System.setProperty(URL_PROPERTY, running.url);
        return running;
    }

    public String url() {
        return url;
    }

    /** Registers an endpoint under its path below /shop_app/, e.g. "user/login". */
    public void on(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        if (path.startsWith("/shop_app/")) {
            path = path.substring("/shop_app/".length());
        }
        Call call = new Call(path);
        parseForm(exchange.getRequestURI().getRawQuery(), call.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, call);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), call.params);
        }
        JsonObject answer = new JsonObject();
        Endpoint endpoint = routes.get(path);
        int status = 200;
        synchronized (data) {
            try {
                if (endpoint == null) {
                    status = 404;
                    throw new Refusal("没有这个接口: " + path);
                }
                answer.addProperty("code", "000");
                answer.add("data", gson.toJsonTree(endpoint.handle(call)));
            } catch (Refusal refusal) {
                answer.addProperty("code", "001");
                answer.addProperty("data", refusal.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                answer.addProperty("code", "500");
                answer.addProperty("data", "服务器错误: " + e);
            }
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
