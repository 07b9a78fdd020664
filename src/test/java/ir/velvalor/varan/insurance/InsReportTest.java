/*
 * Checks the report screen after a credit booking. The first test lists the booked policy, sends a
 * pre-cancel, waits for the refreshed row and prints its PDF. The second checks that a PDF link
 * arriving after the screen is destroyed starts no activity. Both open ReportActivity with
 * KEY_WITH_SELECTED_TAB set to 6 and wait for lst_reports to get its adapter, since the list loads
 * asynchronously.
 */
package ir.velvalor.varan.insurance;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.velvalor.varan.R;
import ir.velvalor.varan.form.form.FormActivity;
import ir.velvalor.varan.ui.report.ReportActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InsReportTest extends InsBase {

    /** Foreign insurance report: the booked policy is listed; pre-cancel refreshes it as pending; print opens its PDF. */
    @Test
    public void reportPreCancelPdf() throws Exception {
        FormActivity form = bookWithCredit();
        // The number shown on the form after booking is kept so the report row and the PDF can be
        // matched against it.
        String code = text(row(form.findViewById(R.id.rv_book), 0), R.id.rv_item_insurance_number);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("KEY_WITH_SELECTED_TAB", 6);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, open).setup().get();
        RecyclerView list = report.findViewById(R.id.lst_reports);
        waitFor(() -> list.getAdapter() != null);
        View item = row(list, 0);
        // Row 0 must be the policy just booked.
        assertEquals(code, text(item, R.id.rv_item_insurance_number));
        // Before any cancel, the refund button reads "Refund".
        assertEquals("Refund", text(item, R.id.btn_insurance_refund));

        item.findViewById(R.id.btn_insurance_refund).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_refund_yes).performClick();
        // The toast and the list refresh arrive separately, so each is waited for on its own.
        waitFor(() -> "Cancellation request sent".equals(ShadowToast.getTextOfLatestToast()));
        // The row is fetched again inside the wait because the refresh can replace the adapter and
        // its views.
        waitFor(() -> list.getAdapter() != null && text(row(list, 0), R.id.btn_insurance_refund).equals("Refund pending"));

        // The row is taken fresh after the refresh, not reused from before the cancel.
        row(list, 0).findViewById(R.id.btn_insurance_printing).performClick();
        String pdf = openedPdf();
        assertTrue(pdf.contains("(Policy number: " + code + ")"));
        // The served PDF carries the cancelled status after the pre-cancel.
        assertTrue(pdf.contains("(Status: cancelled)"));
    }

    /** A PDF link that arrives after the report screen is closed opens nothing. */
    @Test
    public void pdfAfterLeavingOpensNothing() throws Exception {
        bookWithCredit();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("KEY_WITH_SELECTED_TAB", 6);
        ActivityController<ReportActivity> c = Robolectric.buildActivity(ReportActivity.class, open).setup();
        RecyclerView list = c.get().findViewById(R.id.lst_reports);
        waitFor(() -> list.getAdapter() != null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        row(list, 0).findViewById(R.id.btn_insurance_printing).performClick();
        // The screen is destroyed straight after the click, before the PDF link can come back.
        c.pause().stop().destroy();
        // settle runs the main looper for about a second, long enough for a late answer to have
        // been delivered if it still were.
        settle();
        // Nothing was started, so the link that came back after the destroy was dropped.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
