/*
 * Tests the domestic flight search. The first test fills the DoFlightActivity form through the
 * shared Ui helpers, then checks the request it sends and the results ResultView lists. The second
 * builds the domestic request by hand and checks that a flight with too few seats cannot be chosen
 * while one with enough can.
 */
package ir.velvalor.varan.flights;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.homeItems.DoFlights.DoFlightActivity;
import ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel;
import ir.velvalor.varan.result.ResultView;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import saman.zamani.persiandate.PersianDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DoFlightSearchTest extends WithBackend {

    @Test
    public void searchesDomesticFlightsFromTheHomeTile() {
        splash(false);
        DoFlightActivity a = Robolectric.buildActivity(DoFlightActivity.class).setup().get();
        a.findViewById(R.id.btn_search).performClick();
        // An empty form only shows the fill-all-fields toast and starts no screen.
        assertEquals(a.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        Ui.pick(a, a.findViewById(R.id.lay_origin), "THR");
        Ui.pick(a, a.findViewById(R.id.lay_destination), "MHD");
        assertTrue(((TextView) a.findViewById(R.id.txt_origin)).getText().toString().contains("مهرآباد"));
        a.findViewById(R.id.lay_date).performClick();
        // The date picker is a dialog fragment. Idling the main looper lets it attach, so it can
        // be found by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) a.getFragmentManager().findFragmentByTag("PersianDatepickerdialog");
        Ui.text(picker.getView(), "‹").performClick();
        Ui.text(picker.getView(), "10").performClick();
        // The expected date is day 10 of the month after the current one, where the taps on ‹ and
        // 10 must land. The arithmetic treats getPersianMonth as zero-based. For example, in the
        // last month (11) m is 12, so the year rises by one and m % 12 + 1 gives month 1.
        PersianCalendar now = new PersianCalendar();
        int m = now.getPersianMonth() + 1;
        PersianDate picked = new PersianDate().initJalaliDate(now.getPersianYear() + m / 12, m % 12 + 1, 10);
        a.findViewById(R.id.btn_search).performClick();

        Intent i = Ui.next(a);
        // Gson turns the unparcelled request into JSON, so its date list can be read by field
        // name. The first date must be the picked Jalali day in Gregorian form, with a two-digit
        // month and day.
        JsonObject req = new Gson().toJsonTree(Parcels.unwrap(i.getParcelableExtra("KEY_DO_FLIGHT"))).getAsJsonObject();
        assertEquals(String.format("%d-%02d-%02d", picked.getGrgYear(), picked.getGrgMonth(), picked.getGrgDay()),
                req.getAsJsonArray("date").get(0).getAsString());
        ResultView r = Robolectric.buildActivity(ResultView.class, i).setup().get();
        RecyclerView list = r.findViewById(R.id.lst_result);
        Ui.waitFor(list);
        // The search must return two flights, the first priced 22,050,000 with the rial label and
        // bound for MHD.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView price = Ui.row(list, 0).findViewById(R.id.txt_price);
        assertEquals("22,050,000 " + r.getString(R.string.rial), price.getText().toString());
        assertEquals("MHD", ((TextView) Ui.row(list, 0).findViewById(R.id.txt_destination_abb)).getText().toString());
    }

    /** THR to SYZ for 2 adults and a child: the flight with 2 seats left is refused, the one with 60 is taken. */
    @Test
    public void refusesFlightsWithTooFewSeats() {
        splash(false);
        // KEY_TYPE 0 is the domestic search. The counts 2, 1, 0 need three seats, so the flight
        // offering only 2 cannot take them.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), ResultView.class)
                .putExtra("KEY_TYPE", 0).putExtra("KEY_DO_FLIGHT", Parcels.wrap(new ReqAvailabilityModel(
                        Arrays.asList("THR"), Arrays.asList("SYZ"), Arrays.asList("2030-01-10"), 2, 1, 0, "Economy")));
        ResultView r = Robolectric.buildActivity(ResultView.class, search).setup().get();
        RecyclerView list = r.findViewById(R.id.lst_result);
        Ui.waitFor(list);
        assertEquals(2, list.getAdapter().getItemCount());
        View small = Ui.row(list, 0); // the cheaper one comes first
        // The short flight shows the not-enough-capacity text with its seat count where the price
        // would be, and tapping it starts nothing.
        assertEquals(r.getString(R.string.un_enough_capacity) + " (2)", ((TextView) small.findViewById(R.id.txt_price_main)).getText().toString());
        small.performClick();
        assertNull(shadowOf(r).getNextStartedActivity());
        // The flight with enough seats goes straight to BuyTicketActivity.
        Ui.row(list, 1).performClick();
        assertEquals(BuyTicketActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
    }
}
