/*
 * Books a lounge end to end from the form that toForm opens for one adult: each test fills the
 * persons tab, submits the pre-book, ticks the rules box and pays. Credit pay confirms in a dialog
 * and shows the invoice in place. Online pay starts a gateway view intent, and its invoiceNumber
 * and key_type are echoed back in a return link handed to PaymentActivity, as the bank would. The
 * report test reuses that paid booking and asks for its refund.
 */
package ir.velvalor.varan.cip;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ir.velvalor.varan.R;
import ir.velvalor.varan.form.form.FormActivity;
import ir.velvalor.varan.ui.payment.PaymentActivity;
import ir.velvalor.varan.ui.report.ReportActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CipBookTest extends CipFlow {

    /** Signed in with credit: pre-book shows the invoice total, credit pay books and confirms. */
    @Test
    public void prebookAndPayWithCredit() {
        // The credit equals the one-adult total of 8,000,000 asserted below, so the credit button
        // must show when the credit is exactly the total.
        charge(8000000);
        FormActivity form = toForm(true, 1);
        fillPersons(form, "Sara");
        form.findViewById(R.id.lay_form_cip_submit).performClick();
        // The invoice views exist only once the pre-book reply is laid out; until then
        // findViewById returns null.
        waitFor(() -> form.findViewById(R.id.txt_total_price) != null);
        // The total carries a trailing space, unlike the per-row prices checked in CipFormTest.
        assertEquals("8,000,000 ریال ", ((TextView) form.findViewById(R.id.txt_total_price)).getText().toString());
        View credit = form.findViewById(R.id.btn_credit_pay);
        // Credit pay becomes visible later than the total appears, so its visibility is waited on
        // separately.
        waitFor(() -> credit.getVisibility() == View.VISIBLE);
        ((CheckBox) form.findViewById(R.id.ins_rules_check_box)).setChecked(true);
        // Without the ticked rules box the pay buttons only toast you_dont_accept_rules, as
        // creditOrBank shows.
        credit.performClick();
        // Credit pay first asks for confirmation; the yes button of that dialog sends the booking.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ins_submit_credit_yes).performClick();
        waitFor(() -> form.findViewById(R.id.txt_invoice_code) != null);
        // The name joins the first name Sara and the family Ahmadi that fillPersons always types,
        // with a hyphen between them.
        assertEquals("Sara-Ahmadi", ((TextView) form.findViewById(R.id.txt_full_name)).getText().toString());
        assertEquals("sara@example.com", ((TextView) form.findViewById(R.id.txt_buyer_mail)).getText().toString());
        assertEquals("1", ((TextView) form.findViewById(R.id.txt_passenger_number)).getText().toString());
        assertTrue(((TextView) form.findViewById(R.id.txt_invoice_code)).getText().length() > 0);
    }

    /** Online, with the stored token expired: a new token, the signature, the gateway; its return books. */
    @Test
    public void payOnlineAfterTokenExpiry() {
        FormActivity form = toForm(true, 1);
        fillPersons(form, "Sara");
        form.findViewById(R.id.lay_form_cip_submit).performClick();
        waitFor(() -> form.findViewById(R.id.btn_online_pay) != null);
        ((CheckBox) form.findViewById(R.id.ins_rules_check_box)).setChecked(true);
        // The token is saved after the pre-book, so only the pay step runs with it.
        prefs().saveToken("eyJhbGciOiJIUzI1NiJ9.eyJ1c2VyX2lkIjoyLCJleHAiOjF9.x");
        form.findViewById(R.id.btn_online_pay).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below can still take it.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent opened = shadowOf(form).getNextStartedActivity();
        Uri gateway = opened.getData();
        // The lounge flow's gateway link carries key_type 8, and the return link sends the same
        // value back.
        assertEquals("8", gateway.getQueryParameter("key_type"));
        String invoice = gateway.getQueryParameter("invoiceNumber");
        // The return link carries the gateway's invoice as SaleOrderId, with ResCode=0 and the
        // same key_type; the ticket row below must show that invoice.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/return?ResCode=0&SaleOrderId="
                + invoice + "&SaleReferenceId=98765&key_type=8"));
        // Built straight from the view intent, PaymentActivity starts as a browser return would
        // start it.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, back).setup().get();
        RecyclerView list = payment.findViewById(R.id.lst_tickets);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(invoice, ((TextView) row(list, 0).findViewById(R.id.txt_invoice_code)).getText().toString());
        assertEquals("1", ((TextView) row(list, 0).findViewById(R.id.txt_passenger_number)).getText().toString());
    }

    /** A booked lounge in the reports: pre-cancel asks to refund it and the refreshed row waits for the refund. */
    @Test
    public void reportAndCancel() {
        FormActivity form = toForm(true, 1);
        fillPersons(form, "Sara");
        form.findViewById(R.id.lay_form_cip_submit).performClick();
        waitFor(() -> form.findViewById(R.id.btn_online_pay) != null);
        ((CheckBox) form.findViewById(R.id.ins_rules_check_box)).setChecked(true);
        form.findViewById(R.id.btn_online_pay).performClick();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the gateway intent off the queue, unlike the peek above.
        String invoice = shadowOf(form).getNextStartedActivity().getData().getQueryParameter("invoiceNumber");
        Robolectric.buildActivity(PaymentActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://portal.example/return?ResCode=0&SaleOrderId=" + invoice + "&SaleReferenceId=555&key_type=8"))).setup();
        // Reports open after the return has been handled, and the paid booking is expected at row
        // 0.
        ReportActivity reports = Robolectric.buildActivity(ReportActivity.class).setup().get();
        RecyclerView list = reports.findViewById(R.id.lst_reports);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View booked = row(list, 0);
        assertEquals(invoice, ((TextView) booked.findViewById(R.id.rv_item_factor_name)).getText().toString());
        booked.findViewById(R.id.btn_cip_refund).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_refund_yes).performClick();
        // The row is looked up again on every check because the refreshed list rebinds it.
        waitFor(() -> !row(list, 0).findViewById(R.id.btn_cip_refund).isEnabled());
        // The disabled button's label becomes in_refund_waiting.
        assertEquals(reports.getString(R.string.in_refund_waiting), ((TextView) row(list, 0).findViewById(R.id.btn_cip_refund)).getText().toString());
    }
}
