package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** What users did, kept in memory: accounts, credit, invoices (bookings, cancellations, refunds), search sessions. */
final class Store {

    /** Invoice status as the reports read it. */
    static final String PREBOOKED = "1", BOOKED = "2", CANCEL_REQUESTED = "3", REFUNDED = "4";
    private static final long REFUND_DELAY_MS = Long.getLong("backend.refundDelay", 60L) * 1000;

    static class User {
        int id;
        String name = "", lastname = "", email = "", mobile, mobileCode = "+98", password, address = "", company = "", abb = "IR", factorCode = "";
        int sex = 1;
        long credit;
        boolean guest;

        String username() {
            return mobileCode + mobile;
        }
    }

    static class Invoice {
        String code, type, date, status = PREBOOKED, tref, bankName, email, mobile, cancelRequestDate;
        int userId, sessionId;
        long amount, penalty;
        JsonObject detail = new JsonObject();
    }

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Invoice> invoices = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> sessions = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(100);
    private final AtomicInteger codes = new AtomicInteger(700100);

    Store() {
        for (JsonElement e : Json.data("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.name = Json.str(o, "name");
            u.lastname = Json.str(o, "lastname");
            u.email = Json.str(o, "email");
            u.mobile = Json.str(o, "mobile");
            u.mobileCode = Json.str(o, "mobile_code");
            u.password = Json.str(o, "password");
            u.sex = (int) Json.num(o, "sex");
            u.credit = Json.num(o, "credit");
            u.guest = o.has("guest") && o.get("guest").getAsBoolean();
            users.put(u.id, u);
        }
    }

    synchronized User user(int id) {
        return users.get(id);
    }

    /** Finds a user by "+98" + mobile, or by mobile alone. */
    synchronized User byUsername(String username) {
        if (username == null) return null;
        String u = username.trim();
        for (User x : users.values())
            if (x.username().equals(u) || x.mobile.equals(u) || (x.mobileCode.replace("+", "") + x.mobile).equals(u.replace("+", "")) || ("0" + x.mobile).equals(u))
                return x;
        return null;
    }

    synchronized User addUser(User u) {
        u.id = ids.incrementAndGet();
        users.put(u.id, u);
        return u;
    }

    synchronized Invoice newInvoice(String type, User u, long amount) {
        Invoice i = new Invoice();
        i.code = String.valueOf(codes.incrementAndGet());
        i.type = type;
        i.userId = u.id;
        i.amount = amount;
        i.date = Server.now();
        i.email = u.email;
        i.mobile = u.mobile;
        i.sessionId = ids.incrementAndGet();
        invoices.put(i.code, i);
        return i;
    }

    synchronized Invoice invoice(String code) {
        return code == null ? null : invoices.get(code);
    }

    synchronized Invoice invoiceBySession(int sessionId) {
        for (Invoice i : invoices.values()) if (i.sessionId == sessionId) return i;
        return null;
    }

    /** The user's (or, for null, everyone's) invoices of these types, newest first, with due refunds settled. */
    synchronized List<Invoice> invoices(User u, String... types) {
        List<Invoice> out = new ArrayList<>();
        for (Invoice i : invoices.values()) {
            if ((u != null && i.userId != u.id) || !java.util.Arrays.asList(types).contains(i.type)) continue;
            if (CANCEL_REQUESTED.equals(i.status) && System.currentTimeMillis() - Long.parseLong(i.detail.get("cancel_ms").getAsString()) >= REFUND_DELAY_MS) {
                i.status = REFUNDED;
                users.get(i.userId).credit += i.amount - i.penalty;
            }
            out.add(0, i);
        }
        return out;
    }

    /** Pays an invoice: by credit when tref is null, else as paid online with that reference. */
    synchronized void pay(Invoice i, User u, String tref, String bankName) {
        if (i == null || i.userId != u.id) throw new Server.Http(404, "invoice not found");
        if (!PREBOOKED.equals(i.status)) throw new Server.Http(422, "invoice already paid");
        if (tref == null || tref.isEmpty()) {
            if (u.credit < i.amount) throw new Server.Http(422, "not enough credit");
            u.credit -= i.amount;
        } else {
            i.tref = tref;
            i.bankName = bankName;
        }
        i.status = BOOKED;
    }

    /** Asks to cancel a booked invoice; the refund (amount less penalty) reaches the credit after backend.refundDelay seconds. */
    synchronized void cancel(Invoice i, User u, int penaltyPercent) {
        if (i == null || i.userId != u.id) throw new Server.Http(404, "invoice not found");
        if (!BOOKED.equals(i.status)) throw new Server.Http(422, "invoice is not cancellable");
        i.status = CANCEL_REQUESTED;
        i.cancelRequestDate = Server.now();
        i.penalty = i.amount * penaltyPercent / 100;
        i.detail.addProperty("cancel_ms", String.valueOf(System.currentTimeMillis()));
    }

    synchronized int newSession(JsonObject search) {
        int id = ids.incrementAndGet();
        sessions.put(id, search);
        return id;
    }

    synchronized JsonObject session(int id) {
        return sessions.get(id);
    }
}
