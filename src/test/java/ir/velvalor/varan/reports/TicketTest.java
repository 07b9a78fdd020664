/*
 * Opens the report screen on a flight tab after booking through the API, and checks what the
 * ticket view and the fare-rules screen show. report() builds the activity, switches to the tab
 * and waits for a row; row 0 is then the fresh user's booking of that kind, and its show-ticket or
 * rules link is clicked. The ticket loads asynchronously, so each check first waits for its views
 * to appear and fill.
 */
package ir.velvalor.varan.reports;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.ui.report.ReportActivity;
import ir.velvalor.varan.ui.rules.RuleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TicketTest extends WithBackend {

    /** A domestic ticket shows its passenger, flight and the fare's cancellation rules. */
    @Test
    public void domesticTicketShowsItsRules() {
        String code = Bookings.dFlight(Bookings.signIn(), 60, 1);
        ReportActivity a = report(R.id.txt_report_do_flight);
        View row = Bookings.row(a.findViewById(R.id.lst_reports), 0);
        row.findViewById(R.id.txt_show_ticket).performClick();
        // The rules view is absent until the ticket fragment is added, hence the null check before
        // its text is read.
        waitFor(() -> a.findViewById(R.id.txt_cancellation_rules) != null
                && ((TextView) a.findViewById(R.id.txt_cancellation_rules)).getText().toString().contains("Cancellation"));
        assertTrue(a.findViewById(R.id.txt_cancellation_rules).isShown());
        // Looked up inside fragment_container so the number comes from the opened ticket; the
        // expected value is the invoice code with -1 appended.
        assertEquals(code + "-1", ((TextView) a.findViewById(R.id.fragment_container).findViewById(R.id.txt_ticket_no)).getText().toString());
        assertEquals("451", ((TextView) a.findViewById(R.id.txt_flight_no)).getText().toString());
        // Follows from passengers(1): title Mr, surname Tester, given name Pax0, type ADT.
        assertEquals("Mr Tester / Pax0 ADT", ((TextView) a.findViewById(R.id.fragment_container).findViewById(R.id.txt_name)).getText().toString());
    }

    /** A foreign ticket shows the flight from its detail: carrier, route and baggage. */
    @Test
    public void foreignTicketShowsItsFlight() {
        Bookings.flight(Bookings.signIn(), 61);
        ReportActivity a = report(R.id.txt_report_fo_flight);
        View row = Bookings.row(a.findViewById(R.id.lst_reports), 0);
        row.findViewById(R.id.txt_show_ticket).performClick();
        // Baggage text arrives with the flight detail, so an empty field means the detail has not
        // loaded yet.
        waitFor(() -> a.findViewById(R.id.txt_baggage) != null && ((TextView) a.findViewById(R.id.txt_baggage)).getText().length() > 0);
        assertTrue(((TextView) a.findViewById(R.id.txt_origin)).getText().toString().contains("Tehran"));
    }

    /** The rules link of a domestic and of a foreign ticket opens the fare rules of that ticket. */
    @Test
    public void rulesLinkShowsTheFareRules() {
        // One user books both kinds, so each tab lists a ticket.
        String token = Bookings.signIn();
        Bookings.dFlight(token, 62, 1);
        Bookings.flight(token, 63);
        for (int tab : new int[]{R.id.txt_report_do_flight, R.id.txt_report_fo_flight}) {
            ReportActivity a = report(tab);
            Bookings.row(a.findViewById(R.id.lst_reports), 0).findViewById(R.id.txt_rules).performClick();
            // Robolectric records the started intent instead of launching it, so the RuleActivity
            // is built from that same intent.
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(RuleActivity.class.getName(), i.getComponent().getClassName());
            RuleActivity r = Robolectric.buildActivity(RuleActivity.class, i).setup().get();
            // Reads all visible text in the rules window, as the rules have no fixed view id to
            // check.
            waitFor(() -> Bookings.texts(r.getWindow().getDecorView()).contains("Cancellation"));
        }
    }

    /**
     * Builds the report screen, switches it to the given tab and returns it once at least one row
     * is listed.
     */
    private static ReportActivity report(int tab) {
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class).setup().get();
        a.findViewById(tab).performClick();
        Bookings.waitForRows(a.findViewById(R.id.lst_reports), 1);
        return a;
    }
}
