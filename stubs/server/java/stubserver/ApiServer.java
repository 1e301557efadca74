// Stands in for the app's backend API (NetEnvManager.BASE_URL): a JDK HttpServer on 127.0.0.1 with a route table.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
    public interface Route { Object handle(Req r) throws Exception; }

    /** An error reply: {"code":code,"msg":msg}. */
    public static class Fail extends RuntimeException {
        final int code;
        public Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** A reply that is not JSON (a stored file, a page). */
    public record Raw(String type, byte[] bytes) {}

    public record Upload(String name, String type, byte[] bytes) {}

    /** A reply with its own HTTP status (an object store's 403, say). */
    public record Status(int code, Raw raw) {}

    public static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping().create();

    public final Store store;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        store = new Store(baseUrl());
        http.createContext("/", this::serve);
        ShellRoutes.register(this);
        UserRoutes.register(this);
        WeChatRoutes.register(this);
        MaterialRoutes.register(this); CourseRoutes.register(this);
        MineRoutes.register(this);
        PurchaseRoutes.register(this);
        SaleRoutes.register(this); TeamRoutes.register(this); FinanceRoutes.register(this);
    }

    public static ApiServer start() throws IOException {
        ApiServer s = new ApiServer();
        s.http.start();
        return s;
    }

    public void stop() { http.stop(0); }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void route(String method, String path, Route r) {
        Route first = shared.get(method + " " + path);
        routes.put(method + " " + path, first == null ? r : chain(first, r));
    }

    /** A path that several areas answer: h returns null for a request not its own, which goes on to the path's other route (registered before or after). */
    public void share(String method, String path, Route h) {
        shared.put(method + " " + path, h);
        routes.put(method + " " + path, chain(h, routes.get(method + " " + path)));
    }

    private final Map<String, Route> shared = new HashMap<>();

    private static Route chain(Route first, Route next) {
        return q -> {
            Object o = first.handle(q);
            if (o != null) return o;
            if (next == null) throw new Fail(404, "not found");
            return next.handle(q);
        };
    }

    public static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> ok(Object data) { return reply(0, "success", data); }

    /** While set, each connection is dropped unanswered, as the phone sees it with no network. */
    public volatile boolean offline;

    private void serve(HttpExchange ex) throws IOException {
        if (offline) { ex.close(); return; }
        int status = 200;
        Object out;
        try {
            Req r = new Req(ex);
            Route route = routes.get(r.method + " " + r.path);
            for (String p = r.path; route == null && p.lastIndexOf('/') > 0; ) route = routes.get(r.method + " " + (p = p.substring(0, p.lastIndexOf('/'))) + "/*");
            if (route == null && r.method.equals("GET") && store.files.containsKey(r.path)) {
                out = store.files.get(r.path);
            } else if (route == null) {
                status = 404;
                out = reply(404, "no such endpoint: " + r.method + " " + r.path, null);
            } else {
                synchronized (store) {
                    out = route.handle(r);
                }
            }
        } catch (Fail f) {
            out = reply(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = reply(500, "server error: " + e, null);
        }
        if (out instanceof Status) { status = ((Status) out).code(); out = ((Status) out).raw(); }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw("application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type());
        ex.sendResponseHeaders(status, raw.bytes().length == 0 ? -1 : raw.bytes().length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.bytes());
        }
    }

    /** One request: query, form, JSON and multipart fields read into one place. */
    public static class Req {
        public final String method, path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, Upload> files = new HashMap<>();
        public final HttpExchange ex;
        public JsonObject json = new JsonObject();
        public byte[] body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            form(ex.getRequestURI().getRawQuery());
            byte[] body = this.body = ex.getRequestBody().readAllBytes();
            String ctype = header("Content-Type") == null ? "" : header("Content-Type"), type = ctype.toLowerCase();
            if (type.startsWith("application/json") && body.length > 0) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    json = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> f : json.entrySet()) {
                        JsonElement v = f.getValue();
                        if (!v.isJsonNull()) params.put(f.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                multipart(body, ctype.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            }
        }

        public String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        /** The login token: FCRetrofitManager sends it as the cookie native_token. */
        public String token() {
            String cookie = header("Cookie");
            if (cookie == null) return "";
            for (String c : cookie.split(";")) {
                int i = c.indexOf('=');
                if (i > 0 && c.substring(0, i).trim().equals("native_token")) return c.substring(i + 1).trim();
            }
            return "";
        }

        /** A field, or null. */
        public String p(String name) { return params.get(name); }

        /** A field, or "" when absent. */
        public String s(String name) { String v = params.get(name); return v == null ? "" : v.trim(); }

        private void form(String q) {
            if (q == null || q.isEmpty()) return;
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the boundary
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, headEnd);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                content.write(body, headEnd + 4, Math.max(0, next - 2 - (headEnd + 4)));
                String name = attr(head, "name"), filename = attr(head, "filename");
                if (filename != null) {
                    String ctype = "application/octet-stream";
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) ctype = line.substring(13).trim();
                    }
                    files.put(name, new Upload(filename, ctype, content.toByteArray()));
                } else if (name != null) {
                    params.put(name, content.toString(StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            int i = head.indexOf(" " + key + "=\"");
            if (i < 0) i = head.indexOf(";" + key + "=\"");
            if (i < 0) return null;
            int from = i + key.length() + 3;
            return head.substring(from, head.indexOf('"', from));
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start();
        System.out.println("stand-in API server at " + s.baseUrl());
    }

    static List<Map<String, Object>> list(Object o) {
        @SuppressWarnings("unchecked") List<Map<String, Object>> l = (List<Map<String, Object>>) o;
        return l;
    }
}
