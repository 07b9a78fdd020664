package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import backend.Server.Http;
import backend.Server.Req;
import backend.Store.Invoice;

/** Hotels: city/hotel list, search (domestic and foreign shapes, paged, with a search session), rooms, pre-book, book, reports. */
final class Hotels {

    private Hotels() {
    }

    static JsonElement handle(Req r) {
        switch (r.method + " " + r.path) {
            case "GET HotelList": return list(r.p("search"), r.p("locale[]"));
            case "POST HotelSearch": return search(r);
            case "POST HotelPreBook": return preBook(r);
            case "POST HotelBook": return book(r);
            case "GET reports/hotel-local": return report(r, true);
            case "GET reports/hotel-foreign": return report(r, false);
        }
        if (r.method.equals("GET") && r.path.startsWith("HotelRooms/")) {
            JsonObject search = session(r.p("session_id")), h = Json.find("hotels", "id", r.path.substring(11));
            if (h == null) throw new Http(404, "hotel not found");
            JsonObject item = item(h, search, false, r.p("session_id"));
            return envelope(search, r.p("session_id"), item == null ? new JsonArray() : one(item), 1, 1, 1, new JsonArray());
        }
        return null;
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static boolean local(JsonObject hotel) {
        return Json.find("hotel_cities", "id", Json.str(hotel, "city_id")).get("local").getAsBoolean();
    }

    private static JsonElement list(String q, String locale) {
        JsonArray cities = new JsonArray(), hotels = new JsonArray();
        for (JsonElement e : Json.data("hotel_cities")) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            if (locale != null && c.get("local").getAsBoolean() != locale.equals("local")) continue;
            for (String k : new String[]{"id", "name_en", "name_fa", "country_name_en", "country_name_fa"}) o.add(k, c.get(k));
            if (Json.matches(c, q, "name_en", "name_fa")) cities.add(o);
            for (JsonElement he : Json.data("hotels")) {
                JsonObject h = he.getAsJsonObject(), x = new JsonObject();
                if (!c.get("id").equals(h.get("city_id")) || !Json.matches(h, q, "name", "name_fa")) continue;
                x.add("id", h.get("id"));
                x.add("name_en", h.get("name"));
                x.add("name_fa", h.get("name_fa"));
                x.add("country_name_en", c.get("country_name_en"));
                x.add("country_name_fa", c.get("country_name_fa"));
                x.add("city_name_en", c.get("name_en"));
                x.add("city_name_fa", c.get("name_fa"));
                hotels.add(x);
            }
        }
        JsonObject o = Server.ok();
        o.add("city", cities);
        o.add("hotel", hotels);
        return o;
    }

    private static JsonObject session(String id) {
        JsonObject s = id == null || !id.matches("\\d+") ? null : Server.STORE.session(Integer.parseInt(id));
        if (s == null) throw new Http(422, "search session not found or expired");
        return s;
    }

    private static List<LocalDate> nights(JsonObject search) {
        List<LocalDate> out = new ArrayList<>();
        for (LocalDate d = Flights.day(Json.str(search, "check_in_date")); d.isBefore(Flights.day(Json.str(search, "check_out_date"))); d = d.plusDays(1)) out.add(d);
        if (out.isEmpty()) throw new Http(422, "check-out must be after check-in");
        return out;
    }

    /** Rooms of this type left on a night, less what pre-booked and booked invoices hold. */
    private static long left(JsonObject hotel, JsonObject room, LocalDate night) {
        long n = Json.num(room, "count");
        for (Invoice i : Server.STORE.invoices(null, "hotel")) {
            if (!Store.PREBOOKED.equals(i.status) && !Store.BOOKED.equals(i.status) || !Json.str(hotel, "id").equals(Json.str(i.detail, "hotel_id"))) continue;
            if (night.isBefore(Flights.day(Json.str(i.detail, "check_in"))) || !night.isBefore(Flights.day(Json.str(i.detail, "check_out")))) continue;
            for (JsonElement e : Json.arr(Json.obj(i.detail, "rooms"), "room"))
                if (Json.str(room, "room_id").equals(Json.str(e.getAsJsonObject(), "room_id"))) n--;
        }
        return n;
    }

