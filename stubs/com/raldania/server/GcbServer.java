/*
 * Local replacement of the app's REST server, for the runner and tests: an in-process HTTP server
 * (JDK com.sun.net.httpserver) on 127.0.0.1 that serves the calls the app makes, keeping its state
 * in memory, seeded from seed.json beside this class. The app reaches it through the OkGo
 * stand-in's system property gcb.server; requests keep their path, so routing is on the path alone.
 * Every API answer is HTTP 200 with the envelope
 * {"xGcbJsonCode":0,"xGcbJsonMessage":"成功","xGcbJsonResult":<payload>,"xETag":""}.
 */
package com.raldania.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GcbServer {

    static final String OK = "成功";

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** One route: method (or "WEB" for a browser GET), path pattern with {var} segments. */
    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String[] parts, Handler handler) {
            this.method = method;
            this.parts = parts;
            this.handler = handler;
        }
    }

    /** Full control over the envelope: resources need xETag, the update check its own message. */
    static final class Envelope {
        final int code;
        final String message;
        final Object result;
        final String eTag;

        Envelope(int code, String message, Object result, String eTag) {
            this.code = code;
            this.message = message;
            this.result = result;
            this.eTag = eTag;
        }
    }

    /** A non-JSON answer: files, the APK, web pages. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;
        final String disposition;

        Raw(int status, String type, byte[] body, String disposition) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.disposition = disposition;
        }

        static Raw html(String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + Req.esc(title)
                    + "</title></head><body><h2>" + Req.esc(title) + "</h2>" + body + "</body></html>";
            return new Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;
    private final List<Route> routes = new ArrayList<>();
    private final ConcurrentHashMap<String, Integer> served = new ConcurrentHashMap<>();
    final Store store;

    private GcbServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(url);
        new InfoHandler(store).register(this);
        new AuthHandler(store).register(this);
        new MachineHandler(store).register(this);
        new TenantHandler(store).register(this);
        new MessageHandler(store).register(this);
        pool = Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "gcb-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    public static GcbServer start(int port) {
        try {
            GcbServer server = new GcbServer(port);
            server.http.start();
            log("listening on " + server.url);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getUrl() {
        return url;
    }

    /** The last SMS code sent to this phone, or null when none was sent. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSms.get(phone);
        }
    }

    /** Items per page of every paged list (seed config page_size), e.g. small enough to reach page 2. */
    public void setPageSize(int size) {
        synchronized (store) {
            store.config.put("page_size", size);
        }
    }

    /** Owners' phone numbers a member may look up per day (seed config machine_phone_daily_limit). */
    public void setDailyPhoneLimit(int limit) {
        synchronized (store) {
            store.config.put("machine_phone_daily_limit", limit);
        }
    }

    /** How many requests for this path (without the query) have arrived so far. */
    public int requests(String path) {
        return served.getOrDefault(path, 0);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    static void log(String line) {
        System.out.println("[gcb-server] " + line);
    }

    /** spec is "METHOD /path/{var}"; routes are tried in the order they were added. */
    void route(String spec, Handler handler) {
        int sp = spec.indexOf(' ');
        routes.add(new Route(spec.substring(0, sp), Req.split(spec.substring(sp + 1)), handler));
    }

    private Route find(Req r) {
        for (Route route : routes) {
            boolean web = route.method.equals("WEB");
            if (web ? !(r.method.equals("GET") && r.isWeb()) : !route.method.equals(r.method)) continue;
            if (route.parts.length != r.seg.length) continue;
            List<String> vars = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < route.parts.length && match; i++) {
                if (route.parts[i].startsWith("{")) vars.add(r.seg[i]);
                else match = route.parts[i].equals(r.seg[i]);
            }
            if (match) {
                r.vars.addAll(vars);
                return route;
            }
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        Req r = null;
        try {
            served.merge(ex.getRequestURI().getPath(), 1, Integer::sum);
            r = new Req(ex, store);
            Route route = find(r);
            if (route == null) {
                out = new Envelope(Req.INVALID_HTTP_METHOD, "无效的请求: " + r.method + " " + r.path, "", "");
            } else {
                synchronized (store) {
                    r.bindSession();
                    out = route.handler.handle(r);
                }
            }
        } catch (Req.Fail f) {
            out = new Envelope(f.code, f.getMessage(), "", "");
        } catch (Exception e) {
            e.printStackTrace();
            out = new Envelope(Req.UNRECOGNIZED_DATA, "服务器错误: " + e, "", "");
        }
        byte[] body;
        String type;
        int status = 200;
        if (out instanceof Raw) {
            Raw raw = (Raw) out;
            body = raw.body;
            type = raw.type;
            status = raw.status;
            if (raw.disposition != null) ex.getResponseHeaders().add("Content-Disposition", raw.disposition);
        } else {
            Envelope env = out instanceof Envelope ? (Envelope) out : new Envelope(0, OK, out, "");
            JSONObject json = new JSONObject(true);
            json.put("xGcbJsonCode", env.code);
            json.put("xGcbJsonMessage", env.message);
            json.put("xGcbJsonResult", env.result == null ? "" : env.result);
            json.put("xETag", env.eTag);
            body = JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
            if (env.code != 0) log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + env.code + " " + env.message);
        }
        if (r != null && r.newCookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", Req.COOKIE + "=" + r.newCookie + "; Path=/; HttpOnly");
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
