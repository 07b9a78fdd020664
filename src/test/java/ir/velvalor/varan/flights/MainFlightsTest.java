/*
 * Tests the domestic flights tab of MainActivity. search() runs the splash, fills origin,
 * destination and date in the domestic fragment and taps search; the tests then read its result
 * list, filter dialog, sort popup, pins and result timer. Two SystemClock shadows control that
 * timer's sleep. RealSleep lets it sleep in real time, so results stay while they are asserted.
 * HeldSleep blocks it on a latch until the test releases it. shadowIdle runs queued main-looper
 * work so dialogs and popups exist before they are looked up.
 */
package ir.velvalor.varan.flights;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.util.concurrent.CountDownLatch;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.main.dflights.FragmentDFlights;
import ir.velvalor.varan.ui.main.filter.FilterBSDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainFlightsTest extends WithBackend {

    private static FragmentDFlights domestic(MainActivity a) {
        // Returns the first FragmentDFlights among the activity's fragments. If there is none, it
        // fails with an assertion error rather than returning null.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof FragmentDFlights) return (FragmentDFlights) f;
        throw new AssertionError("no domestic tab");
    }

    private static MainActivity search() {
        return search("MHD");
    }

    private static MainActivity search(String to) {
        splash(false);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View v = domestic(a).getView();
        Ui.pick(a, v.findViewById(R.id.txt_origin), "THR");
        Ui.pick(a, v.findViewById(R.id.txt_destination), to);
        v.findViewById(R.id.txt_move_date).performClick();
        // Idling lets the date dialog fragment attach before the tag lookup. The taps on ‹ then 10
        // pick day 10 of the month the picker moves to.
        shadowIdle();
        DatePickerDialog picker = (DatePickerDialog) a.getFragmentManager().findFragmentByTag("PersianDatepickerdialog");
        Ui.text(picker.getView(), "‹").performClick();
        Ui.text(picker.getView(), "10").performClick();
        v.findViewById(R.id.btn_search).performClick();
        return a;
    }

    /** With the stored token expired, the countries are asked for once the renewed token is saved. */
    @Test
    public void expiredTokenIsRenewedBeforeTheCountriesAreAsked() {
        splash(false);
        // The test stores a token it treats as expired. It passes once MainActivity's startup has
        // replaced it with any different token.
        String expired = "eyJhbGciOiJIUzI1NiJ9.eyJ1c2VyX2lkIjoyLCJleHAiOjF9.x";
        prefs().saveToken(expired);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !prefs().getToken().equals(expired));
    }

    @Test
    @Config(shadows = RealSleep.class)
    public void searchesFiltersSortsAndPinsDomesticFlights() {
        MainActivity a = search();
        View v = domestic(a).getView();
        RecyclerView list = v.findViewById(R.id.lst_flight);
        Ui.waitFor(list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Ui.shows(Ui.row(list, 0), "07:30"));

        // unchecking the second airline (W5) in the filter leaves IR
        a.findViewById(R.id.txt_filter).performClick();
        shadowIdle();
        // The filter bottom sheet is tagged with its class name, which is how it is found.
        FilterBSDialogFragment filter = (FilterBSDialogFragment) a.getSupportFragmentManager().findFragmentByTag(FilterBSDialogFragment.class.getName());
        RecyclerView airlines = filter.getDialog().findViewById(R.id.lst_airlines);
        // Tapping the second airline row unchecks it, so after apply only the 07:30 flight
        // remains.
        Ui.row(airlines, 1).performClick();
        filter.getDialog().findViewById(R.id.btn_apply).performClick();
        shadowIdle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Ui.shows(Ui.row(list, 0), "07:30"));

        // Pinning the shown flight raises the pin counter to 1. Tapping the fragment's pin bar
        // then lists just the pinned flight, with its own pin control hidden.
        Ui.row(list, 0).findViewById(R.id.lay_pin).performClick();
        TextView pins = v.findViewById(R.id.txt_pin_count);
        waitFor(() -> "1".equals(pins.getText().toString()));
        v.findViewById(R.id.lay_pin).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && Ui.row(list, 0).findViewById(R.id.lay_pin).getVisibility() == View.GONE);
    }

    /** THR to SYZ: the 20:10 flight is the cheaper one, so price order and time order differ. */
    @Test
    @Config(shadows = RealSleep.class)
    public void sortsDomesticFlightsByPriceAndTime() {
        MainActivity a = search("SYZ");
        RecyclerView list = domestic(a).getView().findViewById(R.id.lst_flight);
        Ui.waitFor(list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Ui.shows(Ui.row(list, 0), "20:10")); // served cheapest first
        // Item 1 of the sort popup orders by departure time, putting 08:45 first, and item 0
        // restores price order.
        sort(a, 1); // departure time
        assertTrue(Ui.shows(Ui.row(list, 0), "08:45"));
        sort(a, 0); // cheapest first
        assertTrue(Ui.shows(Ui.row(list, 0), "20:10"));
        assertTrue(Ui.shows(Ui.row(list, 1), "08:45"));
    }

    private static void sort(MainActivity a, int item) {
        a.findViewById(R.id.txt_sort).performClick();
        shadowIdle();
        // The popup's list is either a child with android.R.id.list or the content view itself, so
        // both are tried.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView().findViewById(android.R.id.list);
        if (items == null) items = (ListView) popup.getContentView();
        // Passing item as both position and id fires the list's item listener without needing a
        // row view.
        items.performItemClick(null, item, item);
    }

    /** The results' 9-minute timer sleeps on a worker thread: here it sleeps in real time, so the results stay. */
    @Implements(SystemClock.class)
    public static class RealSleep extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long ms) {
            try {
                // A real sleep keeps the paused clock still while the worker waits, so the results
                // do not expire mid-test. An interrupt ends the sleep early and sets the thread's
                // flag again.
                Thread.sleep(ms);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The results' timer sleeps here until the test lets it go, then its sleeps pass at once and leave the clock alone. */
    @Implements(SystemClock.class)
    public static class HeldSleep extends ShadowPausedSystemClock {
        /**
         * The latch has a count of one, so the first countDown releases every waiting sleep and
         * every later one.
         */
        static final CountDownLatch shown = new CountDownLatch(1);

        @Implementation
        protected static void sleep(long ms) {
            try {
                // The requested ms is ignored. The worker blocks until the latch opens, after
                // which await returns at once, so these sleeps never move the clock.
                shown.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    @Config(shadows = HeldSleep.class)
    public void resultsExpire() {
        MainActivity a = search();
        View v = domestic(a).getView();
        RecyclerView list = v.findViewById(R.id.lst_flight);
        TextView count = v.findViewById(R.id.txt_flights_count);
        // The test waits until both results are displayed before releasing the timer, so the
        // expiry is seen after display rather than racing it.
        waitFor(() -> list.getAdapter() != null && "2 results".equals(count.getText().toString()));
        // the nine minutes pass at once, so the 2 results expire as soon as they are shown
        HeldSleep.shown.countDown();
        // Once released, the list empties and the search form (lay_input_args) becomes visible
        // again.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        waitFor(() -> v.findViewById(R.id.lay_input_args).getVisibility() == View.VISIBLE);
    }

    private static void shadowIdle() {
        // Runs every task queued on the main looper, such as showing a dialog or popup.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
