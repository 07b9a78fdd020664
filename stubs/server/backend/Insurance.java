package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

import backend.Server.Http;
import backend.Server.Req;
import backend.Store.Invoice;

/** Foreign ("insurance/") and domestic ("domestic-insurance/") travel insurance: lists, search, pre-book, book, policy PDF, pre-cancel, reports. */
final class Insurance {

    private static final File FILES = new File(System.getProperty("backend.files", System.getProperty("java.io.tmpdir") + "/backend-files"));
    private static final long REFUND_DELAY_MS = Long.getLong("backend.refundDelay", 60L) * 1000;

    private Insurance() {
    }

    static JsonElement handle(Req r) {
        boolean dom = r.path.startsWith("domestic-insurance/") || r.path.equals("reports/domestic-insurances");
        switch (r.method + " " + r.path) {
            case "GET insurance/country-list": {
                JsonArray result = new JsonArray();
                for (JsonElement e : Json.data("countries")) {
                    JsonObject c = e.getAsJsonObject(), x = new JsonObject();
                    if (plans(false, Json.str(c, "id")).isEmpty()) continue;
                    x.add("id", c.get("id"));
                    x.add("name_en", c.get("countryEn"));
                    x.add("name_fa", c.get("text"));
                    x.add("abb", c.get("abb"));
                    result.add(x);
                }
                JsonObject o = Server.ok();
                o.add("result", result);
                return o;
            }
            case "GET domestic-insurance/city-list": {
                JsonObject o = Server.ok();
                o.add("result", Json.data("ins_cities"));
                return o;
            }
            case "POST insurance/search":
            case "POST domestic-insurance/search": return search(r, dom);
            case "POST insurance/prebook":
            case "POST domestic-insurance/prebook": return preBook(r, dom);
            case "POST insurance/book":
            case "POST domestic-insurance/book": return book(r, dom);
            case "POST insurance/pdf":
            case "POST domestic-insurance/pdf": return pdf(r, dom);
            case "POST insurance/pre-cancel":
            case "POST domestic-insurance/pre-cancel": return preCancel(r, dom);
            case "GET reports/insurances":
            case "GET reports/domestic-insurances": return report(r, dom);
        }
        return null;
    }

    private static String type(boolean dom) {
        return dom ? "dinsurance" : "insurance";
    }

