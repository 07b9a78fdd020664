/*
 * A Robolectric test of the gallery screen: it passes two picture URLs and a hotel name in the
 * intent, then checks the counter text as the next button is pressed. A second screen is built
 * with an empty picture list.
 */
package ir.velvalor.varan.hotels;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import ir.velvalor.varan.R;
import ir.velvalor.varan.ui.gallery.GalleryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Test
    public void pagesThroughTheHotelPictures() {
        Intent i = new Intent().putStringArrayListExtra("PICTURES", new ArrayList<>(Arrays.asList("https://cdn.example/hotels/101/1.jpg", "https://cdn.example/hotels/101/2.jpg")))
                .putExtra("HOTEL_NAME", "هتل بزرگ آزادی");
        GalleryActivity g = Robolectric.buildActivity(GalleryActivity.class, i).setup().get();
        TextView counter = g.findViewById(R.id.txt_counter);
        // The counter reads the one-based position over the total number of pictures.
        assertEquals("1 / 2", counter.getText().toString());
        assertEquals("هتل بزرگ آزادی", ((TextView) g.findViewById(R.id.txt_hotel_name)).getText().toString());
        g.findViewById(R.id.txt_next_image).performClick();
        // Idles the main looper so the page change reaches the counter.
        Hotel.idle();
        assertEquals("2 / 2", counter.getText().toString());
        g.findViewById(R.id.txt_next_image).performClick();
        // A next click on the last picture leaves the counter at 2 / 2, so paging does not wrap.
        assertEquals("2 / 2", counter.getText().toString());

        GalleryActivity none = Robolectric.buildActivity(GalleryActivity.class, new Intent().putStringArrayListExtra("PICTURES", new ArrayList<>())).setup().get();
        // An empty PICTURES list finishes the screen at once.
        assertTrue(none.isFinishing());
    }
}
