/*
 * Buys a domestic flight ticket up to the payment step and then pays for it two ways. buyDomestic
 * starts the result screen directly with a search model, opens the first result, fills the
 * passenger page (checking that a bad national code blocks it) and then the contact page, and
 * waits for the payment summary; pay taps its buy button. A guest is sent to the bank by a view
 * intent whose invoice comes back in a return link. A user with credit picks credit in a
 * bottom-sheet menu, and the resulting intent goes straight to PaymentActivity.
 */
package ir.velvalor.varan.flights;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel;
import ir.velvalor.varan.result.ResultView;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.ui.buy.fragments.PaymentDialogFragment;
import ir.velvalor.varan.ui.buy.fragments.PaymentMenuBSDialogFragment;
import ir.velvalor.varan.ui.payment.PaymentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuyPayTest extends WithBackend {

    /** THR to MHD for one adult, first result tapped, passenger and contact pages filled, summary shown. */
    private static BuyTicketActivity buyDomestic() {
        // The search is handed over as a parceled ReqAvailabilityModel under KEY_DO_FLIGHT,
        // skipping the home screen; KEY_TYPE 0 is also the key_type the bank return link carries.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), ResultView.class)
                .putExtra("KEY_TYPE", 0).putExtra("KEY_DO_FLIGHT", Parcels.wrap(new ReqAvailabilityModel(
                        Arrays.asList("THR"), Arrays.asList("MHD"), Arrays.asList("2030-01-10"), 1, 0, 0, "Economy")));
        ResultView r = Robolectric.buildActivity(ResultView.class, search).setup().get();
        RecyclerView list = r.findViewById(R.id.lst_result);
        Ui.waitFor(list);
        Ui.row(list, 0).performClick();
        BuyTicketActivity b = Ui.open(r);
        ViewPager pager = b.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        // Two pages: the passenger form, then the contact details.
        assertEquals(2, pager.getAdapter().getCount());
        // Child 0 is the passenger page's view.
        View form = pager.getChildAt(0);
        set(form, R.id.edt_first_name_en, "ALI");
        set(form, R.id.edt_last_name_en, "REZAEI");
        set(form, R.id.edt_first_name_fa, "علی");
        set(form, R.id.edt_last_name_fa, "رضایی");
        set(form, R.id.edt_national_code, "0010532128");
        set(form, R.id.edt_year_solar, "1370");
        // The two national codes differ only in the last digit. Under the usual check digit
        // 0010532129 is valid (weighted sum 68, 68 mod 11 = 2, check 11 − 2 = 9) and the one
        // ending in 8 is not.
        b.findViewById(R.id.lay_next).performClick();
        assertEquals(0, pager.getCurrentItem()); // a wrong national code stops the form
        set(form, R.id.edt_national_code, "0010532129");
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife's click debounce
        b.findViewById(R.id.lay_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        // The contact page's view exists only after moving to it.
        waitFor(() -> pager.getChildCount() > 1);
        // getRootView gives the whole window, so the contact fields are found wherever the page
        // sits.
        View contact = b.findViewById(R.id.btn_record_information).getRootView();
        set(contact, R.id.edt_mobile, "09120000002");
        set(contact, R.id.edt_email, "ali@example.com");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        b.findViewById(R.id.btn_record_information).performClick();
        // The summary is a framework fragment tagged PAYMENT, while the payment menu lives in the
        // support fragment manager that menu searches.
        waitFor(() -> b.getFragmentManager().findFragmentByTag("PAYMENT") != null);
        return b;
    }

    private static void set(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static void pay(BuyTicketActivity b) {
        PaymentDialogFragment summary = (PaymentDialogFragment) b.getFragmentManager().findFragmentByTag("PAYMENT");
        // Idles the main looper again before the buy click, as before the earlier clicks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        summary.getDialog().findViewById(R.id.btn_buy).performClick();
    }

    private static PaymentMenuBSDialogFragment menu(BuyTicketActivity b) {
        // Returns the first support fragment of that type, or null while the menu is not shown
        // yet.
        for (android.support.v4.app.Fragment f : b.getSupportFragmentManager().getFragments())
            if (f instanceof PaymentMenuBSDialogFragment) return (PaymentMenuBSDialogFragment) f;
        return null;
    }

    private static RecyclerView tickets(PaymentActivity p) {
        RecyclerView t = p.findViewById(R.id.lst_tickets);
        Ui.waitFor(t);
        return t;
    }

    @Test
    public void guestPaysAtTheBankAndTheReturnLinkIssuesTheTicket() {
        Ui.home(false);
        BuyTicketActivity b = buyDomestic();
        pay(b);
        Intent bank = Ui.next(b);
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        Uri u = bank.getData();
        String invoice = u.getQueryParameter("invoiceNumber");
        // The amount travels in the link as a plain digit string.
        assertEquals("22050000", u.getQueryParameter("amount"));
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/return?ResCode=0&SaleOrderId=" + invoice
                + "&SaleReferenceId=778899&key_type=0"));
        // Built from the return link as a browser would open it; one ticket is listed with the
        // passenger's family name and the invoice.
        PaymentActivity p = Robolectric.buildActivity(PaymentActivity.class, back).setup().get();
        assertEquals(1, tickets(p).getAdapter().getItemCount());
        assertTrue(Ui.shows(Ui.row(tickets(p), 0), "REZAEI"));
        assertEquals(invoice, ((TextView) Ui.row(tickets(p), 0).findViewById(R.id.txt_invoice_number)).getText().toString());
    }

    @Test
    public void signedInUserPaysWithCredit() {
        // The credit of 100,000,000 exceeds the 22050000 amount that the guest test sends to the
        // bank for the same flight.
        charge(100000000);
        Ui.home(true);
        BuyTicketActivity b = buyDomestic();
        pay(b);
        // The menu and its dialog appear after the buy click, so both are waited on.
        waitFor(() -> menu(b) != null && menu(b).getDialog() != null);
        View credit = menu(b).getDialog().findViewById(R.id.lay_credit_pay);
        credit.performClick();
        Intent i = Ui.next(b);
        // Credit pay marks the started intent with BUY_WITH_CREDIT.
        assertTrue(i.getBooleanExtra("BUY_WITH_CREDIT", false));
        // That same intent opens PaymentActivity, with no bank return link.
        PaymentActivity p = Robolectric.buildActivity(PaymentActivity.class, i).setup().get();
        assertEquals(1, tickets(p).getAdapter().getItemCount());
    }
}
