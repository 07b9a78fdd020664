package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Server.Http;
import backend.Server.Req;
import backend.Store.Invoice;

/** Domestic flights: availability, bank data (pre-book), change status (book), report and refund. */
final class Travel {

    private Travel() {
    }

    static JsonElement handle(Req r) {
        switch (r.method + " " + r.path) {
            case "POST getdflightavailability": return dAvailability(r);
            case "POST getdflightbankdata": return dBankData(r);
            case "POST dflightchangestatus": return dChangeStatus(r);
            case "GET reports/flightsDomestic": return dReport(r);
        }
        if (r.method.equals("PUT") && r.path.startsWith("ticketrefund/")) {
            String id = r.path.substring(13);
            Invoice i = Server.STORE.invoice(id.split("-")[0]);
            if (i == null || !(i.type.equals("dflight") || i.type.equals("flight"))) throw new Http(404, "ticket not found");
            Server.STORE.cancel(i, r.user, 20);
            JsonObject o = Server.ok(), item = new JsonObject();
            item.addProperty("id", Long.parseLong(i.code));
            item.addProperty("status", "1");
            o.add("item", item);
            return o;
        }
        return null;
    }

    /** Seats left on a scheduled domestic flight on a date. */
    private static long seatsLeft(JsonObject f, String date) {
        long n = Json.num(f, "capacity");
        for (Invoice i : Server.STORE.invoices(null, "dflight"))
            if (Json.str(f, "id").equals(Json.str(i.detail, "flight_id")) && date.equals(Json.str(i.detail, "dept_date"))
                    && (Store.PREBOOKED.equals(i.status) || Store.BOOKED.equals(i.status)))
                n -= Json.arr(i.detail, "type").size();
        return n;
    }

    private static JsonElement dAvailability(Req r) {
        JsonObject b = r.body;
        String from = Json.arr(b, "origin").get(0).getAsString(), to = Json.arr(b, "destination").get(0).getAsString();
        String date = Json.arr(b, "date").get(0).getAsString();
        JsonArray dep = new JsonArray();
        for (JsonElement e : Json.data("dflights")) {
            JsonObject f = e.getAsJsonObject();
            long left = seatsLeft(f, date);
            if (!from.equals(Json.str(f, "origin")) || !to.equals(Json.str(f, "destination"))) continue;
            JsonObject d = new JsonObject(), fare = Json.obj(f, "fare"), tax = Json.obj(f, "tax");
            JsonObject o1 = Json.find("airports", "AirportCode", from), o2 = Json.find("airports", "AirportCode", to);
            d.addProperty("RelId", Json.str(f, "id") + "|" + date);
            d.add("RecId", f.get("id"));
            d.add("ComId", f.get("id"));
            d.addProperty("OriginCityAbb", from);
            d.addProperty("DestiCityAbb", to);
            d.addProperty("OriginAirportName", Json.str(o1, "AirportNameFa"));
            d.addProperty("OriginAirportNameEn", Json.str(o1, "AirportName"));
            d.addProperty("DestiAirportName", Json.str(o2, "AirportNameFa"));
            d.addProperty("DestiAirportNameEn", Json.str(o2, "AirportName"));
            JsonObject al = Json.find("airlines", "iata_code", Json.str(f, "iata"));
            d.addProperty("IataCode", Json.str(f, "iata"));
            d.addProperty("AirlineAbb", Json.str(f, "iata"));
            d.addProperty("AirlineNameEn", Json.str(al, "name_en"));
            d.addProperty("AirlineNameFa", Json.str(al, "name_fa"));
            for (String k : new String[]{"FlightNo", "AirplaneName", "DeptTime", "ArrivalTime", "ElapsedTime", "CabinClass", "PriceClass"}) d.add(k, f.get(k));
            d.addProperty("DeptDate", date);
            d.addProperty("ArrivalDate", date);
            d.addProperty("FlightType", "system");
            d.addProperty("Office", "local");
            d.addProperty("IsForeign", "0");
            d.addProperty("Address", "dflights");
            d.addProperty("Capacity", left);
            for (String t : new String[]{"Adt", "Chd", "Inf"}) {
                d.add("Main" + t, fare.get(t.toLowerCase()));
                d.add("Customer" + t, fare.get(t.toLowerCase()));
                d.add("Tax" + t, tax.get(t.toLowerCase()));
            }
            d.add("QuantityAdt", b.get("adult"));
            d.add("QuantityChd", b.get("child"));
            d.add("QuantityInf", b.get("infant"));
            dep.add(d);
        }
        JsonObject o = Server.ok(), items = new JsonObject();
        items.add("departure", dep);
        o.add("items", items);
        return o;
    }

