/*
 * Hosts a BusView fragment inside the frame of activity_container.
 */
package ir.velvalor.varan.homeItems.bus;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import ir.velvalor.varan.R;

public class BusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // The fragment is only added on first creation. After recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            BusView busView = new BusView();
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout_container, busView).commit();
        }

    }
}
