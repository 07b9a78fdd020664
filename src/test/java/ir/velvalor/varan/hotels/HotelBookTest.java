/*
 * Robolectric booking flows from the hotel tab to payment, driven through the Hotel helpers
 * against the test backend. reserve takes a search result row into its detail screen, reserves one
 * room option and waits for the booking pager's adapter. The tests then fill one form page per
 * guest and submit contact details. They check the credit payment screen, the bank redirect and
 * the return into the payment screen, or the amount sent to the bank.
 */
package ir.velvalor.varan.hotels;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.ui.buy.fragments.PaymentMenuBSDialogFragment;
import ir.velvalor.varan.ui.detail.DetailActivity;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.main.hotel.FragmentHotel;
import ir.velvalor.varan.ui.payment.PaymentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HotelBookTest extends WithBackend {

    /** From a hotel row through its rooms to the booking screen, the room option at room reserved. */
    private static BuyTicketActivity reserve(MainActivity a, RecyclerView list, int row, int room) {
        // Each Hotel.next waits for the intent the previous click queued, so the clicks and opens
        // must stay in this order.
        Hotel.row(list, row).performClick();
        DetailActivity d = Hotel.open(Hotel.next(a));
        RecyclerView rooms = Hotel.rooms(d);
        Hotel.row(rooms, room).findViewById(R.id.btn_reserve).performClick();
        BuyTicketActivity b = Hotel.open(Hotel.next(d));
        // The booking pager gets its adapter later; the form page fragments exist only after this
        // wait and the idle that follows.
        WithBackend.waitFor(() -> ((android.support.v4.view.ViewPager) b.findViewById(R.id.view_pager)).getAdapter() != null);
        Hotel.idle();
        return b;
    }

    /**
     * Name text of a ticket row, used to check the passenger names by position.
     */
    private static String name(RecyclerView list, int pos) {
        return ((TextView) Hotel.row(list, pos).findViewById(R.id.txt_name)).getText().toString();
    }

    @Test
    public void booksTwoDomesticRoomsWithCredit() {
        // Credit is charged to the account first, so the credit payment option has enough to cover
        // two rooms.
        charge(500000000);
        MainActivity a = Hotel.start(true);
        FragmentHotel f = Hotel.tab(a);
        // Spinner position 2 asks for two rooms, which gives the two guest form pages 0 and 1
        // filled below.
        f.spn_room_count.setSelection(2);
        Hotel.idle();
        BuyTicketActivity b = reserve(a, Hotel.search(a, f, "Tehran", false), 0, 0);
        b.findViewById(R.id.txt_show_pictures).performClick();
        // The pictures link opens the gallery with one picture URL for this hotel.
        assertEquals(1, shadowOf(b).getNextStartedActivity().getStringArrayListExtra("PICTURES").size());
        Hotel.fillForm(b, 0, "Ali", "Karimi");
        Hotel.fillForm(b, 1, "Reza", "Karimi");
        Hotel.contactAndBuy(b);
        PaymentMenuBSDialogFragment[] menu = new PaymentMenuBSDialogFragment[1];
        // The payment menu is a bottom sheet that appears later; the loop keeps the last match and
        // the wait ends only once its dialog exists.
        WithBackend.waitFor(() -> {
            for (Fragment x : b.getSupportFragmentManager().getFragments())
                if (x instanceof PaymentMenuBSDialogFragment) menu[0] = (PaymentMenuBSDialogFragment) x;
            return menu[0] != null && menu[0].getDialog() != null;
        });
        menu[0].getDialog().findViewById(R.id.lay_credit_pay).performClick();
        PaymentActivity p = Hotel.open(Hotel.next(b));
        RecyclerView tickets = p.findViewById(R.id.lst_tickets);
        Hotel.waitFor(tickets);
        // One ticket per room guest, in the order the forms were filled.
        assertEquals(2, tickets.getAdapter().getItemCount());
        assertEquals("Ali Karimi", name(tickets, 0));
        assertEquals("Reza Karimi", name(tickets, 1));
    }

    @Test
    public void foreignHotelPaidAtTheBankIsBookedOnReturn() {
        MainActivity a = Hotel.start(false);
        FragmentHotel f = Hotel.tab(a);
        BuyTicketActivity b = reserve(a, Hotel.search(a, f, "Istanbul", true), 0, 0);
        Hotel.fillForm(b, 0, "Ali", "Karimi");
        Hotel.contactAndBuy(b);
        // A guest pays at the bank, so the next intent is a view intent whose URL carries key_type
        // 3 and the invoice number.
        Intent bank = Hotel.next(b);
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        assertEquals("3", bank.getData().getQueryParameter("key_type"));
        String invoice = bank.getData().getQueryParameter("invoiceNumber");

        // Builds the bank's return with result code 0 and the same invoice as the sale order id,
        // and hands it to PaymentActivity.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/return?ResCode=0&SaleOrderId=" + invoice + "&SaleReferenceId=99001&key_type=3"));
        PaymentActivity p = Robolectric.buildActivity(PaymentActivity.class, back).setup().get();
        RecyclerView tickets = p.findViewById(R.id.lst_tickets);
        Hotel.waitFor(tickets);
        assertEquals("Ali Karimi", name(tickets, 0));
        // The ticket number starts with V followed by the invoice number.
        assertTrue(((TextView) Hotel.row(tickets, 0).findViewById(R.id.txt_ticket_no)).getText().toString().startsWith("V" + invoice));
        assertEquals(invoice, ((TextView) Hotel.row(tickets, 0).findViewById(R.id.txt_invoice_number)).getText().toString());
    }

    @Test
    public void booksTheChosenRoomTypeNotTheFirst() {
        MainActivity a = Hotel.start(false);
        // Room index 1 reserves the second room option of the first hotel.
        BuyTicketActivity b = reserve(a, Hotel.search(a, Hotel.tab(a), "Tehran", false), 0, 1);
        Hotel.fillForm(b, 0, "Ali", "Karimi");
        Hotel.contactAndBuy(b);
        // Parsian Enghelab's triple room (the second option for two adults), 3 nights at 39,000,000
        assertEquals("117000000", Hotel.next(b).getData().getQueryParameter("amount"));
    }
}
