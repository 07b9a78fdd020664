package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.Server.Http;
import backend.Server.Req;
import backend.Store.Invoice;

/** Airport transfers: locations, routes (outbound and return), pre-book (one invoice per leg), book, report. */
final class Transfers {

    private Transfers() {
    }

    static JsonElement handle(Req r) {
        switch (r.method + " " + r.path) {
            case "GET transfers/searchlocation": {
                JsonArray result = new JsonArray();
                for (JsonElement e : Json.data("transfer_locations"))
                    if (Json.matches(e.getAsJsonObject(), r.p("name"), "name_fa", "name_en")) result.add(e);
                JsonObject o = Server.ok();
                o.add("result", result);
                return o;
            }
            case "POST transfers/searchroutes": return search(r);
            case "POST transfers/prebook": return preBook(r);
            case "POST transfers/book": return book(r);
            case "GET reports/transfers": return report(r);
        }
        return null;
    }

    private static JsonObject place(String id) {
        return Json.find("transfer_locations", "id", id);
    }

    private static JsonObject org(JsonObject route) {
        return Json.find("transfer_orgs", "org_id", Json.str(route, "org_id"));
    }

    /** Cars still free on a route on a day. */
    private static long free(JsonObject route, String date) {
        long n = Json.num(route, "per_day");
        for (Invoice i : Server.STORE.invoices(null, "transfer"))
            if ((Store.PREBOOKED.equals(i.status) || Store.BOOKED.equals(i.status)) && Json.str(route, "id").equals(Json.str(i.detail, "route_id"))
                    && Flights.day(date).equals(Flights.day(Json.str(i.detail, "leg_date")))) n--;
        return n;
    }

