/*
 * Splash screen that plays a logo animation, then lets the presenter fetch a token, the airport
 * list and version info, and finally opens either the update screen or the home screen. onCreate
 * must inject dependencies and bind views before it attaches itself and calls onViewCreated,
 * because that call starts the animation at once. The last animation step calls into the
 * presenter, which starts the network chain. The progress, error and retry views show the state of
 * that chain.
 */
package ir.velvalor.varan.splash;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.homePage.HomeViewActivity;
import ir.velvalor.varan.ui.update.UpdateActivity;
import ir.velvalor.varan.viewmodels.SplashViewModel;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashActivity extends AppCompatActivity implements ISplash.PresenterToView {
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ISplash.ViewToPresenter presenter;

    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.prg)
    ProgressBar prg;
    @BindView(R.id.btn_try_again)
    Button btn_try_again;
    @BindView(R.id.img_logo)
    ImageView img_logo;
    @BindView(R.id.txt_logo)
    TextView txt_logo;

    private SplashViewModel splashViewModel;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the font library apply its fonts to views inflated by
        // this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ((App) getApplication()).getAppComponent().inject(this);
        ButterKnife.bind(this);

        // Attaching must come before onViewCreated, because the presenter ignores view calls while
        // no view is attached, and the animation would never start.
        presenter.attachView(this);

        splashViewModel = ViewModelProviders.of(this, viewModelFactory).get(SplashViewModel.class);
        presenter.onViewCreated();
        Pushe.initialize(this, true);
    }

    @Override
    public void startAnimation() {
        // The logo grows to 1.8x in 600 ms, then shrinks to 1.3x in 400 ms. The presenter gets
        // animationFinished only when that second step ends, about 1000 ms after the start.
        img_logo.animate()
                .scaleX(1.8f)
                .scaleY(1.8f)
                .setDuration(600)
                .withEndAction(() -> img_logo.animate().scaleX(1.3f).scaleY(1.3f).setDuration(400).withEndAction(() -> presenter.animationFinished()));
        // The title rises 100 px while it grows, then returns in 200 ms. It sends no signal to the
        // presenter.
        txt_logo.animate()
                .translationY(-100f)
                .scaleX(1.3f)
                .scaleY(1.3f)
                .setDuration(800)
                .withEndAction(() -> txt_logo.animate().translationY(0f).scaleX(1f).scaleY(1f).setDuration(200));
    }

    @OnClick(R.id.btn_try_again)
    public void tryAgain() {
        presenter.onTryAgainClicked();
    }

    @Override
    public void onSubscribe() {
        prg.setVisibility(View.VISIBLE);
        btn_try_again.setVisibility(View.GONE);
        txt.setText("connecting ...");
    }

    @Override
    public void showErrorView() {
        txt.setText(R.string.server_error);
        prg.setVisibility(View.GONE);
        btn_try_again.setVisibility(View.VISIBLE);
    }

    @Override
    public void goToUpdatePage(String v) {
        Intent intent = new Intent(this, UpdateActivity.class);
        intent.putExtra("APP_NAME", v);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }

    @Override
    public void goToHomePage() {
        txt.setText("");
        prg.setVisibility(View.GONE);
        btn_try_again.setVisibility(View.GONE);
        startActivity(new Intent(this, HomeViewActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaching before destruction makes later model callbacks skip this screen instead of
        // touching the views of a destroyed activity.
        presenter.detachView();
        super.onDestroy();
    }
}
