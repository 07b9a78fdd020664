package ir.velvalor.varan.insurance;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ir.velvalor.varan.R;
import ir.velvalor.varan.form.form.FormActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InsFormTest extends InsBase {

    /** Foreign plan for two travellers (adult, senior): the form pre-books once and the verify page lists both. */
    @Test
    public void foreignPreBook() throws Exception {
        signIn(DEMO);
        FormActivity form = form(results(false, 4, 7, "1990-01-01", "1950-01-01"), 0);
        fill(form, "9120000001", "a@b.example", 2027, 1, 10,
                new String[]{"Ali", "Rezaei", "علی", "رضایی", "P1234567", "0012345678"},
                new String[]{"Zahra", "Rezaei", "زهرا", "رضایی", "P7654321", "0087654321"});
        form.findViewById(R.id.lay_form_ins_next).performClick();
        waitFor(() -> form.findViewById(R.id.rv_verify_info) != null);
        settle();
        RecyclerView rv = form.findViewById(R.id.rv_verify_info);
        assertEquals(2, rv.getAdapter().getItemCount());
        View second = row(rv, 1);
        assertEquals("زهرا رضایی", text(second, R.id.rv_item_name_family));
        assertEquals("15696000", text(second, R.id.rv_item_final_price));
        assertEquals("23544000 ریال ", text(form.getWindow().getDecorView(), R.id.txt_insurance_price));
        // one pre-book: the form and one verify page on the back stack
        assertEquals(2, form.getSupportFragmentManager().getBackStackEntryCount());
        // the toolbar's back arrow leaves the verify page for the form
        form.getSupportFragmentManager().findFragmentById(R.id.frameLayout_container).getView()
                .findViewById(R.id.inner_toolbar_pre_page).performClick();
        settle();
        assertEquals(1, form.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** Domestic plan for a child and an adult: cities picked in the city search, one pre-book, price details of this flow. */
    @Test
    public void domesticPreBook() throws Exception {
        signIn(DEMO);
        FormActivity form = form(results(true, 0, 5, "2018-06-01", "1990-01-01"), 0);
        pickCity(form, R.id.txt_origin_trip, "تهران");
        pickCity(form, R.id.add_destination_btn, "شیراز");
        assertEquals("فارس | شیراز", text(form.getWindow().getDecorView(), R.id.txt_destination1));
        fill(form, "9120000001", "a@b.example", 2027, 1, 10,
                new String[]{"Sara", "Ahmadi", "سارا", "احمدی", "-", "0012345678"},
                new String[]{"Reza", "Ahmadi", "رضا", "احمدی", "-", "4311234567"});
        form.findViewById(R.id.lay_form_ins_next).performClick();
        waitFor(() -> form.findViewById(R.id.rv_verify_info) != null);
        settle();
        assertEquals(2, form.getSupportFragmentManager().getBackStackEntryCount());
        RecyclerView rv = form.findViewById(R.id.rv_verify_info);
        // a national code above the int range is sent whole
        assertEquals("4311234567", text(row(rv, 1), R.id.rv_item_national_code));
        assertEquals("436000", text(row(rv, 0), R.id.rv_item_final_price));
        assertEquals("599500", text(row(rv, 1), R.id.rv_item_final_price));
        assertEquals("1035500 ریال ", text(form.getWindow().getDecorView(), R.id.txt_insurance_price));
        form.findViewById(R.id.btn_insurance_price_details).performClick();
        RecyclerView details = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ins_pri_details_rv);
        assertEquals("2018-06-01", text(row(details, 0), R.id.txt_bir_details_price));
    }

    /** The demo user's form of the first foreign plan, built by its controller and filled for one adult. */
    private static ActivityController<FormActivity> filledForm() throws Exception {
        signIn(DEMO);
        row(results(false, 2, 7, "1990-01-01").findViewById(R.id.lst_result), 0).findViewById(R.id.btn_insurance_issuing).performClick();
        ActivityController<FormActivity> c = Robolectric.buildActivity(FormActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        idle();
        fill(c.get(), "9120000001", "a@b.example", 2027, 2, 1, new String[]{"Ali", "Rezaei", "علی", "رضایی", "P1234567", "0012345678"});
        return c;
    }

    /** Turning the phone on the filled form keeps it, and next still pre-books. */
    @Test
    public void rotatedFormPreBooks() throws Exception {
        ActivityController<FormActivity> c = filledForm();
        RuntimeEnvironment.setQualifiers("+land");
        c.configurationChange();
        c.get().findViewById(R.id.lay_form_ins_next).performClick();
        waitFor(() -> c.get().findViewById(R.id.rv_verify_info) != null);
        assertEquals(2, c.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    /** Leaving the form while its pre-book runs ends the request: its answer no longer reaches the closed screen. */
    @Test
    public void leavingDuringPreBookEndsIt() throws Exception {
        ActivityController<FormActivity> c = filledForm();
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        c.get().findViewById(R.id.lay_form_ins_next).performClick();
        c.pause().stop().destroy();
        settle();
        assertEquals("[]", crashes.toString());
    }
}
