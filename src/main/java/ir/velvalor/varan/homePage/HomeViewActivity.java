/*
 * Hosts the home fragment in a FrameLayout built in code, and passes AuthViewModel's login state
 * as the fragment's starting flag. Fields are injected before the ViewModel lookup because that
 * lookup needs viewModelFactory. Of the IMainView callbacks, only onCreditReceived does anything:
 * it formats the amount and passes it to the inherited setUserCredit.
 */
package ir.velvalor.varan.homePage;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.base.BaseActivity;
import ir.velvalor.varan.models.api.response.RspCore;
import ir.velvalor.varan.models.api.response.RspCredit;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.ui.main.IMainView;
import ir.velvalor.varan.utils.Utils;
import ir.velvalor.varan.viewmodels.AuthViewModel;

import javax.inject.Inject;

/**
 * Activity that hosts the HomeView fragment.
 */
public class HomeViewActivity extends BaseActivity implements IMainView {
    /**
     * Id given to the code-built container so the fragment transaction can target it; it has to
     * stay distinct from other view ids in the hierarchy.
     */
    private static final int CONTENT_VIEW_ID = 10101010;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    private AuthViewModel mAuthViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);
        // Runs after the injection above, since viewModelFactory is null until then.
        mAuthViewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthViewModel.class);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTENT_VIEW_ID);
        setContentView(container, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ));
        // After recreation the fragment manager restores the existing fragment itself, and adding
        // one again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = HomeView.newInstance(mAuthViewModel.isLoggedIn());
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(CONTENT_VIEW_ID, fragment)
                    .commit();
        }
    }

    /**
     * No side-menu item stands for this screen, so the screens opened from here start with none
     * selected (0 would make the menu's search item a repeat).
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((App) getApplication()).setLastSelectedMenu(-1);
    }

    @Override
    protected Toolbar initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        return toolbar;
    }

    @Override
    public void onCreditReceived(RspCredit rspCredit) {
        // The amount is turned into a string, grouped by Utils.withSeparator, and placed between
        // the your_credit and rial strings with single spaces.
        String credit = "" + rspCredit.getAmount();
        setUserCredit(getString(R.string.your_credit) + " " +
                Utils.withSeparator(credit) + " " + getString(R.string.rial));
    }

    @Override
    public void onCoreReceived(RspCore rspCore) {

    }

    @Override
    public void onTokenExpired() {

    }

    @Override
    public void onTokenReceived(RspToken rspToken) {

    }

    /**
     * The body is empty and super is not called, so the back key does not finish this activity.
     */
    @Override
    public void onBackPressed() {

    }
}
