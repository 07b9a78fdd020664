/*
 * Runs the booking step of the insurance flow against the test backend for both payment routes and
 * checks the policy that comes out of each. creditBook and policyPdf start from bookWithCredit,
 * which tops up credit, signs in as the demo user, pre-books one adult on a foreign plan and
 * confirms the credit dialog. onlineBook pre-books a domestic plan, reads the gateway link the
 * form starts, and then feeds PaymentActivity a bank return link built from that link's invoice
 * number. Each issued policy's print button is then checked through openedPdf, which fetches the
 * linked file.
 */
package ir.velvalor.varan.insurance;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.velvalor.varan.R;
import ir.velvalor.varan.form.form.FormActivity;
import ir.velvalor.varan.ui.payment.PaymentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InsBookTest extends InsBase {

    /** Foreign: rules accepted, pay with credit, "yes" → the issued policy row. */
    @Test
    public void creditBook() throws Exception {
        // bookWithCredit returns only after rv_book exists, so the success message and the policy
        // row can be read at once.
        FormActivity form = bookWithCredit();
        assertEquals(View.VISIBLE, form.findViewById(R.id.book_success_message).getVisibility());
        View policy = row(form.findViewById(R.id.rv_book), 0);
        // The row shows the Persian first and family names from preBook's traveller, joined by one
        // space.
        assertEquals("علی رضایی", text(policy, R.id.rv_item_name_family));
        // The digits between INS and -1 come from the server, so only the shape is checked.
        assertTrue(text(policy, R.id.rv_item_insurance_number).matches("INS\\d+-1"));
    }

    /** Domestic: pay online opens the gateway; the bank's return link in PaymentActivity books the policy. */
    @Test
    public void onlineBook() throws Exception {
        signIn(DEMO);
        FormActivity form = preBook(true);
        ((CheckBox) form.findViewById(R.id.ins_rules_check_box)).setChecked(true);
        form.findViewById(R.id.btn_online_pay).performClick();
        // Paying online finishes the form, so waiting for isFinishing makes sure the gateway
        // intent has already been started before it is read.
        waitFor(() -> form.isFinishing());
        Intent gateway = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gateway.getAction());
        Uri url = gateway.getData();
        assertEquals("7", url.getQueryParameter("key_type"));
        // The invoice number links the gateway call to the return link below and to the expected
        // policy number.
        String invoice = url.getQueryParameter("invoiceNumber");
        assertEquals("599500", url.getQueryParameter("amount"));
        // This stands in for the bank sending the user back: ResCode 0, SaleOrderId set to the
        // invoice and the same key_type as the outgoing link.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/return?ResCode=0&SaleOrderId=" + invoice
                + "&SaleReferenceId=987654&key_type=7"));
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, back).setup().get();
        RecyclerView tickets = payment.findViewById(R.id.lst_tickets);
        waitFor(() -> tickets.getAdapter() != null);
        // The policy issued from the payment page is numbered INS, then the invoice number, then
        // -1.
        assertEquals("INS" + invoice + "-1", text(row(tickets, 0), R.id.rv_item_insurance_number));
        row(tickets, 0).findViewById(R.id.btn_insurance_printing).performClick();
        assertTrue(openedPdf().contains("(Policy number: INS" + invoice + "-1)"));
    }

    /** The print button of an issued policy opens the link of its PDF, which the server wrote for it. */
    @Test
    public void policyPdf() throws Exception {
        FormActivity form = bookWithCredit();
        View policy = row(form.findViewById(R.id.rv_book), 0);
        policy.findViewById(R.id.btn_insurance_printing).performClick();
        String pdf = openedPdf();
        // openedPdf puts the content type and a newline before the body, so this checks both the
        // served type and the PDF header.
        assertTrue(pdf.startsWith("application/pdf\n%PDF-1.4"));
        assertTrue(pdf.contains("(Policy number: " + text(policy, R.id.rv_item_insurance_number) + ")"));
        assertTrue(pdf.contains("(Insured: Ali Rezaei)"));
    }
}
