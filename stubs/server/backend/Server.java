// A local stand-in for the app's REST backend (api/VelvalorApi, base path /api/v2.0/): JDK HttpServer + Gson, in-memory state.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Server {

    static final Gson GSON = new Gson();
    static final Store STORE = new Store();
    private static final byte[] SECRET = secret();
    private static final long TOKEN_TTL = Long.getLong("backend.tokenTtl", 3600L);

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("backend listening on http://127.0.0.1:" + port + "/api/v2.0/");
    }

    /** Starts the server on 127.0.0.1; stop it with {@code stop(0)}. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", Server::handle);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    /** A failed request: HTTP status and message. */
    static class Http extends RuntimeException {
        final int code;

        Http(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: method, path below api/v2.0/, query and form fields, JSON body, caller. */
    static class Req {
        String method, path, base;
        final Map<String, String> params = new HashMap<>();
        JsonObject body = new JsonObject();
        Store.User user;

        String p(String name) {
            return params.get(name);
        }

        String b(String name) {
            return Json.str(body, name);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonElement out;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            int i = path.indexOf("/api/v2.0/");
            r.path = i >= 0 ? path.substring(i + 10) : path.replaceFirst("^/+", "");
            r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/api/v2.0/";
            if (r.path.startsWith("files/")) {
                Insurance.serve(ex, r.path.substring(6));
                return;
            }
            if (r.path.startsWith("downloads/")) {
                Account.download(ex, r.path.substring(10));
                return;
            }
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) parseForm(text, r.params);
            else if (text.trim().startsWith("{")) r.body = new JsonParser().parse(text).getAsJsonObject();
            if (!r.path.equals("authenticate")) r.user = user(r.p("token"));
            out = route(r);
        } catch (Http e) {
            code = e.code;
            out = error(e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 400;
            out = error(String.valueOf(e.getMessage()));
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonElement route(Req r) {
        String p = r.path;
        if (p.startsWith("cip/") || p.equals("reports/cip") || p.equals("airportlists")) return Cip.handle(r);
        JsonElement e = Account.handle(r);
        if (e == null) e = Travel.handle(r);
        if (e == null) e = Flights.handle(r);
        if (e == null) e = Hotels.handle(r);
        if (e == null) e = Transfers.handle(r);
        if (e == null) e = Insurance.handle(r);
        if (e == null) throw new Http(404, "no such endpoint: " + r.method + " " + p);
        return e;
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("error", false);
        o.addProperty("date", now());
        return o;
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("error", true);
        o.addProperty("date", now());
        o.addProperty("message", message);
        o.addProperty("error_item", message);
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // --- JWT (HS256) ---

    static String token(Store.User u) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", String.valueOf(u.id));
        payload.addProperty("user_id", u.id);
        payload.addProperty("iat", now);
        payload.addProperty("exp", now + TOKEN_TTL);
        String head = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = head + "." + b64(GSON.toJson(payload).getBytes(StandardCharsets.UTF_8));
        return body + "." + b64(hmac(body));
    }

    private static Store.User user(String token) {
        if (token == null) throw new Http(401, "token missing");
        String[] parts = token.split("\\.");
        if (parts.length != 3 || !b64(hmac(parts[0] + "." + parts[1])).equals(parts[2]))
            throw new Http(401, "token invalid");
        JsonObject payload = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[1]),
                StandardCharsets.UTF_8)).getAsJsonObject();
        if (payload.get("exp").getAsLong() < System.currentTimeMillis() / 1000) throw new Http(401, "token expired");
        Store.User u = STORE.user(payload.get("user_id").getAsInt());
        if (u == null) throw new Http(401, "unknown user");
        return u;
    }

    private static byte[] secret() {
        String s = System.getProperty("backend.jwtSecret");
        if (s != null) return s.getBytes(StandardCharsets.UTF_8);
        byte[] b = new byte[32];
        new SecureRandom().nextBytes(b);
        return b;
    }

    private static byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // --- plumbing ---

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        try {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i < 0) into.put(URLDecoder.decode(kv, "UTF-8"), "");
                else into.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }
}
