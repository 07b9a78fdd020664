/*
 * Robolectric tests of hotel searching: domestic city results with their price order and map link,
 * then the sort popup and the filter sheet over the same result list. The last test checks the
 * city picked in SearchActivity on the two home hotel forms. Each pick is returned by peeking at
 * the intent SearchActivity was started for and feeding its result code and intent back to the
 * caller through receiveResult.
 */
package ir.velvalor.varan.hotels;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.homeItems.DoHotel.DoHotelActivity;
import ir.velvalor.varan.homeItems.FoHotel.FoHotelActivity;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.main.filter.FilterHotelBSDialogFragment;
import ir.velvalor.varan.ui.main.hotel.FragmentHotel;
import ir.velvalor.varan.ui.search.SearchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HotelSearchTest extends WithBackend {

    /**
     * Title text of a result row; Hotel.row lays the list out first so the holder exists.
     */
    private static String title(RecyclerView list, int pos) {
        return ((TextView) Hotel.row(list, pos).findViewById(R.id.txt_title)).getText().toString();
    }

    /** With the saved token expired, the city search runs once it is renewed; cheapest first, the map opens. */
    @Test
    public void searchesDomesticHotelsOfACityAndOpensTheMap() {
        MainActivity a = Hotel.start(false);
        FragmentHotel f = Hotel.tab(a);
        // Saved after start, so this three-part token replaces the one the splash saved just
        // before the search runs.
        prefs().saveToken("eyJhbGciOiJIUzI1NiJ9.eyJ1c2VyX2lkIjoyLCJleHAiOjF9.x");
        RecyclerView list = Hotel.search(a, f, "Tehran", false);
        assertEquals(2, list.getAdapter().getItemCount());
        // cheapest first: 3 nights of a double room, 28,000,000 a night
        assertEquals("هتل پارسیان انقلاب", title(list, 0));
        // The price uses grouping commas with the rial unit after a space: 3 × 28,000,000 =
        // 84,000,000.
        assertEquals("84,000,000 " + a.getString(R.string.rial), ((TextView) Hotel.row(list, 0).findViewById(R.id.txt_online_price)).getText().toString());
        Hotel.row(list, 0).findViewById(R.id.lay_map).performClick();
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Only the geo part before any query is compared, latitude first and then longitude.
        assertEquals("geo:35.7019,51.4173", map.getData().toString().split("\\?")[0]);
    }

    @Test
    public void filtersByStarsAndOnlineReserveAndSortsByPrice() {
        MainActivity a = Hotel.start(false);
        FragmentHotel f = Hotel.tab(a);
        RecyclerView list = Hotel.search(a, f, "Tehran", false);
        // domestic searches ask for online rooms only: the grand hotel's temporary suite is left out
        assertEquals(1, ((ir.velvalor.varan.ui.main.hotel.HotelAdapter) list.getAdapter()).getItems().get(1).getHotel_rooms().getHotelRooms().size());

        a.findViewById(R.id.txt_sort).performClick();
        Hotel.idle();
        // The sort menu is a popup window. Its list is either a child with android.R.id.list or
        // the content view itself, hence the fallback.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView().findViewById(android.R.id.list);
        if (items == null) items = (ListView) popup.getContentView();
        // Item 1 of the sort menu reorders the list so the other hotel comes first; the wait polls
        // until that order shows.
        items.performItemClick(null, 1, 1);
        WithBackend.waitFor(() -> title(list, 0).equals("هتل بزرگ آزادی"));

        a.findViewById(R.id.txt_filter).performClick();
        Hotel.idle();
        // The filter sheet is found by its class name used as its tag.
        FilterHotelBSDialogFragment sheet = (FilterHotelBSDialogFragment) a.getSupportFragmentManager().findFragmentByTag(FilterHotelBSDialogFragment.class.getName());
        // Five-star and online-only together leave a single hotel.
        Hotel.click(sheet.getDialog().findViewById(R.id.lay_5_rate));
        Hotel.click(sheet.getDialog().findViewById(R.id.lay_show_online));
        Hotel.click(sheet.getDialog().findViewById(R.id.btn_apply));
        WithBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("هتل پارسیان انقلاب", title(list, 0));

        a.findViewById(R.id.txt_filter).performClick();
        Hotel.idle();
        // Looked up again after reopening, since the sheet was shown anew.
        sheet = (FilterHotelBSDialogFragment) a.getSupportFragmentManager().findFragmentByTag(FilterHotelBSDialogFragment.class.getName());
        // This pass taps five-star and apply only, with no online-only tap, and both hotels come
        // back.
        Hotel.click(sheet.getDialog().findViewById(R.id.lay_5_rate));
        Hotel.click(sheet.getDialog().findViewById(R.id.btn_apply));
        WithBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // without the online-only flag the grand hotel offers its temporary suite too
        assertEquals(2, ((ir.velvalor.varan.ui.main.hotel.HotelAdapter) list.getAdapter()).getItems().get(0).getHotel_rooms().getHotelRooms().size());
        // The extra room group is not limited to online reservation.
        assertFalse(((ir.velvalor.varan.ui.main.hotel.HotelAdapter) list.getAdapter()).getItems().get(0).getHotel_rooms().getHotelRooms().get(1).get(0).mustReserveOnline());
    }

    /** The lounge app's hotel forms show the city picked on the search screen. */
    @Test
    public void homeHotelFormsShowThePickedCity() {
        // Runs only the splash, as a guest, since these forms are opened without MainActivity.
        WithBackend.splash(false);
        // The same steps on both forms, foreign first and then domestic.
        for (Class<? extends Activity> form : Arrays.asList(FoHotelActivity.class, DoHotelActivity.class)) {
            Activity a = Robolectric.buildActivity(form).setup().get();
            Hotel.idle();
            a.findViewById(R.id.lay_origin).performClick();
            // Peeked before opening the search, so the same request intent can be answered through
            // receiveResult.
            Intent started = shadowOf(a).peekNextStartedActivity();
            SearchActivity s = Hotel.open(Hotel.next(a));
            ((TextView) s.findViewById(R.id.edt_search)).setText("Tehran");
            RecyclerView list = s.findViewById(R.id.lst_result);
            Hotel.waitFor(list);
            // Row 1 of the results, the same row that Hotel.pick uses.
            Hotel.row(list, 1).performClick();
            shadowOf(a).receiveResult(started, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
            // The form shows the picked city as city, dash, country.
            assertEquals("تهران - ایران", ((TextView) a.findViewById(R.id.txt_city_or_hotel)).getText().toString());
        }
    }
}