    /** The hotel with the room types that fit every requested room for all nights, in the domestic or foreign shape; null when none fits. */
    private static JsonObject item(JsonObject h, JsonObject s, boolean domestic, String sessionId) {
        JsonArray adults = Json.arr(s, "adult_count"), children = Json.arr(s, "child_count");
        int rooms = Math.max(1, adults.size());
        long need = 1;
        for (int k = 0; k < adults.size(); k++) need = Math.max(need, adults.get(k).getAsLong() + (k < children.size() ? children.get(k).getAsLong() : 0));
        boolean onlineOnly = Json.obj(s, "filter") != null && "true".equals(Json.str(Json.obj(s, "filter"), "online_reserve"));
        List<LocalDate> nights = nights(s);
        JsonArray options = new JsonArray();
        for (JsonElement re : Json.arr(h, "rooms")) {
            JsonObject rt = re.getAsJsonObject();
            if (Json.num(rt, "capacity") < need || (onlineOnly && !"online".equals(Json.str(rt, "reserve_type")))) continue;
            long minLeft = Long.MAX_VALUE, online = 0, board = 0;
            JsonArray dates = new JsonArray(), lefts = new JsonArray(), on = new JsonArray(), bo = new JsonArray();
            for (LocalDate d : nights) {
                long l = left(h, rt, d);
                minLeft = Math.min(minLeft, l);
                dates.add(d.toString());
                lefts.add(l);
                on.add(Json.num(rt, "online"));
                bo.add(Json.num(rt, "board"));
                online += Json.num(rt, "online");
                board += Json.num(rt, "board");
            }
            if (minLeft < rooms) continue;
            if (domestic) {
                JsonObject ri = new JsonObject(), price = new JsonObject(), group = new JsonObject();
                ri.add("date", dates);
                ri.add("room_id", rt.get("room_id"));
                ri.addProperty("total_price", String.valueOf(online));
                ri.addProperty("remaining_capacity", minLeft);
                price.add("online", on);
                price.add("board", bo);
                ri.add("price", price);
                ri.addProperty("city_code", Integer.parseInt(Json.str(h, "city_id").substring(1)));
                ri.add("room_type_fa", rt.get("room_type_fa"));
                ri.add("room_type_en", rt.get("room_type_en"));
                ri.add("hotel_code", h.get("id"));
                ri.add("remainingCapacity", lefts);
                ri.add("reserve_type", rt.get("reserve_type"));
                ri.add("capacity", rt.get("capacity"));
                JsonArray g = new JsonArray();
                for (int k = 0; k < rooms; k++) g.add(ri);
                options.add(g);
            } else {
                JsonObject offer = new JsonObject(), policy = new JsonObject(), price = new JsonObject();
                String from = nights.get(0).minusDays(Json.num(rt, "cancel_days")).toString();
                offer.add("Remarks", one(h.get("cancellation_condition")));
                offer.addProperty("book_code", Json.str(h, "id") + "-" + Json.str(rt, "room_id"));
                offer.add("offer", rt.get("room_type_en"));
                policy.addProperty("Amount", rooms * online * Json.num(rt, "cancel_percent") / 100);
                policy.addProperty("FromDate", from);
                offer.add("cancellation_policies", policy);
                JsonArray rs = new JsonArray();
                for (int k = 0; k < rooms; k++) {
                    JsonObject x = new JsonObject();
                    x.add("room_type_en", rt.get("room_type_en"));
                    x.add("room_type_fa", rt.get("room_type_fa"));
                    x.addProperty("adult_count", k < adults.size() ? adults.get(k).getAsString() : "1");
                    x.addProperty("child_count", k < children.size() ? children.get(k).getAsString() : "0");
                    x.add("meal_type", rt.get("meal_type"));
                    x.addProperty("sharing_bedding", "false");
                    x.add("room_id", rt.get("room_id"));
                    rs.add(x);
                }
                offer.add("rooms", rs);
                offer.addProperty("total_price", String.valueOf(rooms * online));
                price.addProperty("online", rooms * online);
                price.addProperty("board", rooms * board);
                offer.add("price", price);
                offer.addProperty("payment_deadline", from);
                offer.addProperty("refundable", rt.has("refundable") && rt.get("refundable").getAsBoolean());
                offer.add("reserve_type", rt.get("reserve_type"));
                options.add(offer);
            }
        }
        if (options.size() == 0) return null;
        JsonObject o = new JsonObject(), hr = new JsonObject();
        for (String k : new String[]{"id", "lat", "lng", "address", "address_fa", "description", "rating", "name_fa", "name", "cancellation_condition", "cancellation_condition_fa", "pictures", "thumbnail", "rules", "facilities"})
            o.add(k, h.get(k));
        o.addProperty("session_id", sessionId);
        o.addProperty("expire_session", LocalDate.now().plusDays(1).toString());
        hr.add("hotel_room", options);
        o.add("hotel_rooms", hr);
        return o;
    }

