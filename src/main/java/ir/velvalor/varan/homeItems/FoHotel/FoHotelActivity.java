/*
 * Hosts the hotel search form: it wraps its context for Calligraphy font injection, inflates a
 * container layout and places one FoHotelView fragment in it.
 */
package ir.velvalor.varan.homeItems.FoHotel;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import ir.velvalor.varan.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FoHotelActivity  extends AppCompatActivity{

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here lets Calligraphy apply its fonts to every view this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, so adding again would stack a second form.
        if (savedInstanceState == null) {
            FoHotelView fragment = new FoHotelView();
            getSupportFragmentManager().

                    beginTransaction().

                    add(R.id.frameLayout_container, fragment).

                    commit();
        }
    }

    private static final int CONTENT_VIEW_ID = 1010101010;

}
