/*
 * Hosts the sign-up and sign-in tabs, shares one injected presenter between this activity and both
 * fragments, and keeps credentials and tokens in AuthViewModel. The fragments call back into the
 * public methods here. authenticate and autoLogin start a token request, and onSignInTokenReceived
 * stores the signed-in user. getUserInfo then fetches the profile, and onUserInfoReceived saves it
 * and closes the screen. Errors reported to this activity hide the loading dialog and show a
 * toast.
 */
package ir.velvalor.varan.ui.auth;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.base.BaseActivity;
import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.request.ReqUserApi;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.models.api.response.RspUserInfo;
import ir.velvalor.varan.ui.auth.signin.FragmentSignIn;
import ir.velvalor.varan.ui.auth.signin.ISignInView;
import ir.velvalor.varan.ui.auth.signup.FragmentSignUp;
import ir.velvalor.varan.ui.auth.signup.ISignUpView;
import ir.velvalor.varan.ui.buy.fragments.CountryCodeDialogFragment;
import ir.velvalor.varan.ui.buy.interfaces.OnCountrySelectListener;
import ir.velvalor.varan.utils.Utils;
import ir.velvalor.varan.viewmodels.AuthViewModel;

import javax.inject.Inject;

/**
 * Sign-in and sign-up tabs. The fragments collect input; this activity owns the presenter, stores
 * the user through AuthViewModel and closes once the user info has been saved.
 */
public class AuthActivity extends BaseActivity implements IAuthView {

    /**
     * One presenter instance serves the activity and both fragments. Each view registers through
     * attachView.
     */
    @Inject
    IAuthPresenter presenter;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private AuthViewModel authViewModel;
    /**
     * Kept so onSignInTokenReceived can notify the sign-in fragment directly.
     */
    private ISignInView signInView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndInitMenu(R.layout.activity_auth, savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);

        // Needs the injected viewModelFactory, so it must run after the component has injected
        // this activity.
        authViewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthViewModel.class);
        // Registers this activity as the IAuthView, which is where the user-info, new-token and
        // error callbacks are delivered.
        presenter.attachView(this);

        // The sign-in form is prefilled with the last saved credentials.
        Bundle args = new Bundle();
        args.putString("COUNTRY_ABB", authViewModel.getCountryAbb());
        args.putString("COUNTRY_CODE", authViewModel.getCountryCode());
        args.putString("MOBILE", authViewModel.getUsername());
        args.putString("PASSWORD", authViewModel.getPassword());

        // Sign-up is added first and login second, and only the login page receives the prefilled
        // args.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager()
                , FragmentPagerItems.with(this)
                .add(getString(R.string.sign_up), FragmentSignUp.class)
                .add(getString(R.string.login), FragmentSignIn.class, args)
                .create());
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        ((SmartTabLayout) findViewById(R.id.tab)).setViewPager(viewPager);
        // With two pages, getCount() - 1 is 1, so the login tab opens selected.
        viewPager.setCurrentItem(adapter.getCount() - 1);
    }

    /**
     * Called by the sign-in fragment. It keeps a local reference and also registers the fragment
     * with the presenter.
     */
    public void attachSignInViewToPresenter(ISignInView iSignInView) {
        signInView = iSignInView;
        presenter.attachView(iSignInView);
    }

    public void attachSignUpViewToPresenter(ISignUpView iSignUpView) {
        presenter.attachView(iSignUpView);
    }

    public void openCountryCodeDialog(OnCountrySelectListener.FromListToMainView listener) {
        new CountryCodeDialogFragment()
                .setOnItemSelectListener(listener)
                .show(getFragmentManager(), "COUNTRY_CODE");
    }

    /**
     * username is the country code followed by the mobile number, e.g. "+989120000000".
     */
    public void authenticate(IBaseView view, String username, String password) {
        presenter.authenticate(view, Utils.createAuth(username, password));
    }

    public void onSignInTokenReceived(String abb, String countryCode, String username, String userId,
                                      String password, RspToken token) {
        // Saves the user with an empty email and the token as a string, then tells the sign-in
        // fragment that it succeeded.
        authViewModel.setUser(abb, countryCode, username, "", userId, password, token.toString(), true);
        signInView.onSuccessfullySignedIn();
    }

    public void getUserInfo(String abb) {
        // Uses the token already saved in the view model. The answer arrives in onUserInfoReceived
        // or onError.
        presenter.getUserInfo(authViewModel.getToken());
    }

    public void signUp(ReqUserApi request) {
        presenter.signUp(request, authViewModel.getToken());
    }

    /**
     * After a sign-up, stores the new account and signs in with it.
     */
    public void autoLogin(IBaseView view, String abb, String countryCode, String username, String email,
                          String userId, String password) {
        // The account is saved before the token request, so the credentials are already stored
        // when the token callback runs.
        authViewModel.setUser(abb, countryCode, username, email, userId, password);
        authenticate(view, countryCode + username, password);
    }

    public void newSignUpToken() {
        // Builds the auth value from the saved credentials. The new token goes to the sign-up
        // view, not to this activity.
        presenter.newSignUpToken(authViewModel.getAuth());
    }

    public void saveToken(String token) {
        authViewModel.saveToken(token);
    }

    @Override
    public void onUserInfoReceived(RspUserInfo userInfo) {
        authViewModel.setUserInfo(userInfo);
        // The screen closes only after the profile has been stored.
        finish();
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        // The loading dialog is hidden here because any pending request has ended in failure.
        Utils.hideLoadingDialog();
        Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTokenReceived(RspToken token) {
        saveToken(token.toString());
    }

    @Override
    protected Toolbar initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        return toolbar;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Runs before super so that pending requests are disposed and all views detached before
        // the activity goes away.
        presenter.destroy();
        super.onDestroy();
    }
}
