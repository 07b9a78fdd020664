/*
 * Checks the lounge booking form itself: the extras chosen on its second step and the prices they
 * add to the pre-book, which pay buttons a guest gets, the field checks that block each step, and
 * importing a passenger saved in the local database. Each test reaches the form with toForm. The
 * first three fill tab 1 with fillPersons before acting; the import test seeds the database first
 * and works in tab 1 directly.
 */
package ir.velvalor.varan.cip;

import android.app.DialogFragment;
import android.arch.persistence.room.Room;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ir.velvalor.varan.R;
import ir.velvalor.varan.db.AppDatabase;
import ir.velvalor.varan.db.model.Passenger;
import ir.velvalor.varan.form.form.FormActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CipFormTest extends CipFlow {

    /** Two adults, a greeter, a pet and two suites: the pre-book boxes, their prices and the invoice total. */
    @Test
    public void extrasReachPrebook() {
        FormActivity form = toForm(true, 2);
        fillPersons(form, "Sara", "Reza");
        // Adding a greeter reveals the first greeter card, whose name fields are filled next.
        form.findViewById(R.id.add_welcoming_btn).performClick();
        ((EditText) form.findViewById(R.id.edit_name_welcoming1)).setText("Ali");
        ((EditText) form.findViewById(R.id.edit_family_welcoming1)).setText("Karimi");
        // Two service rows are ticked; spinner position 1 on the second row sets its count to 2,
        // as the box below shows.
        RecyclerView others = form.findViewById(R.id.rv_cip_other_service);
        ((CheckBox) row(others, 0).findViewById(R.id.cb_cip_service)).setChecked(true);
        ((CheckBox) row(others, 1).findViewById(R.id.cb_cip_service)).setChecked(true);
        ((com.rey.material.widget.Spinner) row(others, 1).findViewById(R.id.spn_item_number)).setSelection(1);
        form.findViewById(R.id.lay_form_cip_submit).performClick();
        waitFor(() -> form.findViewById(R.id.txt_total_price) != null);
        // The total matches the boxes: 2 × 8,000,000 for the passengers + 4,000,000 for the
        // greeter + 2,000,000 + 30,000,000 for the services = 52,000,000.
        assertEquals("52,000,000 ریال ", ((TextView) form.findViewById(R.id.txt_total_price)).getText().toString());
        RecyclerView passengers = form.findViewById(R.id.rv_passengers_box);
        // Row 1 is the second passenger, Reza, with the family name that fillPersons types.
        assertEquals("Reza-Ahmadi", ((TextView) row(passengers, 1).findViewById(R.id.txt_full_name)).getText().toString());
        // Per-row prices have no trailing space, unlike the total.
        assertEquals("8,000,000 ریال", ((TextView) row(passengers, 1).findViewById(R.id.txt_price)).getText().toString());
        RecyclerView att = form.findViewById(R.id.rv_attendance_box);
        assertEquals("4,000,000 ریال", ((TextView) row(att, 0).findViewById(R.id.txt_price)).getText().toString());
        RecyclerView other = form.findViewById(R.id.rv_cip_other_service_box);
        assertEquals("2,000,000 ریال", ((TextView) row(other, 0).findViewById(R.id.txt_price)).getText().toString());
        assertEquals("2", ((TextView) row(other, 1).findViewById(R.id.txt_number)).getText().toString());
        assertEquals("30,000,000 ریال", ((TextView) row(other, 1).findViewById(R.id.txt_price)).getText().toString());
    }

    /** Credit pay is offered only to a signed-in user whose credit covers the total; a guest gets online only. */
    @Test
    public void creditOrBank() {
        // Called with false, as a guest, so credit pay must stay GONE.
        FormActivity form = toForm(false, 1);
        fillPersons(form, "Sara");
        form.findViewById(R.id.lay_form_cip_submit).performClick();
        waitFor(() -> form.findViewById(R.id.btn_online_pay) != null);
        assertEquals(View.GONE, form.findViewById(R.id.btn_credit_pay).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_online_pay).getVisibility());
        // The rules box is left unchecked, so online pay stops at the rules toast.
        form.findViewById(R.id.btn_online_pay).performClick();
        assertEquals(form.getString(R.string.you_dont_accept_rules), ShadowToast.getTextOfLatestToast());
    }

    /** An empty passenger name keeps tab 1; an empty greeter card stops the pre-book. */
    @Test
    public void formChecks() {
        FormActivity form = toForm(false, 1);
        // The only passenger gets an empty name: the pager stays at index 0 and the toast asks for
        // all fields.
        fillPersons(form, "");
        assertEquals(0, ((android.support.v4.view.ViewPager) form.findViewById(R.id.view_pager_form_view)).getCurrentItem());
        assertEquals(form.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
        ((EditText) row(form.findViewById(R.id.rv_cip_form_person), 1).findViewById(R.id.edit_name)).setText("Sara");
        // With the name set, the same next-step button now moves on.
        form.findViewById(R.id.form_next_step).performClick();
        // An added greeter card left empty is enough to block the pre-book, so no total view
        // appears.
        form.findViewById(R.id.add_welcoming_btn).performClick();
        form.findViewById(R.id.lay_form_cip_submit).performClick();
        assertEquals(form.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
        assertNull(form.findViewById(R.id.txt_total_price));
    }

    /** A saved adult passenger is imported into the passenger form. */
    @Test
    public void importSavedPassenger() {
        // A file database named varancip_db, not an in-memory one, so the row outlives close and
        // the import dialog opened later can list it; main-thread queries are allowed because the
        // test runs on that thread.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "varancip_db").allowMainThreadQueries().build();
        db.velvalorDao().insertPassenger(new Passenger("0", "مریم", "رضایی", "ایرانی", "1", "1", "1365", "0012345678", "9120000002", "+98"));
        db.close();
        FormActivity form = toForm(false, 1);
        // Passenger row 1, the only passenger for one adult.
        View passenger = row(form.findViewById(R.id.rv_cip_form_person), 1);
        passenger.findViewById(R.id.import_ic).performClick();
        // Attaches the import dialog so it can be found under the tag dialog.
        form.getFragmentManager().executePendingTransactions();
        RecyclerView saved = ((DialogFragment) form.getFragmentManager().findFragmentByTag("dialog")).getView().findViewById(R.id.rv_passenger_list);
        // The seeded passenger is the first and only saved row.
        row(saved, 0).performClick();
        assertEquals("مریم", ((EditText) passenger.findViewById(R.id.edit_name)).getText().toString());
        assertEquals("رضایی", ((EditText) passenger.findViewById(R.id.edit_family)).getText().toString());
    }
}
