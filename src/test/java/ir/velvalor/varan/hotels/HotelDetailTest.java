/*
 * A Robolectric test of a foreign hotel's detail screen. It searches Istanbul as a foreign
 * destination and opens the second result, then waits for the room list the detail screen fetches.
 * It checks the room text, the price and the extras of the booking intent that the detail screen
 * starts.
 */
package ir.velvalor.varan.hotels;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import ir.velvalor.varan.R;
import ir.velvalor.varan.WithBackend;
import ir.velvalor.varan.models.api.response.RspForeignHotelSearch;
import ir.velvalor.varan.ui.detail.DetailActivity;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.main.hotel.FragmentHotel;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HotelDetailTest extends WithBackend {

    @Test
    public void showsTheRoomsOfAForeignHotelAndReservesOne() {
        MainActivity a = Hotel.start(false);
        FragmentHotel f = Hotel.tab(a);
        RecyclerView list = Hotel.search(a, f, "Istanbul", true);
        // The foreign search returns two hotels.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Taksim Square Hotel", ((TextView) Hotel.row(list, 0).findViewById(R.id.txt_title)).getText().toString());
        Hotel.row(list, 1).performClick();
        // Position 1, not 0, so the booking intent below must carry the second hotel's name.
        DetailActivity d = Hotel.open(Hotel.next(a));
        RecyclerView rooms = Hotel.rooms(d);
        // two adults fit the double room only
        assertEquals(1, rooms.getAdapter().getItemCount());
        // The room type line joins the count, the units string, the type name and a trailing
        // space.
        assertEquals("1 " + d.getString(R.string.rooms_unit) + " Deluxe Double ", ((TextView) Hotel.row(rooms, 0).findViewById(R.id.txt_room_type)).getText().toString());
        // The price uses grouping commas and the rial unit after a space.
        assertEquals("360,000,000 " + d.getString(R.string.rial), ((TextView) Hotel.row(rooms, 0).findViewById(R.id.txt_online_price)).getText().toString());
        Hotel.row(rooms, 0).findViewById(R.id.btn_reserve).performClick();
        Intent buy = Hotel.next(d);
        // KEY_TYPE is 3, the same value the foreign booking sends to the bank as key_type.
        assertEquals(3, buy.getIntExtra("KEY_TYPE", -1));
        assertEquals(1, buy.getIntExtra("KEY_NO_OF_ROOMS", -1));
        // The hotel object travels as a Parceler parcel and is unwrapped to check that it is the
        // clicked hotel.
        assertEquals("Pera Palace Hotel", ((RspForeignHotelSearch.Item) Parcels.unwrap(buy.getParcelableExtra("KEY_OBJECT"))).getName());
    }
}
