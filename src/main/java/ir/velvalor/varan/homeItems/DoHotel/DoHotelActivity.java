/*
 * Hosts the hotel search screen. It wraps its base context with Calligraphy and places a
 * DoHotelView fragment into the shared container layout.
 */
package ir.velvalor.varan.homeItems.DoHotel;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import ir.velvalor.varan.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DoHotelActivity extends AppCompatActivity {

    private static final int CONTENT_VIEW_ID = 1010101010;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before onCreate, means every view inflated later by this activity uses
        // the Calligraphy-wrapped context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            DoHotelView fragment = new DoHotelView();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout_container, fragment)
                    .commit();
        }

    }
}