    private static JsonArray routes(String from, String to, String date) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.data("transfer_routes")) {
            JsonObject t = e.getAsJsonObject();
            if (!Json.str(t, "from").equals(from) || !Json.str(t, "to").equals(to) || free(t, date) <= 0) continue;
            JsonObject o = new JsonObject(), org = org(t), a = place(from), b = place(to), price = new JsonObject();
            o.add("id", t.get("id"));
            o.add("departure_name_fa", a.get("name_fa"));
            o.add("departure_name_en", a.get("name_en"));
            o.add("destination_name_fa", b.get("name_fa"));
            o.add("destination_name_en", b.get("name_en"));
            for (String k : new String[]{"org_id", "org_name", "org_agency_name", "org_tel", "facilities"}) o.add(k, org.get(k));
            o.addProperty("date", date);
            JsonArray cars = new JsonArray();
            for (JsonElement c : Json.arr(t, "car_ids")) cars.add(Json.find("cars", "id", c.getAsString()));
            o.add("cars", cars);
            for (String k : new String[]{"price", "pure_price", "if_return", "pure_if_return"}) price.add(k, t.get(k));
            o.add("price", price);
            out.add(o);
        }
        return out;
    }

    private static JsonElement search(Req r) {
        String from = r.b("went_id"), to = r.b("return_id");
        if (from == null || to == null || r.b("went_date") == null) throw new Http(422, "origin, destination and date are required");
        JsonObject o = Server.ok(), result = new JsonObject();
        result.add("went", routes(from, to, r.b("went_date")));
        if (Json.num(r.body, "type") == 2) {
            if (r.b("return_date") == null) throw new Http(422, "return_date is required");
            result.add("return", routes(to, from, r.b("return_date")));
        }
        result.addProperty("session_id", String.valueOf(Server.STORE.newSession(r.body)));
        o.add("result", result);
        return o;
    }

    private static JsonElement preBook(Req r) {
        JsonObject b = r.body, s = r.b("session_id") == null ? null : Server.STORE.session(Integer.parseInt(r.b("session_id")));
        if (s == null) throw new Http(422, "search session not found");
        JsonArray ids = Json.arr(b, "routes"), passengers = Json.arr(b, "passengers");
        if (passengers.size() == 0) throw new Http(422, "a passenger is required");
        JsonObject p0 = passengers.get(0).getAsJsonObject(), first = null;
        JsonArray invoices = new JsonArray();
        Invoice out = null;
        for (int k = 0; k < Math.min(2, ids.size()); k++) {
            if (ids.get(k).getAsInt() == 0) continue;
            JsonObject t = Json.find("transfer_routes", "id", ids.get(k).getAsString());
            String date = Json.str(s, k == 0 ? "went_date" : "return_date");
            if (t == null || date == null || !Json.str(t, "from").equals(Json.str(s, k == 0 ? "went_id" : "return_id"))
                    || !Json.str(t, "to").equals(Json.str(s, k == 0 ? "return_id" : "went_id"))) throw new Http(422, "route does not match the search");
            if (free(t, date) <= 0) throw new Http(422, "no car left on this route");
            boolean discount = k == 1 && first != null && Json.str(first, "org_id").equals(Json.str(t, "org_id")) && t.has("if_return");
            Invoice i = Server.STORE.newInvoice("transfer", r.user, Json.num(t, discount ? "if_return" : "price"));
            if (Json.str(b, "email") != null && !Json.str(b, "email").isEmpty()) i.email = Json.str(b, "email");
            if (Json.str(b, "mobile") != null && !Json.str(b, "mobile").isEmpty()) i.mobile = Json.str(b, "mobile");
            i.detail = b.deepCopy();
            i.detail.add("route_id", t.get("id"));
            i.detail.addProperty("leg_date", date);
            i.detail.addProperty("leg", k);
            if (k == 0) {
                first = t;
                out = i;
            } else if (out != null) out.detail.addProperty("return_invoice", i.code); // paid at the bank with the outbound one
            JsonObject inv = new JsonObject();
            inv.add("name", p0.get("name"));
            inv.add("surname", p0.get("surname"));
            inv.addProperty("email", i.email);
            inv.add("address", b.get("address"));
            inv.addProperty("mobile", i.mobile);
            inv.addProperty("invoice_date", i.date);
            inv.addProperty("invoice_code", i.code);
            inv.addProperty("amount", i.amount);
            invoices.add(inv);
        }
        if (invoices.size() == 0) throw new Http(422, "no route chosen");
        JsonObject o = Server.ok(), result = new JsonObject();
        result.addProperty("reserve_code", "T" + Json.str(invoices.get(0).getAsJsonObject(), "invoice_code"));
        result.add("session_id", b.get("session_id"));
        result.add("invoices", invoices);
        o.add("result", result);
        return o;
    }

    private static JsonElement book(Req r) {
        List<Invoice> list = new ArrayList<>();
        synchronized (Server.STORE) {
            long sum = 0;
            for (JsonElement e : Json.arr(r.body, "invoices")) {
                Invoice i = Server.STORE.invoice(e.getAsString());
                if (i == null || !"transfer".equals(i.type)) throw new Http(404, "invoice not found");
                list.add(i);
                sum += i.amount;
            }
            if (list.isEmpty()) throw new Http(422, "invoices are required");
            if ((r.b("tref") == null || r.b("tref").isEmpty()) && r.user.credit < sum) throw new Http(422, "not enough credit");
            for (Invoice i : list) Server.STORE.pay(i, r.user, r.b("tref"), r.b("bank_name"));
        }
        JsonArray passengers = new JsonArray(), routes = new JsonArray(), invoices = new JsonArray(), request = new JsonArray();
        int n = 0;
        for (JsonElement e : Json.arr(list.get(0).detail, "passengers")) {
            JsonObject p = e.getAsJsonObject(), x = new JsonObject();
            x.addProperty("id", ++n);
            x.addProperty("user_id", r.user.id);
            x.addProperty("mobile", list.get(0).mobile);
            x.addProperty("email", list.get(0).email);
            x.add("title", p.get("title"));
            x.add("given_name_fa", p.get("name"));
            x.add("sur_name_fa", p.get("surname"));
            passengers.add(x);
        }
        for (Invoice i : list) {
            JsonObject t = Json.find("transfer_routes", "id", Json.str(i.detail, "route_id")), x = new JsonObject(), inv = new JsonObject(), req = new JsonObject();
            x.add("id", t.get("id"));
            x.add("org_id", t.get("org_id"));
            x.add("departure", place(Json.str(t, "from")));
            x.add("arrival", place(Json.str(t, "to")));
            x.add("departure_id", t.get("from"));
            x.add("destination_id", t.get("to"));
            x.addProperty("price", i.amount);
            JsonArray cars = new JsonArray();
            for (JsonElement c : Json.arr(t, "car_ids")) {
                JsonObject car = new JsonObject();
                car.add("id", c);
                car.add("name", Json.find("cars", "id", c.getAsString()).get("name"));
                cars.add(car);
            }
            x.add("cars", cars);
            routes.add(x);
            inv.addProperty("code", i.code);
            inv.addProperty("amount", String.valueOf(i.amount));
            invoices.add(inv);
            req.addProperty("date", Json.str(i.detail, "leg_date"));
            request.add(req);
        }
        JsonObject o = Server.ok(), result = new JsonObject();
        result.add("passengers", passengers);
        result.add("routes", routes);
        result.add("invoices", invoices);
        result.add("request", request);
        o.add("result", result);
        return o;
    }

    private static JsonElement report(Req r) {
        JsonArray items = new JsonArray();
        for (Invoice i : Server.STORE.invoices(r.user, "transfer")) {
            if (Store.PREBOOKED.equals(i.status)) continue;
            JsonObject t = Json.find("transfer_routes", "id", Json.str(i.detail, "route_id")), driver = Json.obj(org(t), "driver"), it = new JsonObject();
            JsonArray ps = Json.arr(i.detail, "passengers");
            JsonObject p0 = ps.size() > 0 ? ps.get(0).getAsJsonObject() : new JsonObject();
            String leg = Json.num(i.detail, "leg") == 0 ? "went" : "return", date = Json.str(i.detail, "leg_date");
            it.addProperty("invoiceCode", i.code);
            it.addProperty("invoiceAmount", i.amount);
            it.addProperty("invoiceStatus", 2);
            it.addProperty("invoiceDate", i.date);
            it.addProperty("transactionDate", i.date);
            it.addProperty("tref", i.tref);
            it.addProperty("penalty", "0");
            it.addProperty("cancelRequest", "false");
            it.addProperty("passengerGivenName", Json.str(p0, "name"));
            it.addProperty("passengerSurName", Json.str(p0, "surname"));
            it.addProperty("passengerSex", Json.str(p0, "title"));
            it.addProperty(leg + "Date", date);
            it.addProperty(leg + "DateIr", Flights.jalali(date) + date.substring(date.indexOf(' ') < 0 ? date.length() : date.indexOf(' ')));
            it.addProperty(leg + "DepartureTransferName", Json.str(place(Json.str(t, "from")), "name_fa"));
            it.addProperty(leg + "DestinationTransferName", Json.str(place(Json.str(t, "to")), "name_fa"));
            it.addProperty("driverName", Json.str(driver, "name"));
            it.addProperty("driverLastname", Json.str(driver, "lastname"));
            it.addProperty("driverMobile", Json.str(driver, "mobile"));
            it.addProperty("driverEmail", Json.str(driver, "email"));
            it.addProperty("driverSex", Json.str(driver, "sex"));
            it.addProperty("userFullName", (r.user.name + " " + r.user.lastname).trim());
            items.add(it);
        }
        return Travel.page(items, r);
    }
}
