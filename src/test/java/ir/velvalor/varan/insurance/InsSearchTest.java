/*
 * Drives the insurance search screen the way a user would and checks the plans it finds. In the
 * foreign test, a country is picked in SearchActivity and handed back to InsuranceActivity through
 * receiveResult; the trip length and birth date are then set on the spinners before searching. In
 * the domestic test, the radio button fixes the destination to Iran and the spinners set two
 * travellers. Each search starts ResultView, which is built from the started intent and waited on
 * until its plan list has an adapter.
 */
package ir.velvalor.varan.insurance;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rey.material.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.insurance.InsuranceActivity;
import ir.velvalor.varan.result.ResultView;
import ir.velvalor.varan.ui.search.SearchActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InsSearchTest extends InsBase {

    /** Foreign: pick Germany in the country search, one traveller born 31 January 1990 for up to 7 days. */
    @Test
    public void foreignSearch() throws Exception {
        // The guest sign-in gives the app a token without marking it logged in.
        signIn(GUEST);
        InsuranceActivity home = Robolectric.buildActivity(InsuranceActivity.class).setup().get();
        // Tapping the destination starts the country search, and its intent is kept to return the
        // result later.
        home.findViewById(R.id.lay_destination).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, pick).setup().get();
        RecyclerView countries = search.findViewById(R.id.lst_result);
        // Countries load asynchronously, so the wait holds until at least one row exists.
        waitFor(() -> countries.getAdapter() != null && countries.getAdapter().getItemCount() > 0);
        // If no row matches, this stays -1 and the row lookup below fails the test.
        int germany = -1;
        for (int i = 0; i < countries.getAdapter().getItemCount(); i++)
            if (text(row(countries, i), R.id.txt_country_name_en).equals("Germany")) germany = i;
        row(countries, germany).performClick();
        // The search screen's result intent is delivered to the home screen as if the search had
        // closed with RESULT_OK.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The chosen country is shown as its English name and Persian name, separated by " | ".
        assertEquals("Germany | آلمان", ((TextView) home.findViewById(R.id.txt_destination)).getText().toString());
        ((Spinner) home.findViewById(R.id.spn_duration_trip)).setSelection(1);
        ((Spinner) home.findViewById(R.id.spn_year_p1)).setSelection(1990 - 1929);
        ((Spinner) home.findViewById(R.id.spn_day_p1)).setSelection(30);
        // The search uses the spinners set just above; the year index 1990 − 1929 = 61 and the day
        // index 30 select 31.
        home.findViewById(R.id.btn_search).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        ResultView result = Robolectric.buildActivity(ResultView.class, next).setup().get();
        RecyclerView plans = result.findViewById(R.id.lst_result);
        waitFor(() -> plans.getAdapter() != null);
        // Germany with one traveller gives exactly two plans.
        assertEquals(2, plans.getAdapter().getItemCount());
        View first = row(plans, 0);
        assertEquals("Schengen area", text(first, R.id.txt_insurance_type_en));
        // With a single traveller, the plan price is that traveller's price.
        assertEquals("7848000 ریال ", text(first, R.id.txt_insurance_price));
        first.findViewById(R.id.btn_insurance_price_details).performClick();
        View detail = row(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ins_pri_details_rv), 0);
        // The birth date is the spinners' year 1990 and day 31, with the month left at January.
        assertEquals("1990-01-31", text(detail, R.id.txt_bir_details_price));
        // The only detail row carries the whole plan price.
        assertEquals("7848000 ریال ", text(detail, R.id.txt_insurance_price));
    }

    /** Domestic: the destination is Iran; two travellers (child 2015, adult 1980) for up to 5 days. */
    @Test
    public void domesticSearch() throws Exception {
        signIn(GUEST);
        InsuranceActivity home = Robolectric.buildActivity(InsuranceActivity.class).setup().get();
        // Choosing domestic fixes the destination without a country search.
        home.findViewById(R.id.rdb_do_insurance).performClick();
        assertEquals("Iran - ایران", ((TextView) home.findViewById(R.id.txt_destination)).getText().toString());
        ((Spinner) home.findViewById(R.id.spn_person_number)).setSelection(1);
        ((Spinner) home.findViewById(R.id.spn_year_p1)).setSelection(2015 - 1929);
        ((Spinner) home.findViewById(R.id.spn_year_p2)).setSelection(1980 - 1929);
        // Person index 1 adds a second traveller; the years 2015 and 1980 are set as indexes from
        // 1929.
        home.findViewById(R.id.btn_search).performClick();
        ResultView result = Robolectric.buildActivity(ResultView.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView plans = result.findViewById(R.id.lst_result);
        waitFor(() -> plans.getAdapter() != null);
        // Domestic search also returns two plans for these two travellers.
        assertEquals(2, plans.getAdapter().getItemCount());
        assertEquals("Asia Insurance domestic travel", text(row(plans, 1), R.id.txt_insurance_type_en));
        // The second plan's price is the total for both travellers.
        assertEquals("981000 ریال ", text(row(plans, 1), R.id.txt_insurance_price));
    }
}
