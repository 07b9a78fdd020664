/*
 * Exercises the lounge search from the home screen to the result list. Each test picks an airport
 * and tomorrow's date through CipFlow and may switch the trip to outbound or add an adult. They
 * then check the listed lounges, the two detail dialogs of a result row, and the cases where no
 * search starts or no lounge is found.
 */
package ir.velvalor.varan.cip;

import android.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.cip.CipActivity;
import ir.velvalor.varan.result.ResultView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CipSearchTest extends CipFlow {

    /** THR, tomorrow, domestic outbound, two adults: two lounges listed with name, type and adult price. */
    @Test
    public void searchListsLounges() {
        splash(false);
        CipActivity home = Robolectric.buildActivity(CipActivity.class).setup().get();
        pickAirport(home, "THR");
        pickTomorrow(home);
        // Switches the trip to outbound; the listed lounge type then reads out_flight.
        home.findViewById(R.id.lay_out_flight_type).performClick();
        // One click from the starting single adult gives the 2 stored in prefs below.
        home.findViewById(R.id.increase_adt).performClick();
        home.findViewById(R.id.btn_search).performClick();
        ResultView result = next(home);
        RecyclerView list = result.findViewById(R.id.lst_result);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("سالن CIP مهرآباد ترمینال ۴ - خروجی", ((TextView) row(list, 0).findViewById(R.id.txt_airport_name_fa)).getText().toString());
        assertEquals(result.getString(R.string.out_flight), ((TextView) row(list, 0).findViewById(R.id.txt_flight_type)).getText().toString());
        assertEquals("9,000,000 ریال", ((TextView) row(list, 0).findViewById(R.id.txt_cip_price)).getText().toString());
        // The adult count is saved as a string.
        assertEquals("2", prefs().getCipAdtPassengerSize());
    }

    /** From a listed lounge: the description dialog lists its lines, the price dialog its prices. */
    @Test
    public void descriptionAndPriceDialogs() {
        splash(false);
        CipActivity home = Robolectric.buildActivity(CipActivity.class).setup().get();
        pickAirport(home, "THR");
        pickTomorrow(home);
        home.findViewById(R.id.lay_out_flight_type).performClick();
        home.findViewById(R.id.btn_search).performClick();
        ResultView result = next(home);
        RecyclerView list = result.findViewById(R.id.lst_result);
        waitFor(() -> list.getAdapter() != null);
        // The first lounge's description link opens a dialog fragment under the tag dialog.
        row(list, 0).findViewById(R.id.txt_service_description).performClick();
        RecyclerView lines = dialogList(result);
        assertEquals(4, lines.getAdapter().getItemCount());
        // Row 2 is the third of the four description lines.
        assertEquals("پارکینگ اختصاصی", ((TextView) row(lines, 2).findViewById(R.id.text_cip_des)).getText().toString());
        ((DialogFragment) result.getFragmentManager().findFragmentByTag("dialog")).dismiss();
        // The description dialog was dismissed first because the price dialog uses the same tag,
        // and findFragmentByTag would otherwise return the old one.
        row(list, 0).findViewById(R.id.txt_cip_price_details).performClick();
        RecyclerView prices = dialogList(result);
        assertEquals("9,000,000 ریال", ((TextView) row(prices, 0).findViewById(R.id.txt_final_price)).getText().toString());
        // The first price row shows a final price 900,000 above the price without.
        assertEquals("8,100,000 ریال", ((TextView) row(prices, 0).findViewById(R.id.txt_price_without)).getText().toString());
    }

    private static RecyclerView dialogList(ResultView result) {
        // Runs the pending show so the dialog fragment is attached and has a view.
        result.getFragmentManager().executePendingTransactions();
        return ((DialogFragment) result.getFragmentManager().findFragmentByTag("dialog")).getView().findViewById(R.id.rv);
    }

    /** Without airport or date nothing is searched; a search with no lounge tells so and closes. */
    @Test
    public void searchChecksAndNoResult() {
        splash(false);
        CipActivity home = Robolectric.buildActivity(CipActivity.class).setup().get();
        // Neither airport nor date is set, so search only toasts.
        home.findViewById(R.id.btn_search).performClick();
        assertEquals(home.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
        pickAirport(home, "IKA");
        home.findViewById(R.id.btn_search).performClick();
        // With an airport but no date, no screen starts; pickAirport already took the search
        // screen's intent, so no older intent is left in the queue.
        assertNull(shadowOf(home).getNextStartedActivity());
        pickTomorrow(home);
        home.findViewById(R.id.btn_search).performClick();
        ResultView result = next(home);
        // The result screen closes itself for this search with no lounge, so the test waits for
        // isFinishing before reading the toast.
        waitFor(result::isFinishing);
        assertEquals(result.getString(R.string.edit_trip_type), ShadowToast.getTextOfLatestToast());
    }
}
