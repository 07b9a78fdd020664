package ir.velvalor.varan.reports;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.ui.report.ReportActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReportListTest extends WithBackend {

    /** Each service tab lists what the signed-in user booked of that service. */
    @Test
    public void eachTabListsItsBookings() {
        String token = Bookings.signIn();
        String d = Bookings.dFlight(token, 30, 1);
        String f = Bookings.flight(token, 31);
        Bookings.hotel(token, "C1", 101, 1011, "Local");
        Bookings.hotel(token, "C4", 201, 2011, "Abroad");
        Bookings.transfer(token, 1, 3, "Driven");
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.lst_reports);

        assertEquals(d + "-1", text(a, list, R.id.txt_report_do_flight, R.id.txt_e_ticket_no));
        assertEquals(f + "-1", text(a, list, R.id.txt_report_fo_flight, R.id.txt_e_ticket_no));
        assertTrue(text(a, list, R.id.txt_report_do_hotel, R.id.txt_name).contains("Local"));
        assertTrue(text(a, list, R.id.txt_report_fo_hotel, R.id.txt_name).contains("Abroad"));
        assertTrue(text(a, list, R.id.txt_report_transfer, R.id.txt_name).contains("Driven"));
    }

    /** Scrolling to the end of a long report loads its next page, until all are listed; a page that failed is asked again. */
    @Test
    public void scrollingLoadsTheNextPage() {
        String token = Bookings.signIn();
        Bookings.dFlight(token, 40, 60);
        Bookings.dFlight(token, 41, 60);
        int total = Bookings.call("GET", "reports/flightsDomestic", null, null, token).get("total").getAsInt();
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.lst_reports);
        a.findViewById(R.id.txt_report_do_flight).performClick();
        Bookings.waitForRows(list, 1);
        assertEquals(100, list.getAdapter().getItemCount());

        ShadowToast.reset();
        prefs().saveToken(token.substring(0, token.lastIndexOf('.') + 1) + "x"); // refused by the server
        Bookings.row(list, 99);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        prefs().saveToken(token);
        Bookings.row(list, 0);
        Bookings.row(list, 99);
        Bookings.waitForRows(list, total);
        assertEquals(total, list.getAdapter().getItemCount());
    }

    /** An expired token is renewed from the saved credential; the report loads and the user stays signed in. */
    @Test
    public void expiredTokenIsRenewedKeepingTheUserSignedIn() {
        String code = Bookings.dFlight(Bookings.signIn(), 45, 1);
        prefs().saveToken(Bookings.expiredToken());
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.lst_reports);

        assertEquals(code + "-1", text(a, list, R.id.txt_report_do_flight, R.id.txt_e_ticket_no));
        assertTrue(prefs().isLoggedIn());
        assertTrue(!prefs().getToken().equals(Bookings.expiredToken()));
    }

    /** After a payment the screen opens on the paid service's report (KEY_WITH_SELECTED_TAB = its key type). */
    @Test
    public void opensOnThePaidServiceTab() {
        String code = Bookings.flight(Bookings.signIn(), 46);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("KEY_WITH_SELECTED_TAB", 1);
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, i).setup().get();
        RecyclerView list = a.findViewById(R.id.lst_reports);
        Bookings.waitForRows(list, 1);
        assertEquals(code + "-1", ((TextView) Bookings.row(list, 0).findViewById(R.id.txt_e_ticket_no)).getText().toString());
    }

    /** Clicks a tab and returns the text of view `id` in the last row it lists. */
    private static String text(ReportActivity a, RecyclerView list, int tab, int id) {
        a.findViewById(tab).performClick();
        Bookings.waitForRows(list, 1);
        int last = list.getAdapter().getItemCount() - 1;
        return ((TextView) Bookings.row(list, last).findViewById(id)).getText().toString();
    }
}