    private static long firstPrice(JsonObject item) {
        JsonElement first = Json.obj(item, "hotel_rooms").getAsJsonArray("hotel_room").get(0);
        return Json.num(first.isJsonArray() ? first.getAsJsonArray().get(0).getAsJsonObject() : first.getAsJsonObject(), "total_price");
    }

    private static JsonElement search(Req r) {
        String sid = r.b("session_id");
        JsonObject s = r.body;
        if (sid != null && sid.matches("\\d+") && Json.num(s, "page_id") > 1 && Server.STORE.session(Integer.parseInt(sid)) != null) s = Server.STORE.session(Integer.parseInt(sid));
        else sid = String.valueOf(Server.STORE.newSession(s));
        String dest = Json.str(s, "destination_id"), hotelId = Json.str(s, "hotel_id");
        JsonObject only = hotelId == null || hotelId.isEmpty() ? null : Json.find("hotels", "id", hotelId);
        if (only != null) dest = Json.str(only, "city_id");
        JsonObject city = Json.find("hotel_cities", "id", dest);
        if (city == null) throw new Http(422, "destination_id or hotel_id is required");
        boolean domestic = city.get("local").getAsBoolean();
        JsonArray stars = Json.arr(Json.obj(s, "filter"), "star");
        List<JsonObject> found = new ArrayList<>();
        TreeSet<Integer> ratings = new TreeSet<>();
        for (JsonElement e : Json.data("hotels")) {
            JsonObject h = e.getAsJsonObject();
            if (!dest.equals(Json.str(h, "city_id")) || (only != null && only != h)) continue;
            JsonObject item = item(h, s, domestic, sid);
            if (item == null) continue;
            ratings.add(h.get("rating").getAsInt());
            if (stars.size() == 0 || stars.contains(h.get("rating"))) found.add(item);
        }
        boolean desc = "expensive".equals(Json.str(s, "order_by"));
        found.sort((a, b) -> desc ? Long.compare(firstPrice(b), firstPrice(a)) : Long.compare(firstPrice(a), firstPrice(b)));
        int per = Math.max(1, (int) (Json.num(r.body, "per_page") == 0 ? 20 : Json.num(r.body, "per_page")));
        int page = (int) Math.max(1, Json.num(r.body, "page_id"));
        JsonArray list = new JsonArray(), rating = new JsonArray();
        for (int k = (page - 1) * per; k < Math.min(found.size(), page * per); k++) list.add(found.get(k));
        for (int x : ratings) rating.add(x);
        return envelope(s, sid, list, found.size(), per, page, rating);
    }

    private static JsonObject envelope(JsonObject s, String sid, JsonArray list, int total, int per, int page, JsonArray rating) {
        JsonObject o = Server.ok(), guests = new JsonObject(), add = new JsonObject();
        o.addProperty("no_of_rooms", String.valueOf(Math.max(1, Json.arr(s, "adult_count").size())));
        o.add("check_in_date", s.get("check_in_date"));
        o.add("check_out_date", s.get("check_out_date"));
        o.addProperty("session_id", sid);
        o.addProperty("session_expire_date", LocalDate.now().plusDays(1).toString());
        o.add("result_list", list);
        guests.add("adult_count", Json.arr(s, "adult_count"));
        guests.add("child_count", Json.arr(s, "child_count"));
        o.add("room_guests", guests);
        add.addProperty("total_result", total);
        add.addProperty("per_page", per);
        add.addProperty("current_page", page);
        o.add("additional", add);
        o.add("rating", rating);
        o.add("child_age", Json.arr(s, "child_age"));
        return o;
    }

