/*
 * Checks the home screen's service tiles. Each tile must start its own activity. The hotel and
 * transfer tiles start MainActivity with a KEY_TAB extra naming the tab to open. The later tests
 * follow that intent into MainActivity: one checks the selected tab, and the other checks that
 * back on the transfer tab finishes MainActivity while home keeps running.
 */
package ir.velvalor.varan.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.homeItems.DoFlights.DoFlightActivity;
import ir.velvalor.varan.homeItems.FoFlights.FoFlightActivity;
import ir.velvalor.varan.homeItems.bus.BusActivity;
import ir.velvalor.varan.homeItems.cip.CipActivity;
import ir.velvalor.varan.homeItems.insurance.InsuranceActivity;
import ir.velvalor.varan.homeItems.rentCar.RentCarActivity;
import ir.velvalor.varan.homeItems.train.TrainActivity;
import ir.velvalor.varan.homePage.HomeViewActivity;
import ir.velvalor.varan.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's tiles, each opening its service. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest extends WithBackend {

    @Test
    public void eachTileOpensItsService() {
        // The home screen is built without the splash, since this test only checks the intents the
        // tiles start.
        HomeViewActivity home = Robolectric.buildActivity(HomeViewActivity.class).setup().get();
        // Each row holds a tile id, the expected activity and the expected KEY_TAB value. A value
        // of -1 is getIntExtra's default, so it means the intent carries no tab extra.
        Object[][] tiles = {
                {R.id.btn_cip, CipActivity.class, -1}, {R.id.btn_do_flight, DoFlightActivity.class, -1},
                {R.id.btn_fo_flight, FoFlightActivity.class, -1}, {R.id.btn_insurance, InsuranceActivity.class, -1},
                {R.id.btn_bus, BusActivity.class, -1}, {R.id.btn_train, TrainActivity.class, -1},
                {R.id.btn_rent_car, RentCarActivity.class, -1},
                {R.id.btn_do_hotel, MainActivity.class, MainActivity.TAB_HOTEL},
                {R.id.btn_fo_hotel, MainActivity.class, MainActivity.TAB_HOTEL},
                {R.id.btn_transfer, MainActivity.class, MainActivity.TAB_TRANSFER}};
        for (Object[] tile : tiles) {
            home.findViewById((int) tile[0]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), next.getComponent().getClassName());
            // tile[2] is a boxed Integer and the int read back is boxed too, so assertEquals
            // compares the two with equals.
            assertEquals(tile[2], next.getIntExtra(MainActivity.KEY_TAB, -1));
        }
    }

    @Test
    public void hotelTileLandsOnTheHotelTabAfterTheSplash() {
        Activity home = Robolectric.buildActivity(HomeViewActivity.class, splash(false)).setup().get();
        home.findViewById(R.id.btn_fo_hotel).performClick();
        // The started intent is passed on, so MainActivity reads the tab extra the tile set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(MainActivity.TAB_HOTEL, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    /** Back on the transfer tab's search form closes the search, so the hub below it shows again. */
    @Test
    public void backFromTheTransferTileReturnsToTheHub() {
        Activity home = Robolectric.buildActivity(HomeViewActivity.class, splash(false)).setup().get();
        home.findViewById(R.id.btn_transfer).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Back must finish MainActivity itself rather than just a fragment inside it, leaving the
        // home screen running beneath.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertFalse(home.isFinishing());
    }
}
