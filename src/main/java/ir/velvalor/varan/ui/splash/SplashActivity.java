/*
 * Runs the launch screen: it plays a logo animation, then asks the presenter for a server token,
 * saves it, checks the app version with it and opens either the update screen or the main screen.
 * Presenter callbacks arrive on the main thread and drive the status text, progress bar and retry
 * button. A minimum display time, counted from when the activity object was built, holds back the
 * jump to the main screen, and onDestroy drops any jump still pending.
 */
package ir.velvalor.varan.ui.splash;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ronash.pushe.Pushe;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.AppVersion;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.update.UpdateActivity;
import ir.velvalor.varan.viewmodels.SplashViewModel;

import java.net.ConnectException;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashActivity extends AppCompatActivity implements ISplashView {

    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject ISplashPresenter presenter;

    private SplashViewModel splashViewModel;
    @BindView(R.id.txt) TextView txt;
    @BindView(R.id.prg) ProgressBar prg;
    @BindView(R.id.btn_try_again) Button btn_try_again;
    @BindView(R.id.img_logo) ImageView img_logo;
    @BindView(R.id.txt_logo) TextView txt_logo;

    /**
     * Set when the activity object is constructed, so the minimum delay already includes the
     * animation and both network calls.
     */
    long startTime = System.currentTimeMillis();
    private static final long MUST_DELAY = 3000;/* 3000 milli second */
    /**
     * Runs the delayed jump to the main screen on the main thread; onDestroy removes anything
     * still queued here.
     */
    private final Handler handler = new Handler();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its custom fonts apply to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        Pushe.initialize(this,true);
        // The view must be attached before the animation's end action starts the token request,
        // because every result is delivered to it.
        presenter.attachView(this);

        splashViewModel = ViewModelProviders.of(this,viewModelFactory).get(SplashViewModel.class);

        // Two chained scale steps (to 1.8 over 600 ms, then to 1.3 over 400 ms) put the token
        // request about one second after onCreate.
        img_logo.animate()
                .scaleX(1.8f).scaleY(1.8f)
                .setDuration(600)
                .withEndAction(() -> img_logo.animate()
                        .scaleX(1.3f).scaleY(1.3f)
                        .setDuration(400).
                        withEndAction(() -> presenter.newToken(splashViewModel.getAuth())));

        txt_logo.animate().translationY(-100).scaleX(1.3f).scaleY(1.3f)
                .setDuration(800).
                withEndAction(() -> txt_logo.animate().translationY(0).scaleX(1).scaleY(1)
                        .setDuration(200));
    }

    /**
     * Retry restarts the whole chain from the token request, not just the version check.
     */
    @OnClick(R.id.btn_try_again) public void tryAgain() {
        presenter.newToken(splashViewModel.getAuth());
    }

    @Override
    public void onSubscribe() {
        // Runs when each request is subscribed, so it fires once for the token and again for the
        // version check.
        prg.setVisibility(View.VISIBLE);
        btn_try_again.setVisibility(View.GONE);
        txt.setText("connecting ...");
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // A ConnectException shows the connection message; any other error shows the server
        // message and prints its stack trace; both cases hide the progress bar and show the retry
        // button.
        if(e instanceof ConnectException)
            txt.setText(R.string.internet_connection_error);
        else {
            txt.setText(R.string.server_error);
            e.printStackTrace();
        }
        prg.setVisibility(View.GONE);
        btn_try_again.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTokenReceived(RspToken token) {
        // The token's string form is both saved and passed as the argument of the version check.
        splashViewModel.saveToken(token.toString());
        presenter.checkVersion(token.toString());
    }

    @Override
    public void onUpdateInformationReceived(AppVersion version) {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            String current_app_version_name = info.versionName;
            int current_app_version_code = info.versionCode;

            // An update needs both a higher version code and a different version name: server code
            // 12 named 1.2 against installed 11 named 1.1 opens the update screen, while code 12
            // still named 1.1 goes on to the main screen.
            if (version.getVersion_code() > current_app_version_code && !version.getVersion_name().equals(current_app_version_name)) {
                startUpdateActivity(version.getVersion_name());
            } else {
                txt.setText("");
                prg.setVisibility(View.GONE);
                btn_try_again.setVisibility(View.GONE);

                long execution_time = System.currentTimeMillis() - startTime;
                // Example: if the version arrives 1200 ms after startTime, the jump is posted 1800
                // ms later, so the splash stays for 3000 ms in total.
                if (execution_time >= MUST_DELAY) {
                    startMainActivity();
                } else {
                    handler.postDelayed(() -> startMainActivity(), MUST_DELAY - execution_time);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On a failed lookup only the trace is printed; no screen is opened and the current
            // status is left as it is.
            e.printStackTrace();
        }
    }

    private void startMainActivity() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        // Finishing takes the splash off the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    private void startUpdateActivity(String new_app_version_name) {
        Intent in = new Intent(SplashActivity.this, UpdateActivity.class);
        // The new version name travels under the APP_NAME extra; finishing keeps the splash off
        // the back stack here too.
        in.putExtra("APP_NAME", new_app_version_name);
        startActivity(in);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clearing the presenter disposes pending requests and drops its view; removing handler
        // callbacks stops a delayed jump from firing after the activity is gone.
        presenter.destroy();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
