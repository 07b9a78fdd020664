/*
 * Runs two Robolectric tests against the transfer search on MainActivity, driving it through
 * helpers inherited from TransferFlow. The first test walks a return trip. Outbound routes fill
 * the list, choosing one refills the same list with return routes, and choosing a return route
 * gives an Intent for BuyTicketActivity that carries both picked routes. The second test presses
 * search on a form that is still incomplete and checks the newest toast after each press. It ends
 * by checking that the result list never got an adapter.
 */
package ir.velvalor.varan.transfers;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspSearchRoute;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Robolectric runs the activities on the JVM, so the toast text is read through ShadowToast rather
 * than from a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferSearchTest extends TransferFlow {

    /** Return trip Imam Khomeini Airport - Vanak: outbound routes, then the return ones; the same operator's return is cheaper. */
    @Test
    public void searchReturnRoutes() {
        MainActivity main = home();
        RecyclerView list = search(main, "Imam", "Vanak", true);
        // Two outbound routes are expected, and the first of them costs 18,000,000 Rial.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("18,000,000 Rial", text(row(list, 0), R.id.txt_transfer_price));
        // The choose button on the first row picks that outbound route. The test keeps using the
        // same RecyclerView, whose rows then show return prices.
        row(list, 0).findViewById(R.id.btn_choose).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        // The return rows are ordered with the cheaper 16,000,000 Rial route ahead of the
        // 24,000,000 Rial one.
        assertEquals("16,000,000 Rial", text(row(list, 0), R.id.txt_transfer_price));
        assertEquals("24,000,000 Rial", text(row(list, 1), R.id.txt_transfer_price));
        // choose is applied to return row 0 and gives back an Intent. The asserts below check its
        // target class, a KEY_TYPE of 4, and the parcelled route list.
        Intent buy = choose(main, list, 0);
        assertEquals(BuyTicketActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(4, buy.getIntExtra("KEY_TYPE", -1));
        // Parcels.unwrap turns the Parceler wrapper under KEY_OBJECT back into the route list,
        // whose ids must be 1 and then 2.
        List<RspSearchRoute.RouteItem.Route> routes = Parcels.unwrap(buy.getParcelableExtra("KEY_OBJECT"));
        assertEquals(1, routes.get(0).getId());
        assertEquals(2, routes.get(1).getId());
        main.onBackPressed(); // the tab steps back to the outbound routes before the screen closes
        // If isFinishing is still false, the first back press was consumed inside the screen
        // rather than closing MainActivity.
        assertFalse(main.isFinishing());
    }

    /** The search form refuses to search without both places, a departure date, and for a return trip a return date. */
    @Test
    public void searchFormChecks() {
        MainActivity main = home();
        // A search press on the untouched form must be refused with the "fill all fields" toast.
        view(main, R.id.btn_search).performClick();
        idle();
        assertEquals("fill all fields", ShadowToast.getTextOfLatestToast());
        // Once both places are set, the next press is expected to fail on the missing date
        // instead.
        pickLocation(main, R.id.txt_origin, "Mehrabad");
        pickLocation(main, R.id.txt_destination, "Vanak");
        view(main, R.id.btn_search).performClick();
        idle();
        assertEquals("fill date", ShadowToast.getTextOfLatestToast());
        view(main, R.id.txt_dept_date).performClick();
        // pickFirstDay is called with 1 after the departure date field is clicked. The next step
        // clicks the parent of the return radio button to switch the form to a return trip.
        pickFirstDay(main, 1);
        ((View) view(main, R.id.rdb_with_return).getParent()).performClick();
        // With the return option on and no return date picked, search must ask for the return
        // date.
        view(main, R.id.btn_search).performClick();
        idle();
        assertEquals("fill return date", ShadowToast.getTextOfLatestToast());
        // A null adapter on lst_flight shows that none of the three refused presses filled the
        // result list.
        assertNull(((RecyclerView) view(main, R.id.lst_flight)).getAdapter());
    }
}
