/*
 * Drives the backend's HTTP API directly to create a user and real bookings, and offers view
 * helpers that tests use to read lists under Robolectric. signIn() comes first: it registers a
 * fresh user, stores its credential, token and logged-in flag in prefs(), and returns the token
 * that each booking method takes. Each booking method searches, takes the first offer, pre-books
 * and then confirms payment, all through call(), which sends a form or JSON body with the token as
 * a query parameter. The flight methods return the invoice code that tests then look for in the
 * app's reports.
 */
package ir.velvalor.varan.reports;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Scanner;

import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.utils.Utils;

import static ir.velvalor.varan.WithBackend.enc;
import static ir.velvalor.varan.WithBackend.prefs;

/** Books through the backend's HTTP API as the demo user, and signs the app in as that user. */
final class Bookings {

    /**
     * Contact mobile sent with every booking made here.
     */
    static final String MOBILE = "+989120000001";
    /**
     * Counts sign-ins in this JVM; it is appended to the generated mobile, so two sign-ins that
     * read the same clock remainder still register different numbers.
     */
    private static int users;

    private Bookings() {
    }

    /** Signs a new user up and the app in as that user, so its reports hold only what the test books; returns its token. */
    static String signIn() {
        // Registration needs a token, so one is first fetched with whatever credential prefs hold
        // at this point.
        String guest = token(prefs().getAuth());
        // Example: a clock remainder of 4321 and users becoming 1 give "91" + "4321" + "11" =
        // "91432111"; the remainder has no zero padding, so the length varies.
        String mobile = "91" + (System.currentTimeMillis() % 100000) + (10 + ++users);
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("mobile_code", "+98");
        u.addProperty("password", "123456");
        u.addProperty("password_confirmation", "123456");
        u.addProperty("name", "Report");
        // Posted with the guest token; a failure status ends in an AssertionError from call().
        call("POST", "user", null, u, guest);
        // The credential uses the full number with +98, matching the mobile_code sent above.
        String auth = Utils.createAuth("+98" + mobile, "123456");
        String token = token(auth);
        // Saving the credential, the token and the logged-in flag lets app screens built
        // afterwards act as this user without logging in themselves.
        prefs().saveAuth(auth);
        prefs().saveToken(token);
        prefs().setLoggedIn(true);
        return token;
    }

    /** A token for the credential `auth`. */
    static String token(String auth) {
        // No token argument, so the request carries no token query parameter; the credential is
        // sent form-encoded through enc().
        return call("POST", "authenticate", "auth=" + enc(auth), null).get("token").getAsString();
    }

    /** A well-formed token whose expiry has passed. */
    static String expiredToken() {
        // URL-safe alphabet without padding, as JWT segments use.
        java.util.Base64.Encoder b = java.util.Base64.getUrlEncoder().withoutPadding();
        // The payload's exp of 1000 seconds after the epoch has long passed; the third segment is
        // a fixed string rather than a signature computed from the first two.
        return b.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b.encodeToString("{\"sub\":\"1\",\"exp\":1000}".getBytes(StandardCharsets.UTF_8)) + ".c2ln";
    }

    /** Books `pax` adults on domestic flight 1 (THR-MHD) `days` ahead, paid at the bank; returns the invoice code. */
    static String dFlight(String token, int days, int pax) {
        // ISO yyyy-MM-dd text from LocalDate.toString(); the days offset lets tests book on
        // different dates.
        String date = LocalDate.now().plusDays(days).toString();
        JsonObject s = new JsonObject();
        s.add("origin", arr("THR"));
        s.add("destination", arr("MHD"));
        s.add("date", arr(date));
        s.addProperty("adult", pax);
        s.addProperty("child", 0);
        s.addProperty("infant", 0);
        // Takes the first departure offer; an empty list would make get(0) throw.
        JsonObject f = call("POST", "getdflightavailability", null, s, token).getAsJsonObject("items").getAsJsonArray("departure").get(0).getAsJsonObject();
        JsonObject b = passengers(pax);
        // The offer's RelId ties the pre-booking to the chosen flight.
        b.add("relation_id", f.get("RelId"));
        b.addProperty("mobile", MOBILE);
        // Pre-booking returns the invoice code that pay() then settles.
        String code = call("POST", "getdflightbankdata", null, b, token).getAsJsonObject("item").get("code").getAsString();
        return pay("dflightchangestatus", code, token);
    }

