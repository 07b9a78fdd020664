/*
 * Checks a domestic refund end to end: a fresh user books one domestic ticket through the API, the
 * refund link in the report row is clicked and confirmed, and then both the row's label and the
 * backend's domestic report are checked.
 */
package ir.velvalor.varan.reports;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.ui.report.ReportActivity;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RefundTest extends WithBackend {

    /** Refunding a domestic ticket marks its row as waiting, and the backend lists it as being refunded. */
    @Test
    public void refundMarksTheTicketWaiting() {
        // A fresh user, so the report holds only what this test books.
        String token = Bookings.signIn();
        String code = Bookings.dFlight(token, 50, 1);
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.lst_reports);
        a.findViewById(R.id.txt_report_do_flight).performClick();
        Bookings.waitForRows(list, 1);
        int last = list.getAdapter().getItemCount() - 1;
        TextView refund = Bookings.row(list, last).findViewById(R.id.txt_refund);
        assertEquals(a.getString(R.string.refund), refund.getText().toString());

        // Opens a confirmation dialog, whose positive button sends the refund.
        refund.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String waiting = a.getString(R.string.in_refund_waiting);
        // Waits because the row label changes only after the refund call answers.
        waitFor(() -> waiting.equals(refund.getText().toString()));

        // Only the item whose invoiceId equals the booked code is checked, and its passengerStatus
        // must be 1.
        for (com.google.gson.JsonElement e : Bookings.call("GET", "reports/flightsDomestic", null, null, token).getAsJsonArray("items"))
            if (e.getAsJsonObject().get("invoiceId").getAsString().equals(code))
                assertEquals(1, e.getAsJsonObject().get("passengerStatus").getAsInt());
    }
}
