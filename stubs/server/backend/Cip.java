/*
 * Serves airport lists and the lounge (CIP) flow from the Json.data lists, with each booking kept
 * as an invoice in Server.STORE whose detail copies the pre-book request. search skips lounges
 * already full on the date. prebook prices the passengers and extras into a new invoice. book pays
 * that invoice, and pre-cancel cancels it with the lounge's penalty percent. Any path not served
 * here throws a 404.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;

import backend.Server.Http;
import backend.Server.Req;
import backend.Store.Invoice;

/** Airport lists and the lounge (CIP) service: search, pre-book, book, pre-cancel, report. */
final class Cip {

    private Cip() {
    }

    static JsonElement handle(Req r) {
        switch (r.method + " " + r.path) {
            case "GET airportlists": return airportList(r.p("type"), r.p("q"));
            case "GET cip/search-airport": return airports(null, true);
            case "GET cip/search-location": return airports(r.p("keyword"), false);
            case "GET cip/search-airline": {
                JsonArray result = new JsonArray();
                for (JsonElement e : Json.data("airlines")) {
                    JsonObject a = e.getAsJsonObject(), item = new JsonObject(), data = new JsonObject();
                    data.add("NameEn", a.get("name_en"));
                    data.add("NameFa", a.get("name_fa"));
                    item.add("iata_code", a.get("iata_code"));
                    item.add("data", data);
                    result.add(item);
                }
                JsonObject o = Server.ok();
                o.add("result", result);
                return o;
            }
            case "POST cip/search": return search(r);
            case "POST cip/prebook": return prebook(r);
            case "POST cip/book": return book(r);
            case "POST cip/pre-cancel": {
                Invoice i = Server.STORE.invoice(r.b("invoice_code"));
                if (i == null || !"cip".equals(i.type)) throw new Http(404, "invoice not found");
                Server.STORE.cancel(i, r.user, (int) Json.num(lounge(Json.str(i.detail, "cip_id")), "cancel_penalty_percent"));
                JsonObject o = Server.ok();
                o.addProperty("message", "cancel request registered");
                return o;
            }
            case "GET reports/cip": return report(r);
        }
        throw new Http(404, "no such endpoint: " + r.method + " " + r.path);
    }