    /** Books one adult on the first foreign flight IKA-IST `days` ahead; returns the invoice code. */
    static String flight(String token, int days) {
        JsonObject s = new JsonObject();
        s.add("origin", arr("IKA"));
        s.add("destination", arr("IST"));
        s.add("date", arr(LocalDate.now().plusDays(days).toString()));
        s.addProperty("adult", 1);
        s.addProperty("child", 0);
        s.addProperty("infant", 0);
        // Foreign availability returns items as a top-level array, unlike the domestic
        // items.departure; the first offer is used.
        JsonObject f = call("POST", "getflightavailability", null, s, token).getAsJsonArray("items").get(0).getAsJsonObject();
        JsonObject b = passengers(1);
        // The three ids copied from the offer identify it to getflightbankdata.
        b.add("relation_id", f.get("rel_id"));
        b.add("recommendation_id", f.get("rec_id"));
        b.add("combination_id", f.get("com_id"));
        b.addProperty("mobile", MOBILE);
        String code = call("POST", "getflightbankdata", null, b, token).getAsJsonObject("item").get("code").getAsString();
        return pay("flightchangestatus", code, token);
    }

    /** Books one night in room `room` of hotel `hotel` of city `city` for one adult named `name`. */
    static void hotel(String token, String city, int hotel, int room, String name) {
        JsonObject s = new JsonObject();
        s.addProperty("destination_id", city);
        // Check-in 20 days ahead and check-out the day after make one night.
        s.addProperty("check_in_date", LocalDate.now().plusDays(20).toString());
        s.addProperty("check_out_date", LocalDate.now().plusDays(21).toString());
        s.add("adult_count", arr(1));
        s.add("child_count", arr(0));
        s.addProperty("page_id", 1);
        // The search's session_id must be sent with the pre-book below.
        JsonObject found = call("POST", "HotelSearch", null, s, token);
        JsonObject r = new JsonObject(), guest = new JsonObject(), rooms = new JsonObject(), guests = new JsonObject(), b = new JsonObject();
        r.addProperty("room_id", room);
        rooms.add("room", arr(r));
        guest.addProperty("first_name", name);
        guest.addProperty("last_name", "Tester");
        guests.add("guest", arr(guest));
        b.add("session_id", found.get("session_id"));
        b.addProperty("hotel_id", hotel);
        b.add("rooms", rooms);
        b.add("guests", guests);
        b.addProperty("cell_number", MOBILE);
        // Pre-booking yields the invoice code that HotelBook confirms; nothing is returned to the
        // caller.
        String code = call("POST", "HotelPreBook", null, b, token).getAsJsonObject("payment_info").get("invoice_code").getAsString();
        JsonObject p = new JsonObject();
        p.addProperty("invoice_code", code);
        p.addProperty("tref", "T" + code);
        p.addProperty("bank_name", "Mellat");
        call("POST", "HotelBook", null, p, token);
    }

    /** Books the first transfer from location `from` to `to` for one passenger named `name`. */
    static void transfer(String token, int from, int to, String name) {
        JsonObject s = new JsonObject();
        // Location ids are sent as strings.
        s.addProperty("went_id", String.valueOf(from));
        s.addProperty("return_id", String.valueOf(to));
        s.addProperty("went_date", LocalDate.now().plusDays(25).toString());
        s.addProperty("type", 1);
        JsonObject found = call("POST", "transfers/searchroutes", null, s, token).getAsJsonObject("result");
        JsonObject p0 = new JsonObject(), b = new JsonObject();
        p0.addProperty("name", name);
        p0.addProperty("surname", "Tester");
        b.add("session_id", found.get("session_id"));
        // Books the id of the first outbound route only.
        b.add("routes", arr(found.getAsJsonArray("went").get(0).getAsJsonObject().get("id")));
        b.add("passengers", arr(p0));
        b.addProperty("mobile", MOBILE);
        // Only the first invoice returned is paid below.
        JsonArray inv = call("POST", "transfers/prebook", null, b, token).getAsJsonObject("result").getAsJsonArray("invoices");
        JsonObject p = new JsonObject();
        p.add("invoices", arr(inv.get(0).getAsJsonObject().get("invoice_code")));
        p.addProperty("tref", "T1");
        p.addProperty("bank_name", "Mellat");
        call("POST", "transfers/book", null, p, token);
    }

