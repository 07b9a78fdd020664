package ir.velvalor.varan.insurance;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.R;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.form.form.FormActivity;
import ir.velvalor.varan.models.api.request.ReqInsSearch;
import ir.velvalor.varan.result.ResultView;
import ir.velvalor.varan.ui.search.SearchActivity;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the insurance tests: sign-in as the splash/login screens leave it, and list rows. */
public abstract class InsBase extends WithBackend {

    static final String DEMO = "123456|+989120000001";
    static final String GUEST = "kaskas|+980000000000";

    /** Authenticates with this credential and saves auth and token in the app's prefs. */
    static Prefs signIn(String credential) throws Exception {
        String auth = Base64.encodeToString(credential.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        String token = call("authenticate", null, "auth=" + enc(auth)).get("token").getAsString();
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication().getSharedPreferences("varancip_prefs", Context.MODE_PRIVATE));
        prefs.saveAuth(auth);
        prefs.saveToken(token);
        prefs.setLoggedIn(!credential.equals(GUEST));
        return prefs;
    }

    /** The row at this position of a RecyclerView, after a layout pass. */
    static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The result screen as InsuranceView starts it, its plan list loaded. */
    static ResultView results(boolean domestic, int countryId, int days, String... births) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReqInsSearch req = new ReqInsSearch(countryId, days, Arrays.asList(births));
        if (domestic) ResultView.newIntentDoInsurance(host, req, "title");
        else ResultView.newIntentFoInsurance(host, req, "title");
        ResultView result = Robolectric.buildActivity(ResultView.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView plans = result.findViewById(R.id.lst_result);
        waitFor(() -> plans.getAdapter() != null);
        return result;
    }

    /** Taps "issuing" on a plan and opens the insurance form it starts. */
    static FormActivity form(ResultView result, int plan) {
        row(result.findViewById(R.id.lst_result), plan).findViewById(R.id.btn_insurance_issuing).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FormActivity form = Robolectric.buildActivity(FormActivity.class, next).setup().get();
        idle();
        return form;
    }

    /** Fills contact and start date (picked in the date dialog) and each traveller's box. */
    static void fill(Activity a, String phone, String email, int year, int month, int day, String[]... travellers) {
        ((EditText) a.findViewById(R.id.phone_number)).setText(phone);
        ((EditText) a.findViewById(R.id.edit_email_address)).setText(email);
        a.findViewById(R.id.lay_start_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        int[][] ids = {{R.id.edit_name_en_p1, R.id.edit_family_en_p1, R.id.edit_name_fa_p1, R.id.edit_family_fa_p1, R.id.edit_pass_number_p1, R.id.edit_national_code_p1},
                {R.id.edit_name_en_p2, R.id.edit_family_en_p2, R.id.edit_name_fa_p2, R.id.edit_family_fa_p2, R.id.edit_pass_number_p2, R.id.edit_national_code_p2}};
        for (int p = 0; p < travellers.length; p++)
            for (int k = 0; k < 6; k++) ((EditText) a.findViewById(ids[p][k])).setText(travellers[p][k]);
    }

    /** Opens the city search from this view of the form and picks the city of that Persian name. */
    static void pickCity(Activity form, int opener, String nameFa) {
        form.findViewById(opener).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, pick).setup().get();
        RecyclerView cities = search.findViewById(R.id.lst_result);
        waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getItemCount() > 0);
        for (int i = 0; i < cities.getAdapter().getItemCount(); i++)
            if (text(row(cities, i), R.id.txt_city_name).equals(nameFa)) row(cities, i).performClick();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    }

    /** Searches, opens the first plan's form, fills it for one adult and pre-books: the form at its verify page. */
    static FormActivity preBook(boolean domestic) throws Exception {
        FormActivity form = form(results(domestic, domestic ? 0 : 2, 7, "1990-01-01"), 0);
        if (domestic) {
            pickCity(form, R.id.txt_origin_trip, "تهران");
            pickCity(form, R.id.add_destination_btn, "کیش");
        }
        fill(form, "9120000001", "a@b.example", 2027, 2, 1, new String[]{"Ali", "Rezaei", "علی", "رضایی", "P1234567", "0012345678"});
        form.findViewById(R.id.lay_form_ins_next).performClick();
        waitFor(() -> form.findViewById(R.id.rv_verify_info) != null);
        return form;
    }

    /** The demo user books a foreign policy with credit: rules accepted, credit pay, "yes"; the form at its issued policies. */
    static FormActivity bookWithCredit() throws Exception {
        charge(50000000);
        signIn(DEMO);
        FormActivity form = preBook(false);
        ((CheckBox) form.findViewById(R.id.ins_rules_check_box)).setChecked(true);
        form.findViewById(R.id.btn_credit_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ins_submit_credit_yes).performClick();
        waitFor(() -> form.findViewById(R.id.rv_book) != null);
        return form;
    }

    /** Waits for the next ACTION_VIEW of a policy PDF link and returns the text of the file it serves. */
    static String openedPdf() throws Exception {
        Intent[] view = new Intent[1];
        waitFor(() -> (view[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        HttpURLConnection c = (HttpURLConnection) new URL(view[0].getDataString()).openConnection();
        java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "US-ASCII").useDelimiter("\\A");
        return c.getContentType() + "\n" + in.next();
    }

    /** Runs the main looper for about a second, letting late answers land. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
