/*
 * Shows the sign-in form, fills it from fragment arguments, checks the mobile number and password
 * locally, and hands them to the hosting AuthActivity, which drives the presenter and reports back
 * through ISignInView. onAttach captures the activity and the argument values, and onCreateView
 * binds and fills the views. onViewCreated registers this view with the presenter, and
 * onDestroyView releases the bindings. abb holds the chosen country's abbreviation, which selects
 * the flag image and is passed on when user info is fetched. txt_country holds the dialing prefix
 * that is read at submit time, and choosing a country in the dialog updates both.
 */
package ir.velvalor.varan.ui.auth.signin;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.CountryCode;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.ui.auth.AuthActivity;
import ir.velvalor.varan.ui.buy.interfaces.OnCountrySelectListener;
import ir.velvalor.varan.utils.Utils;

public class FragmentSignIn extends Fragment implements ISignInView, OnCountrySelectListener.FromListToMainView {

    @BindView(R.id.coordinator) CoordinatorLayout coordinator;
    @BindView(R.id.img_country_code) ImageView img_country_code;
    @BindView(R.id.txt_country) TextView txt_country;
    @BindView(R.id.edt_mobile) EditText edt_mobile;
    @BindView(R.id.edt_password) EditText edt_password;
    @BindView(R.id.btn_sign_in) Button btn_sign_in;

    /**
     * Lower-case country abbreviation; it comes from the COUNTRY_ABB argument or from onSelect,
     * and defaults to empty when neither has set it.
     */
    private String abb = "";
    private String countryCode = "";
    private String mobile = "";
    private String password = "";

    private AuthActivity authActivity;
    private Unbinder unbinder;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be an AuthActivity; any other host throws
        // ClassCastException on attach.
        authActivity = (AuthActivity) getActivity();
        // Arguments are optional, and each key defaults to an empty string, so the setText calls
        // in onCreateView never receive null.
        if (getArguments() != null) {
            abb = getArguments().getString("COUNTRY_ABB", "");
            countryCode = getArguments().getString("COUNTRY_CODE", "");
            mobile = getArguments().getString("MOBILE", "");
            password = getArguments().getString("PASSWORD", "");
        }

    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
        // Binding must happen before any annotated view field is touched; the Unbinder is kept so
        // onDestroyView can clear those references.
        unbinder = ButterKnife.bind(this, view);
        txt_country.setText(countryCode);
        edt_mobile.setText(mobile);
        edt_password.setText(password);
        // The placeholder token in the image path is replaced by abb to name the flag file, and
        // DiskCacheStrategy.ALL makes Glide keep the image on disk so later loads of the same flag
        // can skip the network.
        Glide.with(authActivity).load("https://static.example/wp-content/themes/app/images/flags/png/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", abb)).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_country_code);
        txt_country.setTypeface(Typeface.DEFAULT_BOLD);
        edt_mobile.setTypeface(Typeface.DEFAULT);
        edt_password.setTypeface(Typeface.DEFAULT);
        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration waits until the view exists, so presenter callbacks can safely touch the
        // bound views.
        authActivity.attachSignInViewToPresenter(this);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop a second call from reaching unbind again, because the
        // binding class throws IllegalStateException when it is unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.lay_code) public void openCodeDialog() {
        authActivity.openCountryCodeDialog(this);
    }

    /**
     * Checks run in order: mobile is empty, mobile is too short, then the password. Example:
     * "09123456789" (11 characters) passes the length check and becomes "9123456789"; with
     * txt_country showing "+44", the username sent is "+449123456789".
     */
    @OnClick(R.id.btn_sign_in) public void signIn() {
        String country_code = txt_country.getText().toString();
        String mobile = edt_mobile.getText().toString();
        String password = edt_password.getText().toString();
        if (mobile.isEmpty()) {
            Utils.snack(coordinator, R.string.fill_username);
        }
        else if (mobile.length() < 10) {
            Utils.snack(coordinator, R.string.mobile_number_must_be_more_than_10);
        }
        else {
            // Only one leading zero is removed. The field is rewritten so that onTokenReceived
            // later reads the same stripped number.
            if (mobile.startsWith("0")) {
                mobile = mobile.substring(1, mobile.length());
                edt_mobile.setText(mobile);
            }
            // The password is checked only after the mobile number passes; if it is empty, a snack
            // is shown and nothing is sent.
            if (password.isEmpty()) {
                Utils.snack(coordinator, R.string.fill_password);
            }
            else {
                authActivity.authenticate(this, country_code + mobile, password);
            }
        }
    }

    /**
     * Hides the loading dialog that onSignInStart opened, then asks the activity to load user info
     * for the current country abbreviation.
     */
    @Override public void onSuccessfullySignedIn() {
        Utils.hideLoadingDialog();
        authActivity.getUserInfo(abb);
    }

    @Override public void onTokenReceived(RspToken token) {
        String country_code = txt_country.getText().toString();
        String mobile = edt_mobile.getText().toString();
        String password = edt_password.getText().toString();
        // Forwards abb, the prefix, the mobile value (already stripped by signIn) twice, the
        // password and the token, reading all form values again at callback time.
        authActivity.onSignInTokenReceived(abb, country_code, mobile, edt_mobile.getText().toString(),
                                           password, token);
    }

    @Override public void onSignInStart() {
        Utils.showLoadingDialog(authActivity);
    }

    /**
     * Every failure is shown as a wrong username or password, whatever the Throwable holds.
     */
    @Override public void onSignInError(Throwable e) {
        Utils.hideLoadingDialog();
        Snackbar.make(coordinator, R.string.wrong_username_or_password, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Country dialog callback: stores the lower-cased abbreviation, reloads the flag, and shows
     * the prefix as "+" plus the code (code 44 gives "+44"), then closes the dialog.
     */
    @Override public void onSelect(CountryCode country_code, DialogFragment dialog) {
        abb = country_code.getAbb().toLowerCase();
        Glide.with(authActivity).load("https://static.example/wp-content/themes/app/images/flags/png/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", abb)).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_country_code);
        txt_country.setText("+" + country_code.getCode());
        dialog.dismiss();
    }
}