    /**
     * Confirms payment of an invoice on the given status endpoint, with tref built as T plus the
     * code (code 5012 gives T5012); the code is returned unchanged so booking methods can end with
     * this call.
     */
    private static String pay(String path, String code, String token) {
        JsonObject p = new JsonObject();
        p.addProperty("code", code);
        p.addProperty("tref", "T" + code);
        p.addProperty("bank_name", "Mellat");
        call("POST", path, null, p, token);
        return code;
    }

    /**
     * Builds the passengers as parallel lists: one JSON array per key, with index k in each array
     * describing passenger k. For pax = 2, given_name is [Pax0, Pax1] and national_id is
     * [0012345610, 0012345611]; pax = 0 leaves every array empty.
     */
    private static JsonObject passengers(int pax) {
        JsonObject b = new JsonObject();
        String[] keys = {"type", "title", "given_name", "sur_name", "national_id", "passport_no", "birth_date", "passport_expire_date", "nationality"};
        for (String k : keys) b.add(k, new JsonArray());
        for (int k = 0; k < pax; k++) {
            // Values follow the order of keys, so a new key needs a value at the same index. From
            // k = 90 on, 10 + k has three digits and the national id gains a digit.
            String[] v = {"ADT", "Mr", "Pax" + k, "Tester", "00123456" + (10 + k), "P12345" + k, "1990-01-01", "2030-01-01", "IR"};
            for (int j = 0; j < keys.length; j++) b.getAsJsonArray(keys[j]).add(v[j]);
        }
        return b;
    }

    /**
     * Wraps one value in a JSON array: JSON elements as they are, numbers as numbers, anything
     * else as its String.valueOf text.
     */
    private static JsonArray arr(Object v) {
        JsonArray a = new JsonArray();
        if (v instanceof com.google.gson.JsonElement) a.add((com.google.gson.JsonElement) v);
        else if (v instanceof Number) a.add((Number) v);
        else a.add(String.valueOf(v));
        return a;
    }

    /**
     * Sends one request and returns the response body as a JSON object. Only the first token is
     * used; a form body wins over json when both are given, and a status of 400 or more becomes an
     * AssertionError carrying the path and the body.
     */
    static JsonObject call(String method, String path, String form, JsonObject json, String... token) {
        try {
            // The token travels as a URL query parameter, encoded by enc().
            String q = token.length > 0 ? "?token=" + enc(token[0]) : "";
            // The path is appended to the varan.baseUrl system property as it stands, so the
            // property must supply any separating slash.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("varan.baseUrl") + path + q).openConnection();
            c.setRequestMethod(method);
            if (form != null || json != null) {
                // Output is enabled only when there is a body, so GET calls send none.
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", form != null ? "application/x-www-form-urlencoded" : "application/json");
                try (OutputStream o = c.getOutputStream()) {
                    o.write((form != null ? form : json.toString()).getBytes(StandardCharsets.UTF_8));
                }
            }
            // Error statuses put the body in the error stream instead of the input stream.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            // The \A delimiter makes next() return the whole stream as one token; an empty body
            // makes it throw NoSuchElementException.
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            if (c.getResponseCode() >= 400) throw new AssertionError(path + ": " + text);
            // A body that is not a JSON object makes getAsJsonObject() throw.
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (java.io.IOException e) {
            // Checked I/O failures become unchecked, so helpers and tests need no throws clauses.
            throw new IllegalStateException(e);
        }
    }

    /** The row view at position, after laying the list out. */
    static View row(RecyclerView list, int pos) {
        // Scrolling first brings the position into the range that the layout below will bind.
        list.scrollToPosition(pos);
        // An explicit measure and layout at 1000 by 5000 px binds view holders without a real draw
        // pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        // A position that was not laid out gives a null holder, and so a NullPointerException
        // here.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** All text shown under a view, one TextView a line. */
    static String texts(View v) {
        // isShown() is false for a hidden view or one under a hidden ancestor, so that whole
        // subtree adds nothing.
        if (!v.isShown()) return "";
        // TextView subclasses such as buttons and edit fields count too; each one's text ends with
        // a newline.
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        // Children are visited depth-first in index order.
        if (v instanceof android.view.ViewGroup)
            for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) b.append(texts(((android.view.ViewGroup) v).getChildAt(k)));
        return b.toString();
    }

    static void waitForRows(RecyclerView list, int n) {
        // Passes once the list has at least n items, so a list holding more also passes; a null
        // adapter counts as not ready.
        WithBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
    }
}
