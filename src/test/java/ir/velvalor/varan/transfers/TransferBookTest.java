/*
 * Books transfers through the app's screens against the backend. Each test opens the transfer tab
 * of the home screen, searches between two locations found by name, chooses one route or an
 * outbound and return pair, and opens the buying screen from the intent that the choice starts.
 * fillAndBuy() then fills the passenger, flight and contact pages and presses buy in the payment
 * dialog. From there a test pays from credit, or follows the bank gateway intent and builds the
 * return link itself, and PaymentActivity is built from the resulting intent so that its ticket
 * list can be checked.
 */
package ir.velvalor.varan.transfers;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.velvalor.varan.R;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.ui.buy.fragments.FragmentFlightDescription;
import ir.velvalor.varan.ui.buy.fragments.FragmentForm;
import ir.velvalor.varan.ui.buy.fragments.FragmentSendTicketInformation;
import ir.velvalor.varan.ui.buy.fragments.PaymentMenuBSDialogFragment;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.payment.PaymentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransferBookTest extends TransferFlow {

    /**
     * Returns the first attached fragment of the given type; the AssertionError names the type
     * when none is attached.
     */
    static <T extends Fragment> T page(BuyTicketActivity buy, Class<T> type) {
        for (Fragment f : buy.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The page's view must already exist, so the fragment has to be created first.
     */
    static void type(Fragment page, int id, String text) {
        ((EditText) page.getView().findViewById(id)).setText(text);
    }

    /** The buying screen for the chosen routes, its form ready. */
    static BuyTicketActivity buy(Intent intent) {
        BuyTicketActivity buy = Robolectric.buildActivity(BuyTicketActivity.class, intent).setup().get();
        // The pager's pages attach after setup, so the activity is returned only once a fragment
        // is present.
        waitFor(() -> buy.getSupportFragmentManager().getFragments().size() > 0);
        return buy;
    }

    /** Passenger page, flight page (airline through search-airline), contact page, pre-book; then buys from the summary. */
    static void fillAndBuy(BuyTicketActivity buy) {
        // Both Persian names are required to leave the first page.
        FragmentForm form = page(buy, FragmentForm.class);
        type(form, R.id.edt_first_name_fa, "سارا");
        type(form, R.id.edt_last_name_fa, "احمدی");
        next(buy);
        FragmentFlightDescription flight = page(buy, FragmentFlightDescription.class);
        type(flight, R.id.edt_flight_number, "IR712");
        type(flight, R.id.edt_airlines, "Iran Air");
        // The airline list fills from the typed text; choosing its first entry is what the flight
        // page accepts, and typing alone is not enough (see formChecks).
        com.rey.material.widget.Spinner airlines = flight.getView().findViewById(R.id.spn_airlines);
        waitFor(() -> airlines.getAdapter() != null);
        airlines.setSelection(0);
        // Opens the Persian date picker; pickFirstDay then picks tomorrow.
        flight.getView().findViewById(R.id.txt_flight_date).performClick();
        pickFirstDay(buy, 1);
        type(flight, R.id.edt_address_fa, "هتل");
        next(buy);
        FragmentSendTicketInformation contact = page(buy, FragmentSendTicketInformation.class);
        type(contact, R.id.edt_mobile, "9120000001");
        type(contact, R.id.edt_email, "sara@example.com");
        // Recording contact details pre-books; the payment dialog then appears in the framework
        // fragment manager under the tag PAYMENT.
        contact.getView().findViewById(R.id.btn_record_information).performClick();
        waitFor(() -> buy.getFragmentManager().findFragmentByTag("PAYMENT") != null);
        ((DialogFragment) buy.getFragmentManager().findFragmentByTag("PAYMENT")).getView().findViewById(R.id.btn_buy).performClick();
    }

    static void next(BuyTicketActivity buy) {
        buy.findViewById(R.id.lay_next).performClick();
        // Runs posted main-looper work, so the page change and any validation are done before the
        // next step looks at the pager.
        idle();
    }

    /** The booked tickets PaymentActivity shows. */
    static RecyclerView tickets(Intent intent) {
        PaymentActivity done = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        RecyclerView tickets = done.findViewById(R.id.lst_tickets);
        // The ticket list gets its adapter once the booked tickets load.
        waitFor(() -> tickets.getAdapter() != null);
        return tickets;
    }

    /** Return trip Mashhad Airport - Holy Shrine with one operator, signed in with credit: 7,000,000 + 6,000,000 paid from credit. */
    @Test
    public void bookWithCredit() {
        // 13,000,000 covers the 7,000,000 + 6,000,000 total.
        charge(13000000);
        signIn();
        MainActivity main = home();
        // Positions 0, 0: the first outbound route, then the first return route.
        BuyTicketActivity buy = buy(choose(main, search(main, "Mashhad Airport", "Shrine", true), 0, 0));
        fillAndBuy(buy);
        // The payment menu is a bottom-sheet fragment added after buy.
        waitFor(() -> buy.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PaymentMenuBSDialogFragment));
        // The root view of the sheet's dialog, so ids anywhere in the sheet can be found.
        View sheet = page(buy, PaymentMenuBSDialogFragment.class).getDialog().findViewById(R.id.lay_credit_pay).getRootView();
        assertEquals("13,000,000 Rial", text(sheet, R.id.txt_price));
        sheet.findViewById(R.id.lay_credit_pay).performClick();
        // Paying from credit starts PaymentActivity, and its intent carries both invoice numbers.
        Intent pay = shadowOf(buy).getNextStartedActivity();
        RecyclerView tickets = tickets(pay);
        assertEquals(2, tickets.getAdapter().getItemCount());
        // Row 0 is the outbound leg and row 1 the return leg, each showing its own invoice number
        // as the reserve code.
        assertEquals(pay.getStringExtra("INVOICE_NUMBER"), text(row(tickets, 0), R.id.txt_reserve_code));
        assertEquals("مشهد - حرم", text(row(tickets, 0), R.id.txt_destination));
        assertEquals(pay.getStringExtra("TRANSFER_RETURN_INVOICE_NUMBER"), text(row(tickets, 1), R.id.txt_reserve_code));
        assertEquals("فرودگاه مشهد", text(row(tickets, 1), R.id.txt_destination));
    }

    /** Guest, return trip with two operators (no discount): the gateway gets both legs, the return link books both. */
    @Test
    public void bookThroughGateway() {
        // No signIn(), so the booking is made as a guest and goes to the gateway.
        MainActivity main = home();
        // Positions 0, 1: the return leg takes a different operator's route.
        BuyTicketActivity buy = buy(choose(main, search(main, "Imam", "Vanak", true), 0, 1));
        fillAndBuy(buy);
        // The gateway intent starts only after the pre-book answers.
        waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
        Intent bank = shadowOf(buy).getNextStartedActivity();
        // The intent's text is the failure message, showing what was started instead.
        assertEquals(String.valueOf(bank), Intent.ACTION_VIEW, bank.getAction());
        Uri url = bank.getData();
        assertEquals("42000000", url.getQueryParameter("amount"));
        String key = url.getQueryParameter("key_type");
        // key_type starts with 4--, and its remainder is checked at the end against the return
        // leg's reserve code.
        assertTrue(key.startsWith("4--"));
        // A bank return link with ResCode=0, the outbound invoice as SaleOrderId and the gateway's
        // key_type passed back; PaymentActivity lists both legs from it.
        RecyclerView tickets = tickets(new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/return?ResCode=0&SaleOrderId="
                + url.getQueryParameter("invoiceNumber") + "&SaleReferenceId=7700123&key_type=" + key)));
        assertEquals(2, tickets.getAdapter().getItemCount());
        assertEquals(url.getQueryParameter("invoiceNumber"), text(row(tickets, 0), R.id.txt_reserve_code));
        // Example: a key_type of 4--5012 gives 5012 once the first three characters are dropped.
        assertEquals(key.substring(3), text(row(tickets, 1), R.id.txt_reserve_code));
    }

    /** One way Mehrabad - Vanak: the passenger page needs both Persian names, the flight page an airline chosen from the list. */
    @Test
    public void formChecks() {
        MainActivity main = home();
        // One position only, as the trip has no return.
        BuyTicketActivity buy = buy(choose(main, search(main, "Mehrabad", "Vanak", false), 0));
        android.support.v4.view.ViewPager pager = buy.findViewById(R.id.view_pager);
        FragmentForm form = page(buy, FragmentForm.class);
        type(form, R.id.edt_first_name_fa, "سارا");
        next(buy);
        // Without the last name the pager stays on the passenger page.
        assertEquals(0, pager.getCurrentItem());
        type(form, R.id.edt_last_name_fa, "احمدی");
        next(buy);
        // With both names it moves on to the flight page.
        assertEquals(1, pager.getCurrentItem());
        FragmentFlightDescription flight = page(buy, FragmentFlightDescription.class);
        type(flight, R.id.edt_flight_number, "IR712");
        type(flight, R.id.edt_address_fa, "هتل");
        flight.getView().findViewById(R.id.txt_flight_date).performClick();
        pickFirstDay(buy, 1);
        // The airline is typed but not chosen from the list, so next() leaves the flight page
        // showing.
        type(flight, R.id.edt_airlines, "Iran Air");
        next(buy);
        assertEquals(1, pager.getCurrentItem());
    }
}