    private static JsonElement preBook(Req r) {
        JsonObject b = r.body, s = session(r.b("session_id")), h = Json.find("hotels", "id", r.b("hotel_id"));
        if (h == null) throw new Http(404, "hotel not found");
        JsonArray rooms = Json.arr(Json.obj(b, "rooms"), "room");
        if (rooms.size() == 0) throw new Http(422, "at least one room is required");
        List<LocalDate> nights = nights(s);
        long amount = 0;
        JsonArray adults = Json.arr(s, "adult_count"), children = Json.arr(s, "child_count");
        for (int k = 0; k < rooms.size(); k++) {
            JsonElement e = rooms.get(k);
            JsonObject rt = null;
            for (JsonElement x : Json.arr(h, "rooms")) if (Json.str(x.getAsJsonObject(), "room_id").equals(Json.str(e.getAsJsonObject(), "room_id"))) rt = x.getAsJsonObject();
            if (rt == null) throw new Http(404, "room not found");
            if (k < adults.size() && Json.num(rt, "capacity") < adults.get(k).getAsLong() + (k < children.size() ? children.get(k).getAsLong() : 0))
                throw new Http(422, "the room is too small for its guests");
            int same = 0;
            for (JsonElement x : rooms) if (x.equals(e)) same++;
            for (LocalDate d : nights) if (left(h, rt, d) < same) throw new Http(422, "the room is no longer available");
            amount += nights.size() * Json.num(rt, "online");
        }
        Invoice i = Server.STORE.newInvoice("hotel", r.user, amount);
        if (Json.str(b, "email") != null && !Json.str(b, "email").isEmpty()) i.email = Json.str(b, "email");
        if (Json.str(b, "cell_number") != null && !Json.str(b, "cell_number").isEmpty()) i.mobile = Json.str(b, "cell_number");
        i.detail = b.deepCopy();
        i.detail.addProperty("check_in", nights.get(0).toString());
        i.detail.addProperty("check_out", nights.get(nights.size() - 1).plusDays(1).toString());
        i.detail.addProperty("local", local(h));
        JsonObject o = Server.ok(), pay = new JsonObject(), now = new JsonObject();
        now.addProperty("date", i.date.substring(0, 10));
        now.addProperty("time", i.date.substring(11));
        pay.addProperty("amount", amount);
        pay.add("current_date", now);
        pay.addProperty("invoice_code", i.code);
        pay.addProperty("expire_date", LocalDate.now().plusDays(1).toString());
        o.add("payment_info", pay);
        return o;
    }

    private static JsonElement book(Req r) {
        Invoice i = Server.STORE.invoice(r.b("invoice_code"));
        if (i == null || !"hotel".equals(i.type)) throw new Http(404, "invoice not found");
        Server.STORE.pay(i, r.user, r.b("tref"), r.b("bank_name"));
        JsonArray detail = new JsonArray(), rooms = Json.arr(Json.obj(i.detail, "rooms"), "room"), guests = Json.arr(Json.obj(i.detail, "guests"), "guest");
        for (int k = 0; k < guests.size(); k++) {
            JsonObject d = new JsonObject();
            d.add("guest", guests.get(k));
            d.addProperty("voucher_number", "V" + i.code + "-" + (k + 1));
            d.add("room_code", rooms.get(Math.min(k, rooms.size() - 1)).getAsJsonObject().get("room_id"));
            detail.add(d);
        }
        JsonObject o = Server.ok();
        o.addProperty("booking_status", "confirmed");
        o.addProperty("reference_number", "H" + i.code);
        o.add("booking_detail", detail);
        return o;
    }

    private static JsonElement report(Req r, boolean local) {
        JsonArray items = new JsonArray();
        for (Invoice i : Server.STORE.invoices(r.user, "hotel")) {
            if (Store.PREBOOKED.equals(i.status) || i.detail.get("local").getAsBoolean() != local) continue;
            JsonArray guests = Json.arr(Json.obj(i.detail, "guests"), "guest");
            for (int k = 0; k < guests.size(); k++) {
                JsonObject g = guests.get(k).getAsJsonObject(), bd = Json.obj(g, "birth_date"), it = new JsonObject();
                it.addProperty("date", i.date);
                it.addProperty("amount", i.amount);
                it.addProperty("code", i.code);
                it.addProperty("givenName", Json.str(g, "first_name"));
                it.addProperty("surName", Json.str(g, "last_name"));
                it.addProperty("tref", i.tref);
                it.addProperty("type", local ? "local" : "foreign");
                if (bd != null) it.addProperty("birthDate", Json.num(bd, "year") + "-" + Json.num(bd, "month") + "-" + Json.num(bd, "day"));
                for (String io : new String[]{"In", "Out"}) {
                    String d = Json.str(i.detail, io.equals("In") ? "check_in" : "check_out");
                    it.addProperty("check" + io + "Date", d);
                    it.addProperty("check" + io + "DateIr", Flights.jalali(d));
                }
                it.addProperty("voucherNumber", "V" + i.code + "-" + (k + 1));
                it.addProperty("name", r.user.name);
                it.addProperty("lastname", r.user.lastname);
                items.add(it);
            }
        }
        return Travel.page(items, r);
    }
}
