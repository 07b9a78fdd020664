/*
 * Covers two rule sets of the insurance flow: the form's checks of required fields before a
 * pre-book, and how each traveller's price is built. formChecks presses next first on an empty
 * form and then on a filled form with one passport cleared. It reads the error and success icons
 * through icon and confirms that no verify page appears. travellerPrices prices four travellers of
 * different ages on one plan and compares the plan's total with the rows of its price-details
 * dialog.
 */
package ir.velvalor.varan.insurance;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.velvalor.varan.R;
import ir.velvalor.varan.form.form.FormActivity;
import ir.velvalor.varan.result.ResultView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InsRulesTest extends InsBase {

    /**
     * Gives the resource id the ImageView's drawable was built from, so icons can be compared with
     * R.drawable ids.
     */
    static int icon(FormActivity form, int id) {
        return shadowOf(((ImageView) form.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The form refuses to pre-book while a contact field or a traveller field is empty, marking the box at fault. */
    @Test
    public void formChecks() throws Exception {
        signIn(DEMO);
        FormActivity form = form(results(false, 2, 7, "1990-01-01", "1985-05-05"), 0);
        // With nothing filled in, next must refuse and mark the contact box.
        form.findViewById(R.id.lay_form_ins_next).performClick();
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.error2, icon(form, R.id.img_error));

        fill(form, "9120000001", "a@b.example", 2027, 3, 1,
                new String[]{"Ali", "Rezaei", "علی", "رضایی", "P1234567", "0012345678"},
                new String[]{"Zahra", "Rezaei", "زهرا", "رضایی", "P7654321", "0087654321"});
        ((EditText) form.findViewById(R.id.edit_pass_number_p2)).setText("");
        // The toast is reset so the next check sees only the toast from the second click.
        ShadowToast.reset();
        form.findViewById(R.id.lay_form_ins_next).performClick();
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
        // The contact box and the first traveller pass, and only the second traveller, whose
        // passport number was cleared, is marked.
        assertEquals(R.drawable.success, icon(form, R.id.img_error));
        assertEquals(R.drawable.success, icon(form, R.id.data_box_img_state_p));
        assertEquals(R.drawable.error2, icon(form, R.id.data_box_img_state_p2));
        // After settling there is still no verify page, so no pre-book ran.
        settle();
        assertNull(form.findViewById(R.id.rv_verify_info));
    }

    /** Each traveller is priced by age band in the plan's tier for the trip length (8 days → 15-day tier), base + 9% tax; the plan shows their sum. */
    @Test
    public void travellerPrices() throws Exception {
        // The guest sign-in is enough to search and view prices.
        signIn(GUEST);
        ResultView result = results(false, 2, 8, "2018-01-01", "1990-01-01", "1950-01-01", "1940-01-01");
        RecyclerView plans = result.findViewById(R.id.lst_result);
        assertEquals("Neighbouring countries", text(row(plans, 0), R.id.txt_insurance_type_en));
        // The total is the sum of the four detail rows: 4905000 + 6431000 + 12862000 + 25724000 =
        // 49922000.
        assertEquals("49922000 ریال ", text(row(plans, 0), R.id.txt_insurance_price));
        row(plans, 0).findViewById(R.id.btn_insurance_price_details).performClick();
        RecyclerView details = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ins_pri_details_rv);
        // Each figure is a base price plus 9%, for example 4500000 × 1.09 = 4905000 and 23600000 ×
        // 1.09 = 25724000.
        String[] expected = {"4905000 ریال ", "6431000 ریال ", "12862000 ریال ", "25724000 ریال "};
        for (int i = 0; i < 4; i++) assertEquals(expected[i], text(row(details, i), R.id.txt_insurance_price));
        // a trip longer than every tier of a plan offers no plan
        assertEquals(0, results(false, 2, 186, "1990-01-01").<RecyclerView>findViewById(R.id.lst_result).getAdapter().getItemCount());
    }
}