    /** Foreign plans covering a country, or all domestic plans. */
    private static List<JsonObject> plans(boolean dom, String countryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.data("insurance_plans")) {
            JsonObject p = e.getAsJsonObject();
            if (!Json.str(p, "kind").equals(dom ? "domestic" : "foreign")) continue;
            boolean covers = dom;
            for (JsonElement c : Json.arr(p, "countries")) covers |= c.getAsString().equals(countryId);
            if (covers) out.add(p);
        }
        return out;
    }

    /** Base price for a traveller's age band in the plan's tier for this many days; -1 when the plan offers no such tier. */
    private static long base(JsonObject plan, long days, String birthday) {
        int age = Period.between(Flights.day(birthday), LocalDate.now()).getYears();
        for (JsonElement t : Json.arr(plan, "prices")) {
            if (Json.num(t.getAsJsonObject(), "max_days") < days) continue;
            for (JsonElement b : Json.arr(t.getAsJsonObject(), "bands"))
                if (age < Json.num(b.getAsJsonObject(), "max_age")) return Json.num(b.getAsJsonObject(), "base");
        }
        return -1;
    }

    private static long tax(long base) {
        return base * 9 / 100;
    }

    private static JsonElement search(Req r, boolean dom) {
        long days = Json.num(r.body, "duration");
        JsonArray births = Json.arr(r.body, "birthday");
        if (days <= 0 || births.size() == 0) throw new Http(422, "duration and birthdays are required");
        String session = String.valueOf(Server.STORE.newSession(r.body));
        JsonArray results = new JsonArray();
        for (JsonObject p : plans(dom, r.b("country_id"))) {
            JsonObject res = new JsonObject(), data = new JsonObject();
            JsonArray ps = new JsonArray();
            for (JsonElement b : births) {
                long base = base(p, days, b.getAsString());
                if (base < 0) break;
                JsonObject x = new JsonObject();
                x.addProperty("base_price", base);
                x.addProperty("tax", tax(base));
                x.add("birthdate", b);
                ps.add(x);
            }
            if (ps.size() < births.size()) continue;
            res.add("id", p.get("id"));
            res.addProperty("session_id", session);
            for (String k : dom ? new String[]{"fa_name", "en_name", "logo"} : new String[]{"zone_name_fa", "zone_name_en", "logo2"}) data.add(k, p.get(k));
            if (dom) data.addProperty("duration", String.valueOf(days));
            res.add("data", data);
            res.add("passengers", ps);
            results.add(res);
        }
        JsonObject o = Server.ok();
        o.add("results", results);
        return o;
    }

    private static JsonElement preBook(Req r, boolean dom) {
        JsonObject b = r.body, s = Server.STORE.session((int) Json.num(b, "session_id"));
        JsonObject plan = Json.find("insurance_plans", "id", r.b("insurance_id"));
        if (s == null || plan == null) throw new Http(422, "search session or plan not found");
        JsonArray ps = Json.arr(b, "passengers"), out = new JsonArray();
        if (ps.size() == 0) throw new Http(422, "at least one passenger is required");
        long days = Json.num(s, "duration"), amount = 0;
        JsonObject detail = b.deepCopy();
        JsonArray stored = new JsonArray();
        for (JsonElement e : ps) {
            JsonObject p = e.getAsJsonObject().deepCopy(), x = new JsonObject();
            long base = base(plan, days, Json.str(p, "birthday"));
            if (base < 0) throw new Http(422, "no price for this traveller and duration");
            p.addProperty("base_price", base);
            p.addProperty("tax", tax(base));
            amount += base + tax(base);
            stored.add(p);
            x.add("given_name_fa", p.get(dom ? "name" : "name_fa"));
            x.add("sur_name_fa", p.get(dom ? "surname" : "surname_fa"));
            x.add("birth_date", p.get("birthday"));
            if (dom) x.addProperty("national_id", Json.str(p, "national_id"));
            else {
                x.addProperty("national_code", Json.str(p, "national_code"));
                x.addProperty("visa_type", Json.str(p, "visa_type"));
                x.addProperty("passport_number", Json.str(p, "passport_number"));
            }
            x.addProperty("amount", String.valueOf(base + tax(base)));
            out.add(x);
        }
        Invoice i = Server.STORE.newInvoice(type(dom), r.user, amount);
        if (Json.str(b, "email") != null && !Json.str(b, "email").isEmpty()) i.email = Json.str(b, "email");
        if (Json.str(b, "mobile") != null && !Json.str(b, "mobile").isEmpty()) i.mobile = Json.str(b, "mobile");
        detail.add("passengers", stored);
        detail.addProperty("duration", days);
        i.detail = detail;
        JsonObject o = Server.ok(), inv = new JsonObject();
        inv.addProperty("amount", amount);
        inv.addProperty("code", i.code);
        inv.addProperty("date", i.date);
        o.add("invoice", inv);
        o.add("passengers", out);
        return o;
    }

    private static JsonElement book(Req r, boolean dom) {
        Invoice i = Server.STORE.invoice(r.b("invoice_code"));
        if (i == null || !type(dom).equals(i.type)) throw new Http(404, "invoice not found");
        Server.STORE.pay(i, r.user, r.b("tref"), r.b("bank_name"));
        JsonArray out = new JsonArray(), ps = Json.arr(i.detail, "passengers");
        for (int k = 0; k < ps.size(); k++) {
            JsonObject p = ps.get(k).getAsJsonObject(), x = new JsonObject();
            p.addProperty("ins_code", "INS" + i.code + "-" + (k + 1));
            x.add("given_name_fa", p.get(dom ? "name" : "name_fa"));
            x.add("sur_name_fa", p.get(dom ? "surname" : "surname_fa"));
            x.addProperty("invoice_date", i.date);
            x.addProperty("eticketno", Json.str(p, "ins_code"));
            x.addProperty("invoice_code", i.code);
            out.add(x);
        }
        JsonObject o = Server.ok(), result = new JsonObject();
        result.add("passengers", out);
        o.add("result", result);
        return o;
    }

    /** The booked invoice and passenger of a policy code "INS<invoice>-<n>" owned by this user, else null. */
    private static Object[] policy(Req r, boolean dom) {
        String code = String.valueOf(r.b("insurance_code"));
        if (!code.matches("INS\\d+-\\d+")) return null;
        Invoice i = Server.STORE.invoice(code.substring(3, code.indexOf('-')));
        if (i == null || i.userId != r.user.id || !type(dom).equals(i.type) || Store.PREBOOKED.equals(i.status)) return null;
        for (JsonElement e : Json.arr(i.detail, "passengers"))
            if (code.equals(Json.str(e.getAsJsonObject(), "ins_code"))) return new Object[]{i, e.getAsJsonObject()};
        return null;
    }

    private static JsonElement pdf(Req r, boolean dom) {
        Object[] pol = policy(r, dom);
        // the payment screen asks insurance/pdf for domestic policies too
        if (pol == null && !dom) pol = policy(r, dom = true);
        if (pol == null) throw new Http(404, "policy not found");
        Invoice i = (Invoice) pol[0];
        JsonObject p = (JsonObject) pol[1], plan = Json.find("insurance_plans", "id", Json.str(i.detail, "insurance_id"));
        String code = Json.str(p, "ins_code");
        List<String> lines = new ArrayList<>();
        lines.add((dom ? "Domestic" : "International") + " travel insurance policy");
        lines.add("");
        lines.add("Policy number: " + code);
        lines.add("Insurer: " + Json.str(plan, "company"));
        lines.add("Plan: " + Json.str(plan, dom ? "en_name" : "zone_name_en"));
        lines.add("Insured: " + Json.str(p, "name") + " " + Json.str(p, "surname"));
        lines.add("Birth date: " + Json.str(p, "birthday"));
        if (!dom) lines.add("Passport number: " + Json.str(p, "passport_number"));
        else lines.add("National id: " + Json.str(p, "national_id"));
        lines.add("Start date: " + Json.str(i.detail, "start_date"));
        lines.add("Duration: " + Json.num(i.detail, "duration") + " days");
        lines.add("Premium: " + Json.num(p, "base_price") + " + tax " + Json.num(p, "tax") + " rial");
        lines.add("Invoice: " + i.code + " of " + i.date);
        lines.add("Status: " + (p.has("cancel_ms") ? "cancelled" : "valid"));
        try {
            Files.createDirectories(FILES.toPath());
            Files.write(new File(FILES, code + ".pdf").toPath(), pdfBytes(lines));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JsonObject o = Server.ok();
        o.addProperty("link", r.base + "files/" + code + ".pdf");
        return o;
    }

    /** A one-page PDF (Helvetica) with these lines; characters outside ASCII print as '?'. */
    static byte[] pdfBytes(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 18 TL\n");
        for (String l : lines) text.append('(').append(l.replaceAll("[\\\\()]", "\\\\$0").replaceAll("[^\\x20-\\x7e]", "?")).append(") Tj T*\n");
        text.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int k = 0; k < objs.length; k++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** Serves a written policy PDF (no token: the link is opened by a browser). */
    static void serve(HttpExchange ex, String name) throws IOException {
        File f = new File(FILES, name);
        if (!name.matches("[A-Za-z0-9-]+\\.pdf") || !f.isFile()) throw new Http(404, "no such file");
        byte[] bytes = Files.readAllBytes(f.toPath());
        ex.getResponseHeaders().set("Content-Type", "application/pdf");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Pre-cancel of one policy; code 1 done, 0 already asked, -1 no such booked policy. The refund (less the plan's penalty) reaches the credit after backend.refundDelay seconds. */
    private static JsonElement preCancel(Req r, boolean dom) {
        JsonObject o = Server.ok();
        synchronized (Server.STORE) {
            Object[] pol = policy(r, dom);
            JsonObject p = pol == null ? null : (JsonObject) pol[1];
            int code = p == null ? -1 : p.has("cancel_ms") ? 0 : 1;
            if (code == 1) {
                p.addProperty("cancel_ms", System.currentTimeMillis());
                p.addProperty("cancel_date", Server.now());
            }
            o.addProperty("code", code);
            o.addProperty("message", code == 1 ? "cancel request registered" : code == 0 ? "already requested" : "wrong insurance code");
        }
        return o;
    }

    /** Status of a policy for the report: 0 valid, 1 refund pending, 2 refunded (crediting the refund once when due). */
    private static String settle(Invoice i, JsonObject p, long penaltyPercent) {
        if (!p.has("cancel_ms")) return "0";
        if (!p.has("refunded") && System.currentTimeMillis() - Json.num(p, "cancel_ms") >= REFUND_DELAY_MS) {
            long paid = Json.num(p, "base_price") + Json.num(p, "tax");
            p.addProperty("refunded", true);
            Server.STORE.user(i.userId).credit += paid - paid * penaltyPercent / 100;
        }
        return p.has("refunded") ? "2" : "1";
    }

    private static JsonElement report(Req r, boolean dom) {
        JsonArray items = new JsonArray();
        synchronized (Server.STORE) {
            for (Invoice i : Server.STORE.invoices(r.user, type(dom))) {
                if (Store.PREBOOKED.equals(i.status)) continue;
                JsonObject plan = Json.find("insurance_plans", "id", Json.str(i.detail, "insurance_id"));
                long penalty = Json.num(plan, "cancel_penalty_percent");
                JsonArray ps = Json.arr(i.detail, "passengers");
                for (int k = 0; k < ps.size(); k++) {
                    JsonObject p = ps.get(k).getAsJsonObject(), it = new JsonObject();
                    long paid = Json.num(p, "base_price") + Json.num(p, "tax");
                    String status = settle(i, p, penalty);
                    it.addProperty("passengerId", i.code + "-" + (k + 1));
                    it.addProperty("invoiceId", i.code);
                    it.addProperty("invoiceCode", i.code);
                    it.addProperty("insCode", Json.str(p, "ins_code"));
                    it.addProperty("title", Json.str(p, "gender"));
                    it.addProperty("givenName", Json.str(p, "name"));
                    it.addProperty("surName", Json.str(p, "surname"));
                    it.addProperty("birthDate", Json.str(p, "birthday"));
                    it.addProperty("passportNo", Json.str(p, "passport_number"));
                    it.addProperty("amount", String.valueOf(paid));
                    it.addProperty("basePrice", Json.str(p, "base_price"));
                    it.addProperty("tax", Json.str(p, "tax"));
                    it.addProperty("commission", "0");
                    it.addProperty("duration", Json.str(i.detail, "duration"));
                    it.addProperty("priceId", Json.str(plan, "id"));
                    it.addProperty("subsystemName", Json.str(plan, "company"));
                    it.addProperty("invoiceDate", Json.str(i.detail, "start_date"));
                    it.addProperty("transactionDate", i.date);
                    it.addProperty("tref", i.tref);
                    it.addProperty("fullName", (r.user.name + " " + r.user.lastname).trim());
                    it.addProperty("passengerStatus", status);
                    it.addProperty("penalty", status.equals("0") ? null : String.valueOf(paid * penalty / 100));
                    it.addProperty("cancelRequestDate", Json.str(p, "cancel_date"));
                    it.addProperty("cancelDate", status.equals("2") ? Json.str(p, "cancel_date") : null);
                    items.add(it);
                }
            }
        }
        return Travel.page(items, r);
    }
}
