/*
 * A contact screen whose buttons each hand one URI to another app. Phone entries use ACTION_DIAL
 * with a "tel:" URI. The social links use ACTION_VIEW with the link string from Const.
 */
package ir.velvalor.varan.ui.contactus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import ir.velvalor.varan.R;
import ir.velvalor.varan.base.BaseActivity;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.utils.Const;

/**
 * Support phone and social links, with the side menu.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndInitMenu(R.layout.activity_contact_us, savedInstanceState);

        // ACTION_DIAL only fills in the dialer, so the user still places the call and no call
        // permission is needed.
        findViewById(R.id.btn_call_with_support).setOnClickListener(v -> open(Intent.ACTION_DIAL, "tel:" + Const.SUPPORT_CALL_NUMBER));
        // Const.telegram_link holds a phone number, not a URL.
        findViewById(R.id.img_telegram).setOnClickListener(v -> open(Intent.ACTION_DIAL, "tel:" + Const.telegram_link));
        // Each link string is parsed as given, so it must be a full URI that some installed app
        // can view.
        findViewById(R.id.img_instagram).setOnClickListener(v -> open(Intent.ACTION_VIEW, Const.instagram_link));
        findViewById(R.id.img_twitter).setOnClickListener(v -> open(Intent.ACTION_VIEW, Const.twitter_link));
        findViewById(R.id.img_facebook).setOnClickListener(v -> open(Intent.ACTION_VIEW, Const.facebook_link));
        findViewById(R.id.img_aparat).setOnClickListener(v -> open(Intent.ACTION_VIEW, Const.aparat_link));
        findViewById(R.id.img_youtube).setOnClickListener(v -> open(Intent.ACTION_VIEW, Const.youtube_link));
    }

    /**
     * Shared by every button. It builds the intent from the action and the parsed URI and starts
     * it.
     */
    private void open(String action, String uri) {
        startActivity(new Intent(action, Uri.parse(uri)));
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