    private static JsonElement airportList(String type, String q) {
        JsonArray items = new JsonArray(), useful = new JsonArray();
        for (JsonElement e : Json.data("airports")) {
            JsonObject a = e.getAsJsonObject();
            if ("Domestic".equalsIgnoreCase(type) && !"IR".equals(Json.str(a, "CountryCode"))) continue;
            if (!Json.matches(a, q, "AirportCode", "AirportName", "AirportNameFa", "CityName", "CityNameFa", "CountryName")) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"AirportCode", "AirportName", "CityCode", "CityName", "CountryName", "CountryNameFA", "AirportPriority", "CityPriority"})
                o.add(k, a.get(k.equals("CountryNameFA") ? "CountryNameFa" : k));
            o.add("CityNameFA", a.get("CityNameFa"));
            o.add("abb", a.get("AirportCode"));
            o.add("en_name", a.get("AirportName"));
            o.add("fa_name", a.get("AirportNameFa"));
            o.add("city_en", a.get("CityName"));
            o.add("city_fa", a.get("CityNameFa"));
            o.add("country_en", a.get("CountryName"));
            o.add("country_fa", a.get("CountryNameFa"));
            o.addProperty("full_name", Json.str(a, "CityName") + " - " + Json.str(a, "AirportName") + " (" + Json.str(a, "AirportCode") + ")");
            items.add(o);
            if (Json.num(a, "CityPriority") <= 2) useful.add(o);
        }
        JsonObject o = Server.ok();
        o.add("items", items);
        o.add("useful", useful);
        return o;
    }

    /** Airports in the lounge shape: those with a lounge, or those matching a keyword (3+ letters). */
    private static JsonElement airports(String keyword, boolean cipOnly) {
        JsonArray result = new JsonArray();
        for (JsonElement e : Json.data("airports")) {
            JsonObject a = e.getAsJsonObject();
            boolean cip = false;
            for (JsonElement l : Json.data("lounges")) cip |= Json.str(a, "AirportCode").equals(Json.str(l.getAsJsonObject(), "airport_code"));
            if (cipOnly ? !cip : !Json.matches(a, keyword, "AirportCode", "AirportName", "AirportNameFa", "CityName", "CityNameFa")) continue;
            JsonObject data = new JsonObject(), item = new JsonObject();
            for (String k : new String[]{"CityCode", "CityName", "CityNameFa", "AirportCode", "AirportName", "CountryCode", "AirportNameFa", "CountryNameFa"})
                data.add(k, a.get(k));
            data.add("order", a.get("AirportPriority"));
            data.addProperty("TypeCode", "AP");
            data.addProperty("cip_available", cip ? 1 : 0);
            item.add("iata_code", a.get("AirportCode"));
            item.add("data", data);
            result.add(item);
        }
        JsonObject o = Server.ok();
        o.add("result", result);
        return o;
    }

    static JsonObject lounge(String id) {
        return Json.find("lounges", "id", id);
    }

    private static JsonElement search(Req r) {
        String airport = r.b("airport_code"), date = r.b("date");
        if (airport == null || date == null) throw new Http(422, "airport_code and date are required");
        if (LocalDate.parse(date).isBefore(LocalDate.now())) throw new Http(422, "date is in the past");
        JsonArray cips = new JsonArray();
        for (JsonElement e : Json.data("lounges")) {
            JsonObject l = e.getAsJsonObject();
            if (!airport.equals(Json.str(l, "airport_code"))) continue;
            if (r.b("trip_type") != null && !r.b("trip_type").equals(Json.str(l, "trip_type"))) continue;
            if (r.b("flight_type") != null && !r.b("flight_type").equals(Json.str(l, "flight_type"))) continue;
            if (booked(Json.str(l, "id"), date) >= Json.num(l, "capacity")) continue;
            JsonObject c = new JsonObject(), data = new JsonObject();
            c.add("id", l.get("id"));
            // Each lounge found gets its own search session holding the request body, and prebook
            // later reads the date from it.
            c.addProperty("session", Server.STORE.newSession(r.body));
            for (String k : new String[]{"name_fa", "name_en", "trip_type", "flight_type", "price_list"}) c.add(k, l.get(k));
            data.add("description", l.get("description"));
            c.add("data", data);
            cips.add(c);
        }
        JsonObject o = Server.ok(), result = new JsonObject();
        if (cips.size() > 0) result.add("cips", cips);
        o.add("result", result);
        return o;
    }

    /** Passengers already pre-booked or booked in a lounge on a date. */
    private static int booked(String cipId, String date) {
        int n = 0;
        for (Invoice i : Server.STORE.invoices(null, "cip"))
            if (cipId.equals(Json.str(i.detail, "cip_id")) && date.equals(Json.str(i.detail, "date"))
                    && (Store.PREBOOKED.equals(i.status) || Store.BOOKED.equals(i.status)))
                n += Json.arr(i.detail, "passengers").size();
        return n;
    }

    private static JsonElement prebook(Req r) {
        JsonObject b = r.body;
        JsonObject search = Server.STORE.session((int) Json.num(b, "session"));
        JsonObject l = lounge(Json.str(b, "cip_id"));
        if (search == null || l == null) throw new Http(422, "search session or lounge not found");
        String date = Json.str(b, "date") == null ? Json.str(search, "date") : Json.str(b, "date");
        JsonArray passengers = Json.arr(b, "passengers");
        if (passengers.size() == 0) throw new Http(422, "at least one passenger is required");
        if (booked(Json.str(l, "id"), date) + passengers.size() > Json.num(l, "capacity")) throw new Http(422, "the lounge is full on this date");
        JsonObject prices = Json.obj(l, "price_list");
        long amount = 0;
        for (JsonElement e : passengers) {
            JsonObject p = e.getAsJsonObject();
            String type = ageType(Json.str(p, "birthday"), date);
            boolean ir = "ir".equals(Json.str(p, "nationality"));
            // Prices are worked out here from the lounge's own price_list rather than fetched from
            // a provider.
            amount += Json.num(Json.obj(Json.obj(prices, "passengers"), ir ? "ir" : "other"), type);
            if (isTrue(p, "wheelchair") && !type.equals("INF")) amount += Json.num(Json.obj(prices, "wheelchairs"), type);
            if (!ir && isTrue(p, "visa_service")) amount += Json.num(Json.obj(prices, "visa_services"), type);
        }
        amount += Json.arr(b, "attendances").size() * Json.num(Json.obj(prices, "attendances"), "ADT");
        amount += Json.num(b, "pets") * Json.num(Json.obj(prices, "pets"), "price");
        amount += extras(Json.arr(b, "transfers"), Json.arr(prices, "transfers"));
        amount += extras(Json.arr(b, "suites"), Json.arr(prices, "suites"));
        Invoice i = Server.STORE.newInvoice("cip", r.user, amount);
        if (Json.str(b, "email") != null && !Json.str(b, "email").isEmpty()) i.email = Json.str(b, "email");
        if (Json.str(b, "mobile") != null && !Json.str(b, "mobile").isEmpty()) i.mobile = Json.str(b, "mobile");
        i.detail = b.deepCopy();
        i.detail.addProperty("date", date);
        i.detail.addProperty("cip_name", Json.str(l, "name_fa"));
        JsonObject o = Server.ok(), inv = new JsonObject();
        inv.addProperty("amount", amount);
        inv.addProperty("code", i.code);
        inv.addProperty("date", i.date);
        o.add("invoice", inv);
        o.add("passengers", passengers);
        return o;
    }

    /** Sum of count x price for chosen transfers or suites, matched by id. */
    private static long extras(JsonArray chosen, JsonArray priced) {
        long sum = 0;
        for (JsonElement c : chosen)
            for (JsonElement p : priced)
                if (Json.str(c.getAsJsonObject(), "id").equals(Json.str(p.getAsJsonObject(), "id")))
                    sum += Json.num(c.getAsJsonObject(), "count") * Json.num(p.getAsJsonObject(), "price");
        return sum;
    }

    private static boolean isTrue(JsonObject o, String key) {
        return "true".equals(Json.str(o, key));
    }

    /** ADT from 12 years, CHD from 2, else INF, at the service date. */
    static String ageType(String birthday, String at) {
        if (birthday == null || birthday.length() < 10) return "ADT";
        int years = Period.between(LocalDate.parse(birthday.substring(0, 10)), LocalDate.parse(at)).getYears();
        return years >= 12 ? "ADT" : years >= 2 ? "CHD" : "INF";
    }

    private static JsonElement book(Req r) {
        Invoice i = Server.STORE.invoice(r.b("invoice_code"));
        if (i == null || !"cip".equals(i.type)) throw new Http(404, "invoice not found");
        Server.STORE.pay(i, r.user, r.b("tref"), r.b("bank_name"));
        JsonObject o = Server.ok(), result = new JsonObject(), user = new JsonObject(), inv = new JsonObject();
        user.addProperty("name", r.user.name);
        user.addProperty("lastname", r.user.lastname);
        inv.addProperty("code", i.code);
        inv.addProperty("date", i.date);
        inv.addProperty("email", i.email);
        inv.addProperty("amount", i.amount);
        result.add("user", user);
        result.add("invoice", inv);
        result.add("passengers", Json.arr(i.detail, "passengers"));
        result.addProperty("invoice_mobile", i.mobile);
        o.add("result", result);
        return o;
    }

    private static JsonElement report(Req r) {
        JsonArray items = new JsonArray();
        for (Invoice i : Server.STORE.invoices(r.user, "cip")) {
            if (Store.PREBOOKED.equals(i.status)) continue;
            JsonObject d = i.detail, it = new JsonObject();
            JsonArray ps = Json.arr(d, "passengers");
            JsonObject p0 = ps.size() > 0 ? ps.get(0).getAsJsonObject() : new JsonObject();
            it.addProperty("invoiceAmount", String.valueOf(i.amount));
            it.addProperty("invoiceType", "cip");
            it.addProperty("flightNumber", Json.str(d, "flight_number"));
            it.addProperty("cipName", Json.str(d, "cip_name"));
            it.addProperty("orgId", Json.str(d, "cip_id"));
            it.addProperty("orgReserveCode", "R" + i.code);
            it.addProperty("transactionDate", i.date);
            it.addProperty("userFullName", (r.user.name + " " + r.user.lastname).trim());
            it.addProperty("userPhoneNumber", r.user.username());
            it.addProperty("invoiceMobile", i.mobile);
            it.addProperty("passengerGivenName", Json.str(p0, "name"));
            it.addProperty("passengerSurName", Json.str(p0, "last_name"));
            it.addProperty("passengerSex", Json.str(p0, "gender"));
            it.addProperty("penalty", i.penalty);
            it.addProperty("tref", i.tref);
            it.addProperty("cancelRequestDate", i.cancelRequestDate);
            it.addProperty("attendances", String.valueOf(Json.arr(d, "attendances").size()));
            it.addProperty("transfers", String.valueOf(Json.arr(d, "transfers").size()));
            it.addProperty("pets", String.valueOf(Json.num(d, "pets")));
            it.addProperty("invoiceCode", i.code);
            it.addProperty("invoiceStatus", i.status);
            it.addProperty("invoiceDate", Json.str(d, "date"));
            items.add(it);
        }
        return Travel.page(items, r);
    }
}
