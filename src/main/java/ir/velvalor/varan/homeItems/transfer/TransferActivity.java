/*
 * Shows a TransferView fragment inside the shared container layout. The base context is wrapped by
 * Calligraphy first, so inflated views get the library's font handling.
 */
package ir.velvalor.varan.homeItems.transfer;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import ir.velvalor.varan.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class TransferActivity extends AppCompatActivity {

    private static final int CONTENT_VIEW_ID = 10101010;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        // On recreation the fragment manager restores the earlier fragment itself, so adding
        // another here would stack a second form.
        if (savedInstanceState == null) {
            TransferView frag = new TransferView();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frameLayout_container, frag)
                    .commit();
        }
    }
}
