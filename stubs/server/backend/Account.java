/*
 * Serves login, sign-up, profile, credit, payment-signing and version-check requests by reading
 * and changing users and invoices in the shared Server.STORE; handle picks a branch by method and
 * path, and returns null for any path it does not serve.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Random;

import backend.Server.Http;
import backend.Server.Req;
import backend.Store.Invoice;
import backend.Store.User;

/** authenticate, accounts, profile, credit, bank signature, core data and the version check. */
final class Account {

    private Account() {
    }

    /** The update package named by the version check: backend.apkSize bytes (4613734, the size the app assumes). */
    static void download(HttpExchange ex, String name) throws IOException {
        if (!name.equals(System.getProperty("backend.version", "1.0") + ".apk")) throw new Http(404, "no such file");
        long size = Long.getLong("backend.apkSize", 4613734L);
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, size);
        // Unlike a real update server, which sends an actual package file, this body is `size`
        // zero bytes, written in 8192-byte chunks.
        byte[] chunk = new byte[8192];
        try (OutputStream os = ex.getResponseBody()) {
            for (long left = size; left > 0; left -= chunk.length) os.write(chunk, 0, (int) Math.min(chunk.length, left));
        }
    }

    static JsonElement handle(Req r) {
        String p = r.path;
        User u = r.user;
        switch (r.method + " " + p) {
            case "POST authenticate": return authenticate(r.p("auth"));
            case "GET userinfo": {
                JsonObject o = Server.ok();
                o.add("items", info(u));
                return o;
            }
            case "GET credit": {
                JsonObject o = Server.ok();
                o.addProperty("amount", u.credit);
                // The response time is always the fixed string "0" here.
                o.addProperty("responsetime", "0");
                return o;
            }
            case "GET core": {
                JsonObject o = Server.ok();
                JsonArray items = new JsonArray();
                for (JsonElement e : Json.data("countries")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("type", r.p("type") == null ? 9 : Integer.parseInt(r.p("type")));
                    c.add("text", c.get("abb")); // the app reads text as the country code (flags, Iran lookup)
                    items.add(c);
                }
                o.add("item", items);
                o.addProperty("responsetime", "0");
                return o;
            }
            case "GET mobile/checkversion": {
                JsonObject o = Server.ok();
                o.addProperty("version_name", System.getProperty("backend.version", "1.0"));
                o.addProperty("version_code", Integer.getInteger("backend.versionCode", 1));
                return o;
            }
            case "POST user": return signUp(r);
            case "POST forgetpass": return forgetPass(r.p("username"));
            case "POST credits/create": {
                long amount = Long.parseLong(r.p("amount").replaceAll("[^0-9]", ""));
                if (amount <= 0) throw new Http(422, "amount must be positive");
                Invoice i = Server.STORE.newInvoice("credit", u, amount);
                if (r.p("email") != null) i.email = r.p("email");
                if (r.p("mobile") != null) i.mobile = r.p("mobile");
                JsonObject o = Server.ok();
                o.addProperty("amount", amount);
                o.addProperty("invoice_code", i.code);
                o.addProperty("invoice_date", i.date);
                o.addProperty("session_id", String.valueOf(i.sessionId));
                return o;
            }
            case "POST credits/charge": return charge(r);
            case "POST mobile/sign": return sign(r);
        }
        if (p.startsWith("user/") && r.method.equals("PUT")) return updateUser(r);
        return null;
    }

    private static JsonElement authenticate(String auth) {
        if (auth == null) throw new Http(401, "auth missing");
        String plain = new String(Base64.getMimeDecoder().decode(auth.trim()), StandardCharsets.UTF_8);
        int bar = plain.lastIndexOf('|');
        User u = bar < 0 ? null : Server.STORE.byUsername(plain.substring(bar + 1));
        if (u == null || !u.password.equals(plain.substring(0, bar))) throw new Http(401, "wrong username or password");
        JsonObject o = new JsonObject();
        o.addProperty("token", Server.token(u));
        return o;
    }

    static JsonObject info(User u) {
        JsonObject i = new JsonObject();
        i.addProperty("user_id", u.id);
        i.addProperty("name", u.name);
        i.addProperty("lastname", u.lastname);
        i.addProperty("email", u.email);
        i.addProperty("mobile", u.mobile);
        i.addProperty("mobile_code", u.mobileCode);
        i.addProperty("sex", u.sex);
        i.addProperty("group_id", u.guest ? 0 : 1);
        i.addProperty("address", u.address);
        i.addProperty("abb", u.abb);
        i.addProperty("factor_code", u.factorCode);
        return i;
    }

    private static JsonElement signUp(Req r) {
        String mobile = r.b("mobile"), code = r.b("mobile_code"), pw = r.b("password");
        if (mobile == null || mobile.isEmpty() || pw == null || pw.length() < 6) throw new Http(422, "mobile and a password of 6 or more characters are required");
        if (!pw.equals(r.b("password_confirmation"))) throw new Http(422, "passwords do not match");
        User u = new User();
        u.mobile = mobile.replaceFirst("^0", "");
        u.mobileCode = code == null || code.isEmpty() ? "+98" : code.startsWith("+") ? code : "+" + code;
        if (Server.STORE.byUsername(u.username()) != null) throw new Http(422, "this mobile number is already registered");
        u.password = pw;
        u.name = nz(r.b("name"));
        u.lastname = nz(r.b("lastname"));
        u.email = nz(r.b("email"));
        u.address = nz(r.b("address"));
        u.company = nz(r.b("company"));
        u.sex = r.body.has("sex") ? r.body.get("sex").getAsInt() : 1;
        Server.STORE.addUser(u);
        JsonObject o = Server.ok();
        o.addProperty("user_id", u.id);
        return o;
    }

    private static JsonElement updateUser(Req r) {
        User u = r.user;
        if (u.guest || !r.path.equals("user/" + u.id)) throw new Http(403, "not your account");
        JsonObject o;
        synchronized (Server.STORE) {
            if (r.body.has("password")) {
                String pw = r.b("password");
                if (!u.password.equals(r.b("old_password")) || pw == null || pw.length() < 6 || !pw.equals(r.b("password_confirmation")))
                    return Server.error("old password is wrong or the new one is invalid");
                u.password = pw;
                return Server.ok();
            }
            if (r.body.has("name")) u.name = nz(r.b("name"));
            if (r.body.has("lastname")) u.lastname = nz(r.b("lastname"));
            if (r.body.has("sex")) u.sex = r.body.get("sex").getAsInt();
            if (r.body.has("email")) u.email = nz(r.b("email"));
            if (r.body.has("address")) u.address = nz(r.b("address"));
            if (r.body.has("company_name")) u.company = nz(r.b("company_name"));
            if (r.body.has("factor_code")) u.factorCode = nz(r.b("factor_code"));
            o = Server.ok();
            o.add("items", info(u));
        }
        return o;
    }

    private static JsonElement forgetPass(String username) {
        User u = Server.STORE.byUsername(username);
        if (u == null || u.guest) return Server.error("no account with this mobile number");
        String pw = String.format("%06d", new Random().nextInt(1000000));
        synchronized (Server.STORE) {
            u.password = pw;
        }
        // Stands in for the SMS with the new password.
        System.out.println("forgetpass: new password for " + u.username() + " is " + pw);
        JsonObject o = Server.ok();
        o.addProperty("message", "new password sent to " + u.username());
        return o;
    }

    private static JsonElement charge(Req r) {
        Invoice i = null;
        if (r.b("session_id") != null) i = Server.STORE.invoiceBySession(Integer.parseInt(r.b("session_id")));
        if (i == null) i = Server.STORE.invoice(r.b("sale_order_id"));
        if (i == null || !"credit".equals(i.type)) throw new Http(404, "credit invoice not found");
        User u = r.user;
        JsonObject o = Server.ok();
        synchronized (Server.STORE) {
            boolean charged = Store.PREBOOKED.equals(i.status) && i.userId == u.id && r.b("sale_reference_id") != null;
            if (charged) {
                Server.STORE.pay(i, u, r.b("sale_reference_id"), r.b("bank_name"));
                u.credit += i.amount;
            }
            o.addProperty("charged", charged);
            o.addProperty("charge_amount", String.valueOf(charged ? i.amount : 0));
            o.addProperty("credit", String.valueOf(u.credit));
        }
        return o;
    }

    /** Signs a payment request for the bank gateway (the gateway itself is not part of this server). */
    private static JsonElement sign(Req r) {
        Invoice i = Server.STORE.invoice(r.b("invoice_number"));
        if (i == null || i.userId != r.user.id) throw new Http(404, "invoice not found");
        if (!Store.PREBOOKED.equals(i.status)) throw new Http(422, "invoice already paid");
        JsonObject it = new JsonObject();
        long ts = System.currentTimeMillis() / 1000;
        it.addProperty("invoice_number", i.code);
        it.addProperty("invoice_date", i.date);
        Invoice ret = Server.STORE.invoice(Json.str(i.detail, "return_invoice"));
        long amount = i.amount + (ret == null ? 0 : ret.amount);
        it.addProperty("amount", amount);
        // The merchant code, the terminal code and the action code below are all fixed strings
        // here.
        it.addProperty("merchant_code", "4000");
        it.addProperty("terminal_code", "4001");
        it.addProperty("timestamp", String.valueOf(ts));
        it.addProperty("action", "1003");
        it.addProperty("mobile_session", String.valueOf(i.sessionId));
        it.addProperty("sign", sha(i.code + "|" + amount + "|" + r.b("callback_url") + "|" + ts));
        JsonObject o = Server.ok();
        o.add("item", it);
        return o;
    }

    private static String sha(String s) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