    private static JsonElement dBankData(Req r) {
        JsonObject b = r.body;
        String[] rel = Json.str(b, "relation_id").split("\\|");
        JsonObject f = Json.find("dflights", "id", rel[0]);
        if (f == null) throw new Http(404, "flight not found");
        JsonArray types = Json.arr(b, "type");
        if (types.size() == 0 || seatsLeft(f, rel[1]) < types.size()) throw new Http(422, "not enough seats");
        JsonObject fare = Json.obj(f, "fare"), tax = Json.obj(f, "tax"), price = new JsonObject();
        long amount = 0;
        for (String t : new String[]{"adt", "chd", "inf"}) {
            int q = 0;
            for (JsonElement e : types) if (e.getAsString().equalsIgnoreCase(t)) q++;
            price.addProperty("soto_" + t, Json.num(fare, t));
            price.addProperty("tax_" + t, Json.num(tax, t));
            price.addProperty("final_" + t, Json.num(fare, t) + Json.num(tax, t));
            price.addProperty(t.equals("adt") ? "quentity_adult" : t.equals("chd") ? "quentity_child" : "quentity_infant", q);
            amount += q * (Json.num(fare, t) + Json.num(tax, t));
        }
        Invoice i = Server.STORE.newInvoice("dflight", r.user, amount);
        if (Json.str(b, "email") != null) i.email = Json.str(b, "email");
        if (Json.str(b, "mobile") != null) i.mobile = Json.str(b, "mobile");
        i.detail = b.deepCopy();
        i.detail.addProperty("flight_id", rel[0]);
        i.detail.addProperty("dept_date", rel[1]);
        return bankData(r, i, amount, price);
    }

    /** The bank-data answer of a flight pre-book: the new invoice and its price breakdown. */
    static JsonObject bankData(Req r, Invoice i, long amount, JsonObject price) {
        JsonObject o = Server.ok(), item = new JsonObject();
        item.addProperty("id", i.sessionId);
        item.addProperty("code", i.code);
        item.addProperty("date", i.date);
        item.addProperty("status", 0);
        item.addProperty("user_id", r.user.id);
        item.addProperty("amount", amount);
        item.addProperty("email", i.email);
        item.addProperty("mobile", i.mobile);
        item.addProperty("created_at", i.date);
        item.addProperty("mobile_session", String.valueOf(i.sessionId));
        o.add("item", item);
        o.add("price", price);
        return o;
    }

    /** The passengers of a domestic-flight invoice, one object each, from the bank-data lists. */
    static JsonArray passengers(Invoice i) {
        JsonArray out = new JsonArray();
        JsonArray types = Json.arr(i.detail, "type");
        for (int k = 0; k < types.size(); k++) {
            JsonObject p = new JsonObject();
            for (String key : new String[]{"type", "title", "given_name", "sur_name", "passport_no", "birth_date", "passport_expire_date", "nationality", "national_id", "homeland"}) {
                JsonArray a = Json.arr(i.detail, key);
                if (k < a.size()) p.add(key, a.get(k));
            }
            p.addProperty("user_id", String.valueOf(i.userId));
            p.addProperty("master_id", i.code);
            p.addProperty("email", i.email);
            p.addProperty("mobile", i.mobile);
            p.addProperty("reference_id", i.code);
            p.addProperty("eticketno", i.code + "-" + (k + 1));
            out.add(p);
        }
        return out;
    }

    private static JsonElement dChangeStatus(Req r) {
        Invoice i = Server.STORE.invoice(r.b("code"));
        if (i == null || !"dflight".equals(i.type)) throw new Http(404, "invoice not found");
        Server.STORE.pay(i, r.user, r.b("tref"), r.b("bank_name"));
        JsonObject o = Server.ok();
        o.add("items", passengers(i));
        return o;
    }

