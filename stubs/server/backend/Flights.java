package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;

import backend.Server.Http;
import backend.Server.Req;
import backend.Store.Invoice;

/** Foreign flights (availability, detail, rules, baggage, bank data, change status, report), domestic rules, airline search, guest ticket tracking. */
final class Flights {

    private static final String[] PAX = {"adt", "chd", "inf"};

    private Flights() {
    }

    static JsonElement handle(Req r) {
        switch (r.method + " " + r.path) {
            case "POST getflightavailability": return availability(r);
            case "POST getflightdetail": return detail(r);
            case "POST getflightrules": return rules(r);
            case "POST getdflightrules": return dRules(r);
            case "POST getbaggageinfo": return baggage(r);
            case "POST getflightbankdata": return bankData(r);
            case "POST flightchangestatus": {
                Invoice i = Server.STORE.invoice(r.b("code"));
                if (i == null || !"flight".equals(i.type)) throw new Http(404, "invoice not found");
                Server.STORE.pay(i, r.user, r.b("tref"), r.b("bank_name"));
                JsonObject o = Server.ok();
                o.add("items", Travel.passengers(i));
                return o;
            }
            case "GET reports/flightsOutbound": return report(r);
            case "GET search-airline": {
                JsonArray result = new JsonArray();
                for (JsonElement e : Json.data("airlines")) {
                    JsonObject a = e.getAsJsonObject(), item = new JsonObject(), data = new JsonObject();
                    if (!Json.matches(a, r.p("keyword"), "iata_code", "name_en", "name_fa")) continue;
                    data.add("IATA", a.get("iata_code"));
                    data.add("NameEn", a.get("name_en"));
                    data.add("NameFa", a.get("name_fa"));
                    data.addProperty("cip_available", 0);
                    item.add("id", a.get("iata_code"));
                    item.add("data", data);
                    result.add(item);
                }
                JsonObject o = Server.ok();
                o.add("result", result);
                return o;
            }
            case "GET reports/guest/tickets": return track(r);
        }
        return null;
    }

