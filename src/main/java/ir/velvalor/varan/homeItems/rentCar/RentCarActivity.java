/*
 * Shows a RentCarView fragment inside the shared container layout. The base context is wrapped by
 * Calligraphy before the activity uses it, so the views it inflates get the library's font
 * handling.
 */
package ir.velvalor.varan.homeItems.rentCar;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import ir.velvalor.varan.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class RentCarActivity extends AppCompatActivity {

    private static final int CONTENT_VIEW_ID = 1010101010;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        // On recreation the fragment manager restores the earlier fragment by itself, so adding
        // another one here would stack a second copy in the container.
        if (savedInstanceState == null) {
            RentCarView frag = new RentCarView();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frameLayout_container, frag)
                    .commit();
        }
    }
}