    private static JsonElement dReport(Req r) {
        JsonArray items = new JsonArray();
        for (Invoice i : Server.STORE.invoices(r.user, "dflight")) {
            if (Store.PREBOOKED.equals(i.status)) continue;
            JsonObject f = Json.find("dflights", "id", Json.str(i.detail, "flight_id"));
            JsonObject al = Json.find("airlines", "iata_code", Json.str(f, "iata"));
            int k = 0;
            for (JsonElement e : passengers(i)) {
                JsonObject p = e.getAsJsonObject(), it = new JsonObject();
                k++;
                it.addProperty("passengerId", i.code + "-" + k);
                it.addProperty("invoiceId", i.code);
                it.addProperty("code", i.code);
                it.addProperty("title", Json.str(p, "title"));
                it.addProperty("issuanceDate", i.date);
                it.addProperty("name", Json.str(p, "given_name"));
                it.addProperty("givenName", Json.str(p, "given_name"));
                it.addProperty("surName", Json.str(p, "sur_name"));
                it.addProperty("lastname", Json.str(p, "sur_name"));
                it.addProperty("fullName", Json.str(p, "given_name") + " " + Json.str(p, "sur_name"));
                it.addProperty("type", Json.str(p, "type"));
                it.addProperty("eticketno", Json.str(p, "eticketno"));
                it.addProperty("referenceId", i.code);
                it.addProperty("relationId", Json.str(i.detail, "relation_id"));
                it.addProperty("address", "dflights");
                it.addProperty("subSystem", "local");
                it.addProperty("transactionDate", i.date);
                it.addProperty("tref", i.tref);
                it.addProperty("airlineNameFa", Json.str(al, "name_fa"));
                it.addProperty("airlineNameEn", Json.str(al, "name_en"));
                it.addProperty("iataCode", Json.str(f, "iata"));
                it.addProperty("flightNo", Json.str(f, "FlightNo"));
                it.addProperty("originCityAbb", Json.str(f, "origin"));
                it.addProperty("destiCityAbb", Json.str(f, "destination"));
                it.addProperty("deptDate", Json.str(i.detail, "dept_date"));
                it.addProperty("deptTime", Json.str(f, "DeptTime"));
                it.addProperty("arrivalTime", Json.str(f, "ArrivalTime"));
                it.addProperty("flightType", "system");
                String t = String.valueOf(Json.str(p, "type")).toLowerCase(), day = Json.str(i.detail, "dept_date");
                it.addProperty("totalAmount", Json.str(Json.obj(f, "fare"), t));
                it.addProperty("totalTax", Json.str(Json.obj(f, "tax"), t));
                it.addProperty("final", String.valueOf(i.amount));
                it.addProperty("passportNo", Account.nz(Json.str(p, "passport_no")));
                it.addProperty("nationalId", Json.str(p, "national_id"));
                it.addProperty("originCity", Json.str(Json.find("airports", "AirportCode", Json.str(f, "origin")), "CityName"));
                it.addProperty("destiCity", Json.str(Json.find("airports", "AirportCode", Json.str(f, "destination")), "CityName"));
                it.addProperty("priceClass", Json.str(f, "PriceClass"));
                it.addProperty("deptDayWeekGregorian", Flights.day(day).getDayOfWeek() + " " + day);
                it.addProperty("deptDayWeekJalali", Flights.jalali(day));
                it.addProperty("passengerStatus", Store.BOOKED.equals(i.status) ? 0 : Store.CANCEL_REQUESTED.equals(i.status) ? 1 : 2);
                it.addProperty("cancelingPenalty", String.valueOf(i.penalty));
                items.add(it);
            }
        }
        return page(items, r);
    }

    /** One page of a report: ?page= (from 1) and ?perPage= (default 100). */
    static JsonObject page(JsonArray all, Req r) {
        int per = r.p("perPage") == null ? 100 : Integer.parseInt(r.p("perPage"));
        int page = r.p("page") == null ? 1 : Math.max(1, Integer.parseInt(r.p("page")));
        int last = Math.max(1, (all.size() + per - 1) / per);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) items.add(all.get(i));
        JsonObject o = Server.ok();
        o.add("items", items);
        o.addProperty("currentPage", page);
        o.addProperty("total", all.size());
        o.addProperty("perPage", per);
        o.addProperty("lastPage", last);
        o.addProperty("nextPageUrl", page < last ? r.path + "?page=" + (page + 1) : null);
        o.addProperty("prevPageUrl", page > 1 ? r.path + "?page=" + (page - 1) : null);
        return o;
    }
}
