/*
 * Hosts DoFlightView by adding it once into the shared container layout; the base context is
 * wrapped by Calligraphy so inflated views get the app's fonts.
 */
package ir.velvalor.varan.homeItems.DoFlights;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.DoFlights.doFlightForm.DoFlightView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Host activity that places DoFlightView into the shared container layout.
 */
public class DoFlightActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrap must be in place before any view is inflated, which is why it happens here
        // rather than in onCreate.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            DoFlightView fragment = new DoFlightView();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout_container, fragment)
                    .commit();
        }

    }
}
