package ir.velvalor.varan.ui.aboutus;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import ir.velvalor.varan.R;
import ir.velvalor.varan.base.BaseActivity;
import ir.velvalor.varan.models.api.response.RspToken;

/**
 * Static "about us" text with the side menu.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndInitMenu(R.layout.activity_about_us, savedInstanceState);
    }

    @Override
    protected Toolbar initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        return toolbar;
    }

    // No request of its own; the token refresh is saved by BaseActivity.
    @Override
    public void onTokenReceived(RspToken token) {
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
