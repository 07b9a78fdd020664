/*
 * Tests the foreign flight form in its one-way, return and multi-leg modes. pickDate accepts the
 * date dialog's default with OK. search sends the form, checks the origin and destination lists in
 * the request, opens the first result and reports the multi-way flag the next screen's intent
 * carries. All three modes share one activity, so each search keeps whatever the earlier steps
 * filled in.
 */
package ir.velvalor.varan.flights;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.homeItems.FoFlights.FoFlightActivity;
import ir.velvalor.varan.result.ResultView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FoFlightSearchTest extends WithBackend {

    private static void pickDate(FoFlightActivity a, int field) {
        a.findViewById(field).performClick();
        // The latest shown dialog is taken to be the one the field opened, and its OK button is
        // found by its text.
        Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
    }

    /** Searches, opens the first result and tells whether the detail screen hears of a multi-way trip. */
    private static boolean search(FoFlightActivity a, String legs) {
        a.findViewById(R.id.btn_search).performClick();
        Intent i = Ui.next(a);
        JsonObject req = new Gson().toJsonTree(Parcels.unwrap(i.getParcelableExtra("KEY_FO_FLIGHT"))).getAsJsonObject();
        // The JSON arrays print as text, e.g. ["IKA"]>["DXB"] for one leg.
        assertEquals(legs, req.get("origin") + ">" + req.get("destination"));
        ResultView r = Robolectric.buildActivity(ResultView.class, i).setup().get();
        RecyclerView list = r.findViewById(R.id.lst_result);
        Ui.waitFor(list);
        assertTrue(Ui.shows(Ui.row(list, 0), "DXB"));
        Ui.row(list, 0).performClick();
        return Ui.next(r).getBooleanExtra("KEY_IS_MULTI_WAYS", false);
    }

    @Test
    public void searchesOneWayReturnAndMultiLegFlights() {
        splash(false);
        FoFlightActivity a = Robolectric.buildActivity(FoFlightActivity.class).setup().get();
        Ui.pick(a, a.findViewById(R.id.lay_origin_1), "IKA");
        Ui.pick(a, a.findViewById(R.id.lay_destination_1), "DXB");
        pickDate(a, R.id.lay_date_1);
        assertFalse(search(a, "[\"IKA\"]>[\"DXB\"]"));

        ((View) a.findViewById(R.id.rdb_comeBack).getParent()).performClick();
        a.findViewById(R.id.btn_search).performClick();
        assertEquals(a.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
        pickDate(a, R.id.lay_date_2);
        // A return trip sends two legs, the second mirroring the first, and is still not flagged
        // multi-way.
        assertFalse(search(a, "[\"IKA\",\"DXB\"]>[\"DXB\",\"IKA\"]"));

        ((View) a.findViewById(R.id.rdb_multi_ways).getParent()).performClick();
        // The toast from the return check has the same text, so it is cleared first. Otherwise the
        // next assertion would pass even if no new toast appeared.
        ShadowToast.reset();
        a.findViewById(R.id.btn_search).performClick();
        assertEquals(a.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
        Ui.pick(a, a.findViewById(R.id.lay_origin_2), "DXB");
        Ui.pick(a, a.findViewById(R.id.lay_destination_2), "IKA");
        // The multi-leg search sends the same two legs as the return one, with the second date
        // carried over, but now the flag says multi-way.
        assertTrue(search(a, "[\"IKA\",\"DXB\"]>[\"DXB\",\"IKA\"]"));
    }
}
