/*
 * Drives the flight detail screen against the test backend. detail() runs a foreign search, picks
 * the result departing 05:10 and opens its DetailActivity. rule() taps one of that screen's
 * buttons and builds the RuleActivity the tap started. The main test visits the baggage, fees,
 * rules and route screens in turn from one detail screen, then checks the intent the buy button
 * sends. The second test opens RuleActivity directly with a domestic rule request, and every step
 * waits on backend replies through waitFor before asserting.
 */
package ir.velvalor.varan.flights;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel;
import ir.velvalor.varan.models.api.request.ReqDFRule;
import ir.velvalor.varan.models.api.response.RspFlightAvailability;
import ir.velvalor.varan.result.ResultView;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.ui.detail.DetailActivity;
import ir.velvalor.varan.ui.rules.RuleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DetailRulesTest extends WithBackend {

    /** IKA to IST for one adult and one child, first result (TK, with extra-bag services) opened in the detail screen. */
    static DetailActivity detail() {
        // splash(false) runs the splash step without the demo user before any screen talks to the
        // backend.
        splash(false);
        // KEY_TYPE 1 selects the foreign search. The model carries single-entry origin,
        // destination and date lists, then the passenger counts 1, 1, 0 and the cabin class.
        Intent search = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ResultView.class)
                .putExtra("KEY_TYPE", 1).putExtra("KEY_FO_FLIGHT", Parcels.wrap(new ReqAvailabilityModel(
                        Arrays.asList("IKA"), Arrays.asList("IST"), Arrays.asList("2030-01-10"), 1, 1, 0, "Economy")));
        ResultView r = Robolectric.buildActivity(ResultView.class, search).setup().get();
        RecyclerView list = r.findViewById(R.id.lst_result);
        Ui.waitFor(list);
        // Rows are scanned from the top until one shows 05:10. The loop has no bound of its own,
        // so if nothing matches, row() reaches a position with no view holder and the test fails
        // there.
        int f1 = 0;
        while (!Ui.shows(Ui.row(list, f1), "05:10")) f1++;
        Ui.row(list, f1).performClick();
        // open() waits for the intent the click started and builds that activity, which here is
        // the detail screen.
        DetailActivity d = Ui.open(r);
        ViewPager pager = d.findViewById(R.id.viewpager);
        // The method returns only once the pager has an adapter, so callers can read its pages
        // right away.
        waitFor(() -> pager.getAdapter() != null);
        return d;
    }

    /**
     * Taps the given button on the detail screen and builds whatever screen the tap started. The
     * cast to RuleActivity is unchecked, so a button that starts another screen fails where the
     * result is used.
     */
    private static RuleActivity rule(DetailActivity d, int button) {
        d.findViewById(button).performClick();
        return Ui.open(d);
    }

    @Test
    public void showsForeignFlightLegsBaggageFeesRulesRouteAndBuys() {
        DetailActivity d = detail();
        ViewPager pager = d.findViewById(R.id.viewpager);
        // A one-way trip gives a single page, and the chosen flight has a single leg row, which
        // shows 879.
        assertEquals(1, pager.getAdapter().getCount());
        RecyclerView legs = pager.findViewById(R.id.lst_detail);
        assertEquals(1, legs.getAdapter().getItemCount());
        assertTrue(Ui.shows(Ui.row(legs, 0), "879"));

        RuleActivity bag = rule(d, R.id.txt_baggage);
        ViewPager bagTabs = bag.findViewById(R.id.viewpager);
        waitFor(() -> bagTabs.getAdapter() != null);
        // The baggage screen's own tab list also fills asynchronously, so its adapter is awaited
        // before counting.
        assertEquals(1, bagTabs.getAdapter().getCount()); // extra bags are sold per group: one tab

        RuleActivity fees = rule(d, R.id.txt_fees);
        RecyclerView feeList = fees.findViewById(R.id.lst_baggage);
        // There are three fee rows. The third row's 809,250,000 equals the first two added:
        // 462,000,000 plus 347,250,000.
        assertEquals(3, feeList.getAdapter().getItemCount());
        assertEquals("462,000,000", ((TextView) Ui.row(feeList, 0).findViewById(R.id.txt_all_fee)).getText().toString());
        assertEquals("347,250,000", ((TextView) Ui.row(feeList, 1).findViewById(R.id.txt_all_fee)).getText().toString());
        assertEquals("809,250,000", ((TextView) Ui.row(feeList, 2).findViewById(R.id.txt_all_fee)).getText().toString());

        RuleActivity rules = rule(d, R.id.txt_rules);
        ViewPager ruleTabs = rules.findViewById(R.id.viewpager);
        // Rules and route fill their tabs asynchronously, so the tab counts (2 and 1) are waited
        // for rather than asserted once.
        waitFor(() -> ruleTabs.getAdapter() != null && ruleTabs.getAdapter().getCount() == 2);

        RuleActivity route = rule(d, R.id.txt_route);
        ViewPager routeTabs = route.findViewById(R.id.viewpager);
        waitFor(() -> routeTabs.getAdapter() != null && routeTabs.getAdapter().getCount() == 1);

        // Buying must start BuyTicketActivity with type 1, the selected availability (its rel_id
        // starting with F1|) and the baggage info.
        d.findViewById(R.id.btn_buy).performClick();
        Intent buy = Ui.next(d);
        assertEquals(BuyTicketActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(1, buy.getIntExtra("KEY_TYPE", -1));
        RspFlightAvailability a = Parcels.unwrap(buy.getParcelableExtra("KEY_OBJECT"));
        assertTrue(a.getRel_id().startsWith("F1|"));
        assertNotNull(buy.getParcelableExtra("KEY_BAGGAGE_INFO"));
    }

    @Test
    public void showsDomesticFareRules() {
        splash(false);
        // WHICH_QUEST 2 with KEY_TYPE 0 asks RuleActivity for domestic fare rules straight from a
        // ReqDFRule, with no search before it.
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RuleActivity.class)
                .putExtra("WHICH_QUEST", 2).putExtra("KEY_TYPE", 0)
                .putExtra("KEY_D_FLIGHT_RULES", Parcels.wrap(new ReqDFRule("1|2030-01-10", "dflights", "local")));
        RuleActivity rules = Robolectric.buildActivity(RuleActivity.class, i).setup().get();
        ViewPager tabs = rules.findViewById(R.id.viewpager);
        waitFor(() -> tabs.getAdapter() != null);
        assertEquals(3, tabs.getAdapter().getCount());
        // The three tabs appear before their text does, so the Cancellation label is waited for on
        // its own.
        waitFor(() -> Ui.shows(tabs, "Cancellation"));
    }
}