    /** A Gregorian date "y-m-d[ time]", zero padding optional. */
    static LocalDate day(String s) {
        String[] p = s.trim().split("[ T]")[0].split("[-/]");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    /** Gregorian date to Jalali yyyy/MM/dd. */
    static String jalali(String date) {
        LocalDate d = day(date);
        int gy = d.getYear(), gm = d.getMonthValue(), gy2 = gm > 2 ? gy + 1 : gy;
        int[] sum = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + d.getDayOfMonth() + sum[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30, jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%04d/%02d/%02d", jy, jm, jd);
    }

    static String plusDays(String date, long n) {
        return day(date).plusDays(n).toString();
    }

    /** The legs of a relation id "F1|2025-01-10[|F3|2025-01-17]": flight objects with the leg date added. */
    private static JsonObject[] legs(String relId) {
        if (relId == null) throw new Http(422, "relation_id is required");
        String[] p = relId.split("\\|");
        JsonObject[] legs = new JsonObject[p.length / 2];
        for (int k = 0; k < legs.length; k++) {
            JsonObject f = Json.find("flights", "id", p[2 * k]);
            if (f == null) throw new Http(404, "flight not found");
            legs[k] = f.deepCopy();
            legs[k].addProperty("date", p[2 * k + 1]);
        }
        return legs;
    }

    private static JsonArray segs(JsonObject f) {
        return Json.arr(f, "segments");
    }

    private static JsonObject seg(JsonObject f, boolean last) {
        JsonArray s = segs(f);
        return s.get(last ? s.size() - 1 : 0).getAsJsonObject();
    }

    /** Seats left on a foreign flight on a date. */
    private static long seatsLeft(String id, String date) {
        long n = Json.num(Json.find("flights", "id", id), "capacity");
        for (Invoice i : Server.STORE.invoices(null, "flight")) {
            if (!Store.PREBOOKED.equals(i.status) && !Store.BOOKED.equals(i.status)) continue;
            String[] p = Json.str(i.detail, "relation_id").split("\\|");
            for (int k = 0; k + 1 < p.length; k += 2)
                if (p[k].equals(id) && p[k + 1].equals(date)) n -= Json.arr(i.detail, "type").size();
        }
        return n;
    }

    private static boolean at(String code, String place) {
        JsonObject a = Json.find("airports", "AirportCode", code);
        return code.equals(place) || (a != null && place.equals(Json.str(a, "CityCode")));
    }

    /** Door-to-door time of a leg: flight times plus layovers (both ends of a layover share a clock). */
    private static String elapsed(JsonObject f) {
        long min = 0;
        LocalTime prevArr = null;
        for (JsonElement e : segs(f)) {
            JsonObject s = e.getAsJsonObject();
            String[] el = Json.str(s, "elaps").split(":");
            if (prevArr != null) min += (LocalTime.parse(Json.str(s, "dept_time")).toSecondOfDay() - prevArr.toSecondOfDay() + 86400) % 86400 / 60;
            min += Integer.parseInt(el[0]) * 60 + Integer.parseInt(el[1]);
            prevArr = LocalTime.parse(Json.str(s, "arr_time"));
        }
        return String.format("%02d:%02d", min / 60, min % 60);
    }

    private static String fareFinal(JsonObject f, String t) {
        return String.valueOf(Json.num(Json.obj(f, "fare"), t) * (100 - Json.num(f, "discount")) / 100);
    }

    private static JsonElement availability(Req r) {
        JsonObject b = r.body;
        JsonArray from = Json.arr(b, "origin"), to = Json.arr(b, "destination"), dates = Json.arr(b, "date");
        long pax = Json.num(b, "adult") + Json.num(b, "child");
        int legCount = Math.min(2, Math.min(from.size(), Math.min(to.size(), dates.size())));
        if (legCount == 0) throw new Http(422, "origin, destination and date are required");
        java.util.List<JsonObject[]> combos = new java.util.ArrayList<>();
        for (JsonElement e1 : Json.data("flights")) {
            JsonObject f1 = legOf(e1.getAsJsonObject(), from.get(0).getAsString(), to.get(0).getAsString(), dates.get(0).getAsString(), pax);
            if (f1 == null) continue;
            if (legCount == 1) combos.add(new JsonObject[]{f1});
            else for (JsonElement e2 : Json.data("flights")) {
                JsonObject f2 = legOf(e2.getAsJsonObject(), from.get(1).getAsString(), to.get(1).getAsString(), dates.get(1).getAsString(), pax);
                if (f2 != null && Json.str(f1, "iata").equals(Json.str(f2, "iata"))) combos.add(new JsonObject[]{f1, f2});
            }
        }
        JsonArray items = new JsonArray();
        for (JsonObject[] c : combos) {
            JsonObject d = new JsonObject();
            StringBuilder rel = new StringBuilder();
            for (int k = 0; k < c.length; k++) {
                JsonObject f = c[k], s0 = seg(f, false), s1 = seg(f, true);
                String p = k == 0 ? "dept_" : "ret_", date = Json.str(f, "date"), arr = plusDays(date, Json.num(s1, "day"));
                JsonObject al = Json.find("airlines", "iata_code", Json.str(f, "iata"));
                rel.append(k == 0 ? "" : "|").append(Json.str(f, "id")).append("|").append(date);
                d.add(p + "airline_abb", f.get("iata"));
                d.add(p + "airline_name", al.get("name_en"));
                d.add(p + "flight_no", s0.get("flight_no"));
                d.add(p + "iata_code", f.get("iata"));
                d.add(p + "booking_class", f.get("booking_class"));
                d.addProperty(k == 0 ? "dept_date" : "ret_dept_date", date);
                d.addProperty(k == 0 ? "arr_date" : "ret_arr_date", arr);
                d.addProperty(k == 0 ? "dept_date_j" : "ret_dept_date_j", jalali(date));
                d.addProperty(k == 0 ? "arr_date_j" : "ret_arr_date_j", jalali(arr));
                d.add(k == 0 ? "origin_loc_code" : "ret_origin_loc_code", s0.get("from"));
                d.add(k == 0 ? "desti_loc_code" : "ret_desti_loc_code", s1.get("to"));
                d.add(p + (k == 0 ? "time" : "dept_time"), s0.get("dept_time"));
                d.add(k == 0 ? "arr_time" : "ret_arr_time", s1.get("arr_time"));
                d.addProperty(p + "time_part", LocalTime.parse(Json.str(s0, "dept_time")).getHour() < 12 ? "AM" : "PM");
                d.addProperty(p + "elaps", elapsed(f));
                d.addProperty(p + "con", segs(f).size());
                if (k == 0) {
                    d.addProperty("dept_airport", Json.str(Json.find("airports", "AirportCode", Json.str(s0, "from")), "AirportName"));
                    d.addProperty("arr_airport", Json.str(Json.find("airports", "AirportCode", Json.str(s1, "to")), "AirportName"));
                }
            }
            boolean service = true;
            for (JsonObject f : c) service &= Json.arr(f, "bag_services").size() > 0;
            d.addProperty("baggage_service", service ? 1 : 0);
            for (String t : PAX) {
                long main = 0, fin = 0, tax = 0, soto = 0;
                for (JsonObject f : c) {
                    main += Json.num(Json.obj(f, "fare"), t);
                    fin += Long.parseLong(fareFinal(f, t));
                    tax += Json.num(Json.obj(f, "tax"), t);
                    soto += Json.num(Json.obj(f, "soto"), t);
                }
                d.addProperty("main_" + t, main);
                d.addProperty("final_" + t, fin);
                d.addProperty("tax_" + t, tax);
                d.addProperty("soto_" + t, soto);
            }
            d.add("quantity_adt", b.get("adult"));
            d.add("quantity_chd", b.get("child"));
            d.add("quantity_inf", b.get("infant"));
            d.addProperty("rel_id", rel.toString());
            d.addProperty("rec_id", items.size() + 1);
            d.addProperty("price_id", items.size() + 1);
            d.addProperty("com_id", items.size() + 1);
            d.addProperty("sub_system", "foreign");
            d.addProperty("office_name", "IKA");
            d.addProperty("address", "flights");
            d.addProperty("_index", items.size());
            items.add(d);
        }
        JsonObject o = Server.ok(), additional = new JsonObject();
        additional.addProperty("session_id", String.valueOf(Server.STORE.newSession(b)));
        o.add("additional", additional);
        o.add("items", items);
        return o;
    }

    /** The flight as a leg on a date when it flies from..to with seats for pax, else null. */
    private static JsonObject legOf(JsonObject f, String from, String to, String date, long pax) {
        if (!at(Json.str(seg(f, false), "from"), from) || !at(Json.str(seg(f, true), "to"), to) || seatsLeft(Json.str(f, "id"), date) < pax) return null;
        JsonObject l = f.deepCopy();
        l.addProperty("date", date);
        return l;
    }

    private static JsonElement detail(Req r) {
        JsonObject[] legs = legs(r.b("relation_id"));
        JsonObject items = new JsonObject();
        for (int k = 0; k < 2; k++) {
            JsonArray out = new JsonArray();
            if (k < legs.length) {
                JsonObject f = legs[k];
                JsonObject al = Json.find("airlines", "iata_code", Json.str(f, "iata"));
                long day = 0;
                for (JsonElement e : segs(f)) {
                    JsonObject s = e.getAsJsonObject(), d = new JsonObject(), plane = new JsonObject();
                    JsonObject a1 = Json.find("airports", "AirportCode", Json.str(s, "from")), a2 = Json.find("airports", "AirportCode", Json.str(s, "to"));
                    String dd = plusDays(Json.str(f, "date"), day), ad = plusDays(Json.str(f, "date"), Json.num(s, "day"));
                    day = Json.num(s, "day");
                    d.add("flight_class", f.get("booking_class"));
                    d.add("dept_time", s.get("dept_time"));
                    d.add("arr_time", s.get("arr_time"));
                    d.add("airline_name", al.get("name_en"));
                    d.add("iata_code", f.get("iata"));
                    d.addProperty("dept_date", dd);
                    d.addProperty("dept_date_j", jalali(dd));
                    d.addProperty("arr_date", ad);
                    d.addProperty("arr_date_j", jalali(ad));
                    d.add("flight_no", s.get("flight_no"));
                    d.add("air_equip_type", s.get("aircraft"));
                    d.add("elaps", s.get("elaps"));
                    d.add("dept_loc_code", s.get("from"));
                    d.add("arr_loc_code", s.get("to"));
                    plane.add("airplane_code", s.get("aircraft"));
                    plane.add("airplane_name", s.get("aircraft_name"));
                    d.add("airplane_name", plane);
                    d.add("dept_terminal", s.get("dept_terminal"));
                    d.add("arr_terminal", s.get("arr_terminal"));
                    d.add("dept_airport", a1.get("AirportName"));
                    d.add("arr_airport", a2.get("AirportName"));
                    d.add("origin_city", a1.get("CityName"));
                    d.add("arr_city", a2.get("CityName"));
                    d.add("origin_country", a1.get("CountryName"));
                    d.add("arr_country", a2.get("CountryName"));
                    d.add("bag_adult", Json.obj(f, "baggage").get("adt"));
                    d.add("bag_child", Json.obj(f, "baggage").get("chd"));
                    d.add("bag_infant", Json.obj(f, "baggage").get("inf"));
                    out.add(d);
                }
            }
            items.add(k == 0 ? "dept" : "ret", out);
        }
        JsonObject o = Server.ok();
        o.add("items", items);
        return o;
    }

    static JsonObject fareRules(String iata) {
        JsonObject any = Json.find("fare_rules", "iata", iata);
        return any != null ? any : Json.find("fare_rules", "iata", "*");
    }

    private static JsonElement rules(Req r) {
        JsonArray rules = new JsonArray();
        for (JsonObject f : legs(r.b("relation_id"))) {
            JsonObject fr = fareRules(Json.str(f, "iata")), x = new JsonObject();
            x.add("detail_rules", fr.get("rules"));
            x.add("dept_loc_code", seg(f, false).get("from"));
            x.add("arr_loc_code", seg(f, true).get("to"));
            x.add("airline", f.get("iata"));
            x.add("market_airline", f.get("iata"));
            x.add("fare_reference", fr.get("fare_reference"));
            x.addProperty("type", r.b("passenger_type"));
            rules.add(x);
        }
        JsonObject o = Server.ok(), items = new JsonObject();
        items.add("rules", rules);
        o.add("items", items);
        o.addProperty("responsetime", "0");
        o.addProperty("passenger_type", r.b("passenger_type"));
        return o;
    }

    private static JsonElement dRules(Req r) {
        JsonObject f = Json.find("dflights", "id", String.valueOf(r.b("relation_id")).split("\\|")[0]);
        if (f == null) throw new Http(404, "flight not found");
        JsonArray lines = new JsonArray();
        for (JsonElement e : Json.arr(fareRules(Json.str(f, "iata")), "rules"))
            lines.add(Json.str(e.getAsJsonObject(), "subtitle") + ": " + Json.str(e.getAsJsonObject(), "text"));
        JsonObject o = Server.ok(), item = new JsonObject();
        for (String t : new String[]{"ADT", "CHD", "INF"}) item.add(t, lines);
        o.add("item", item);
        return o;
    }

    private static JsonElement baggage(Req r) {
        JsonObject[] legs = legs(r.b("relation_id"));
        boolean service = true;
        for (JsonObject f : legs) service &= Json.arr(f, "bag_services").size() > 0;
        JsonObject o = Server.ok();
        if (service) {
            JsonObject items = new JsonObject();
            for (int k = 0; k < legs.length; k++) {
                JsonArray list = new JsonArray();
                for (JsonElement e : Json.arr(legs[k], "bag_services")) {
                    JsonObject s = e.getAsJsonObject(), p = new JsonObject();
                    p.add("id", s.get("id"));
                    p.add("amount", s.get("amount"));
                    p.add("text", s.get("text"));
                    list.add(p);
                }
                items.add(legs.length == 1 ? "GroupPax" : k == 0 ? "GroupPaxOutbound" : "GroupPaxInbound", list);
            }
            o.addProperty("type", "service");
            o.add("items", items);
            return o;
        }
        JsonArray items = new JsonArray();
        for (JsonObject f : legs)
            for (JsonElement e : segs(f)) {
                JsonObject s = e.getAsJsonObject(), it = new JsonObject(), bag = Json.obj(f, "baggage");
                JsonObject a1 = Json.find("airports", "AirportCode", Json.str(s, "from")), a2 = Json.find("airports", "AirportCode", Json.str(s, "to"));
                it.add("b_adult", bag.get("adt"));
                it.add("b_child", bag.get("chd"));
                it.add("b_infant", bag.get("inf"));
                it.add("dept_loc_code", s.get("from"));
                it.add("dept_city", a1.get("CityName"));
                it.add("dept_country", a1.get("CountryName"));
                it.add("arr_loc_code", s.get("to"));
                it.add("arr_city", a2.get("CityName"));
                it.add("arr_country", a2.get("CountryName"));
                it.add("flight_no", s.get("flight_no"));
                it.add("airplane_name", s.get("aircraft_name"));
                it.add("air_equip_type", s.get("aircraft"));
                it.add("airline_name", Json.find("airlines", "iata_code", Json.str(f, "iata")).get("name_en"));
                items.add(it);
            }
        o.addProperty("type", "baggage");
        o.add("items", items);
        return o;
    }

    /** Price of the chosen extra bags of one leg. */
    private static long bags(JsonObject f, JsonArray ids, JsonObject into, String prefix) {
        long sum = 0;
        for (JsonElement id : ids)
            for (JsonElement e : Json.arr(f, "bag_services"))
                if (id.getAsString().equals(Json.str(e.getAsJsonObject(), "id"))) {
                    sum += Json.num(e.getAsJsonObject(), "amount");
                    into.addProperty(prefix + "bag_text", Json.str(e.getAsJsonObject(), "text"));
                }
        into.addProperty(prefix + "bag_amount", String.valueOf(sum));
        return sum;
    }

    private static JsonElement bankData(Req r) {
        JsonObject b = r.body;
        JsonObject[] legs = legs(Json.str(b, "relation_id"));
        JsonArray types = Json.arr(b, "type");
        if (types.size() == 0) throw new Http(422, "at least one passenger is required");
        for (JsonObject f : legs) if (seatsLeft(Json.str(f, "id"), Json.str(f, "date")) < types.size()) throw new Http(422, "not enough seats");
        JsonObject price = new JsonObject(), detail = b.deepCopy();
        long amount = 0;
        for (String t : PAX) {
            int q = 0;
            for (JsonElement e : types) if (e.getAsString().equalsIgnoreCase(t)) q++;
            long fin = 0, tax = 0, soto = 0;
            for (JsonObject f : legs) {
                fin += Long.parseLong(fareFinal(f, t));
                tax += Json.num(Json.obj(f, "tax"), t);
                soto += Json.num(Json.obj(f, "soto"), t);
            }
            price.addProperty("soto_" + t, soto);
            price.addProperty("tax_" + t, tax);
            price.addProperty("final_" + t, fin);
            price.addProperty(t.equals("adt") ? "quentity_adult" : t.equals("chd") ? "quentity_child" : "quentity_infant", q);
            detail.addProperty("fare_" + t, fin);
            detail.addProperty("tax_" + t, tax);
            detail.addProperty("soto_" + t, soto);
            amount += q * (fin + tax + soto);
        }
        amount += bags(legs[0], Json.arr(b, "dept_bag_id"), detail, "dept_");
        if (legs.length > 1) amount += bags(legs[1], Json.arr(b, "desti_bag_id"), detail, "desti_");
        Invoice i = Server.STORE.newInvoice("flight", r.user, amount);
        if (Json.str(b, "email") != null) i.email = Json.str(b, "email");
        if (Json.str(b, "mobile") != null) i.mobile = Json.str(b, "mobile");
        i.detail = detail;
        return Travel.bankData(r, i, amount, price);
    }

    private static int status(Invoice i) {
        return Store.BOOKED.equals(i.status) ? 0 : Store.CANCEL_REQUESTED.equals(i.status) ? 1 : 2;
    }

    private static JsonElement report(Req r) {
        JsonArray items = new JsonArray();
        for (Invoice i : Server.STORE.invoices(r.user, "flight")) {
            if (Store.PREBOOKED.equals(i.status)) continue;
            JsonObject[] legs = legs(Json.str(i.detail, "relation_id"));
            JsonObject al = Json.find("airlines", "iata_code", Json.str(legs[0], "iata"));
            int k = 0;
            for (JsonElement e : Travel.passengers(i)) {
                JsonObject p = e.getAsJsonObject(), it = new JsonObject();
                String t = String.valueOf(Json.str(p, "type")).toLowerCase();
                it.addProperty("passengerId", i.code + "-" + ++k);
                it.addProperty("invoiceId", i.code);
                it.addProperty("code", i.code);
                it.addProperty("date", Json.str(legs[0], "date"));
                it.addProperty("issuanceDate", i.date);
                it.addProperty("transactionDate", i.date);
                it.addProperty("title", Json.str(p, "title"));
                it.addProperty("type", Json.str(p, "type"));
                it.addProperty("givenName", Json.str(p, "given_name"));
                it.addProperty("surName", Json.str(p, "sur_name"));
                it.addProperty("birthDate", Json.str(p, "birth_date"));
                it.addProperty("passportNo", Json.str(p, "passport_no"));
                it.addProperty("passportExpireDate", Json.str(p, "passport_expire_date"));
                it.addProperty("nationality", Json.str(p, "nationality"));
                it.addProperty("nationalId", Json.str(p, "national_id"));
                it.addProperty("homeland", Json.str(p, "homeland"));
                it.addProperty("eticketno", Json.str(p, "eticketno"));
                it.addProperty("referenceId", i.code);
                it.addProperty("relationId", Json.str(i.detail, "relation_id"));
                it.addProperty("recommendationId", Json.str(i.detail, "recommendation_id"));
                it.addProperty("combinationId", Json.str(i.detail, "combination_id"));
                it.addProperty("address", "flights");
                it.addProperty("airlineNameEn", Json.str(al, "name_en"));
                it.addProperty("totalAmount", Json.str(i.detail, "fare_" + t));
                it.addProperty("totalTax", Json.str(i.detail, "tax_" + t));
                it.addProperty("totalSoto", Json.str(i.detail, "soto_" + t));
                for (String dir : new String[]{"dept", "desti"}) {
                    it.addProperty(dir + "BagId", String.valueOf(Json.arr(i.detail, dir + "_bag_id")));
                    it.addProperty(dir + "BagText", Json.str(i.detail, dir + "_bag_text"));
                    it.addProperty(dir + "BagAmount", Json.str(i.detail, dir + "_bag_amount"));
                }
                it.addProperty("email", i.email);
                it.addProperty("mobile", i.mobile);
                it.addProperty("tref", i.tref);
                it.addProperty("userId", String.valueOf(i.userId));
                it.addProperty("name", r.user.name);
                it.addProperty("lastname", r.user.lastname);
                it.addProperty("fullName", (r.user.name + " " + r.user.lastname).trim());
                it.addProperty("agencyName", "backend");
                it.addProperty("passengerStatus", status(i));
                items.add(it);
            }
        }
        return Travel.page(items, r);
    }

    /** A flight ticket found by invoice code and the mobile given at booking; no account needed. */
    private static JsonElement track(Req r) {
        JsonArray items = new JsonArray();
        Invoice i = Server.STORE.invoice(r.p("invoice_code"));
        String m = String.valueOf(r.p("mobile")).replaceFirst("^(\\+?98|0)", "");
        if (i != null && ("flight".equals(i.type) || "dflight".equals(i.type)) && !Store.PREBOOKED.equals(i.status)
                && String.valueOf(i.mobile).replaceFirst("^(\\+?98|0)", "").equals(m)) {
            boolean dom = "dflight".equals(i.type);
            JsonObject f, s0, s1;
            String date;
            if (dom) {
                f = Json.find("dflights", "id", Json.str(i.detail, "flight_id"));
                s0 = new JsonObject();
                s0.add("from", f.get("origin"));
                s0.add("dept_time", f.get("DeptTime"));
                s0.add("flight_no", f.get("FlightNo"));
                s1 = new JsonObject();
                s1.add("to", f.get("destination"));
                date = Json.str(i.detail, "dept_date");
            } else {
                f = legs(Json.str(i.detail, "relation_id"))[0];
                s0 = seg(f, false);
                s1 = seg(f, true);
                date = Json.str(f, "date");
            }
            JsonObject al = Json.find("airlines", "iata_code", Json.str(f, "iata"));
            for (JsonElement e : Travel.passengers(i)) {
                JsonObject p = e.getAsJsonObject(), it = new JsonObject();
                it.addProperty("address", dom ? "dflights" : "flights");
                it.addProperty("airline_name", Json.str(al, dom ? "name_fa" : "name_en"));
                it.addProperty("iata", Json.str(f, "iata"));
                it.addProperty("amount", String.valueOf(i.amount));
                it.addProperty("code", i.code);
                it.addProperty("dept_city_abb", Json.str(s0, "from"));
                it.addProperty("desti_city_abb", Json.str(s1, "to"));
                it.addProperty("dept_airport_name", Json.str(Json.find("airports", "AirportCode", Json.str(s0, "from")), "AirportName"));
                it.addProperty("desti_airport_name", Json.str(Json.find("airports", "AirportCode", Json.str(s1, "to")), "AirportName"));
                it.addProperty("dept_date", date);
                it.addProperty("dept_time", Json.str(s0, "dept_time"));
                it.addProperty("flight_no", Json.str(s0, "flight_no"));
                for (String t : PAX) {
                    JsonObject fare = dom ? Json.obj(f, "fare") : null, tax = dom ? Json.obj(f, "tax") : null;
                    it.addProperty("final_" + t, dom ? Json.str(fare, t) : Json.str(i.detail, "fare_" + t));
                    it.addProperty("tax_" + t, dom ? Json.str(tax, t) : Json.str(i.detail, "tax_" + t));
                    it.addProperty("soto_" + t, dom ? "0" : Json.str(i.detail, "soto_" + t));
                }
                for (String dir : new String[]{"dept", "desti"}) {
                    it.addProperty(dir + "_bag_text", Json.str(i.detail, dir + "_bag_text"));
                    it.addProperty(dir + "_bag_amount", Json.str(i.detail, dir + "_bag_amount"));
                }
                it.addProperty("given_name", Json.str(p, "given_name"));
                it.addProperty("sur_name", Json.str(p, "sur_name"));
                it.addProperty("given_name_fa", Json.str(p, "given_name"));
                it.addProperty("sur_name_fa", Json.str(p, "sur_name"));
                it.addProperty("title", Json.str(p, "title"));
                it.addProperty("type", Json.str(p, "type"));
                it.addProperty("passenger_type", Json.str(p, "type"));
                it.addProperty("birth_date", Json.str(p, "birth_date"));
                it.addProperty("national_id", Json.str(p, "national_id"));
                it.addProperty("passport_no", Json.str(p, "passport_no"));
                it.addProperty("passport_expire_date", Json.str(p, "passport_expire_date"));
                it.addProperty("eticketno", Json.str(p, "eticketno"));
                it.addProperty("reference_id", i.code);
                it.addProperty("relation_id", Json.str(i.detail, "relation_id"));
                it.addProperty("email", i.email);
                it.addProperty("mobile", i.mobile);
                it.addProperty("tref", i.tref);
                it.addProperty("transaction_date", i.date);
                it.addProperty("text", Store.BOOKED.equals(i.status) ? "issued" : Store.CANCEL_REQUESTED.equals(i.status) ? "refund requested" : "refunded");
                items.add(it);
            }
        }
        JsonObject o = Server.ok();
        o.add("items", items);
        return o;
    }
}
