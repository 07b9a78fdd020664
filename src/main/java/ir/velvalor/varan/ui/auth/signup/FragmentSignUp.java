/*
 * Collects registration details, validates them locally, and sends them as a ReqUserApi through
 * the hosting AuthActivity, which reports back through ISignUpView. When the sign-up token
 * expires, the activity fetches a new one, and signUp then runs again on the current form. A
 * successful sign-up starts an automatic login, and the token from that login leads to fetching
 * user info for the chosen country. The male and female radio buttons are kept mutually exclusive
 * by listeners set here. The flag starts with a fixed abbreviation until the country dialog
 * changes abb and the dialing prefix, and the root layout is disabled while a sign-up request
 * runs.
 */
package ir.velvalor.varan.ui.auth.signup;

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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.RadioButton;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.CountryCode;
import ir.velvalor.varan.models.api.request.ReqUserApi;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.ui.auth.AuthActivity;
import ir.velvalor.varan.ui.buy.interfaces.OnCountrySelectListener;
import ir.velvalor.varan.utils.Utils;

import java.util.List;

public class FragmentSignUp extends Fragment implements ISignUpView, OnCountrySelectListener.FromListToMainView {

    @BindView(R.id.root) CoordinatorLayout root;
    @BindView(R.id.edt_last_name) EditText edt_last_name;
    @BindView(R.id.edt_name) EditText edt_name;
    @BindView(R.id.rdb_male) RadioButton rdb_male;
    @BindView(R.id.rdb_female) RadioButton rdb_female;
    @BindView(R.id.edt_company) EditText edt_company;
    @BindView(R.id.edt_email) EditText edt_email;
    @BindView(R.id.edt_mobile) EditText edt_mobile;
    @BindView(R.id.edt_password) EditText edt_password;
    @BindView(R.id.edt_password_confirmation) EditText edt_password_confirmation;
    @BindView(R.id.edt_address) EditText edt_address;
    @BindView(R.id.img_country_code) ImageView img_country_code;
    @BindView(R.id.txt_country) TextView txt_country;
    @BindView(R.id.btn_sign_up) Button btn_sign_up;

    private AuthActivity authActivity;
    private Unbinder unbinder;
    /**
     * Lower-case country abbreviation used for the flag image and for the user-info request. It is
     * set in onCreateView and replaced by onSelect.
     */
    private String abb = "";

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        authActivity = (AuthActivity) getActivity();
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Exclusivity is enforced here: when one button becomes checked, each button is set to
        // whether it is the one that changed, which unchecks the other. Unchecking events (check
        // false) are ignored, so the nested setChecked calls do not cascade.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (compoundButton, check) -> {
            if (check) {
                rdb_male.setChecked(rdb_male == compoundButton);
                rdb_female.setChecked(rdb_female == compoundButton);
            }
        };
        ((LinearLayout) rdb_male.getParent()).setOnClickListener(view1 -> rdb_male.setChecked(true));
        ((LinearLayout) rdb_female.getParent()).setOnClickListener(view1 -> rdb_female.setChecked(true));
        rdb_male.setOnCheckedChangeListener(onCheckedChangeListener);
        rdb_female.setOnCheckedChangeListener(onCheckedChangeListener);
        txt_country.setTypeface(Typeface.DEFAULT_BOLD);
        edt_mobile.setTypeface(Typeface.DEFAULT);
        // The starting flag is set again on every view creation; only onSelect changes it.
        abb = "ir";
        Glide.with(authActivity).load("https://static.example/wp-content/themes/app/images/flags/png/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", abb)).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_country_code);
        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        authActivity.attachSignUpViewToPresenter(this);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.lay_code) public void openCodeDialog() {
        authActivity.openCountryCodeDialog(this);
    }

    /**
     * All required fields are checked first, then the password rules; each failure shows a long
     * toast and sends nothing. Gender maps to 1 when male is checked and to 0 otherwise, including
     * when neither button is checked.
     */
    @OnClick(R.id.btn_sign_up) public void signUp() {
        if (checkField()) {
            if (checkPassword()) {
                ReqUserApi userApi = new ReqUserApi(edt_name.getText().toString(), edt_last_name.getText().toString(),
                        (rdb_male.isChecked()) ? 1 : 0, edt_company.getText().toString(), edt_email.getText().toString(),
                        edt_mobile.getText().toString(), edt_password.getText().toString(),
                        edt_password_confirmation.getText().toString(), edt_address.getText().toString(),
                        txt_country.getText().toString());
                authActivity.signUp(userApi);
            }
            else {
                Toast.makeText(getContext(), getResources().getString(R.string.pls_select_correct_pass), Toast.LENGTH_LONG).show();
            }
        }
        else {
            Toast.makeText(getContext(), getResources().getString(R.string.pls_fill_all_field), Toast.LENGTH_LONG).show();
        }
    }

    private boolean checkPassword() {
        // The password needs at least 8 characters, must equal the confirmation, and must pass
        // checkString. For example, "Abcdefg1" passes, while "abcdefg1" fails because it has no
        // capital letter.
        return edt_password.getText().length() >= 8
                && edt_password.getText().toString().equals(edt_password_confirmation.getText().toString())
                && checkString(edt_password.getText().toString());
    }

    /**
     * Scans the string once and records digits, upper-case letters and lower-case letters. It
     * returns true as soon as all three have been seen ("aB3x" returns at index 2). Symbols and
     * spaces are ignored, and an empty string returns false.
     */
    private static boolean checkString(String str) {
        char ch;
        boolean capitalFlag = false, lowerCaseFlag = false, numberFlag = false;
        for (int i = 0; i < str.length(); i++) {
            ch = str.charAt(i);
            if (Character.isDigit(ch)) {
                numberFlag = true;
            }
            else if (Character.isUpperCase(ch)) {
                capitalFlag = true;
            }
            else if (Character.isLowerCase(ch)) {
                lowerCaseFlag = true;
            }
            if (numberFlag && capitalFlag && lowerCaseFlag)
                return true;
        }
        return false;
    }

    private boolean checkField() {
        // Only exactly empty text counts as missing, so whitespace passes. The address is not
        // required here, but it is still sent.
        return !edt_name.getText().toString().equals("") && !edt_last_name.getText().toString().equals("")
                && !edt_company.getText().toString().equals("") && !edt_email.getText().toString().equals("")
                && !edt_mobile.getText().toString().equals("") && !edt_password.getText().toString().equals("")
                && !edt_password_confirmation.getText().toString().equals("") && !txt_country.getText().toString().equals("");
    }

    @Override
    public void onSignUpStart() {
        // Disables the root for the duration of the request; onSignUpError(Throwable) and
        // onSuccessfullySignedUp enable it again.
        root.setEnabled(false);
    }

    @Override
    public void onSignUpError(Throwable throwable) {
        root.setEnabled(true);
        Snackbar.make(root, throwable.getMessage(), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onSignUpError(List<String> message) {
        // Each message is followed by a newline, so ["a","b"] becomes "a\nb\n", with a trailing
        // newline.
        StringBuilder sb = new StringBuilder();
        for (String message1 : message) {
            sb.append(message1);
            sb.append("\n");
        }
        Utils.snack(root, sb.toString());
    }

    @Override
    public void onSuccessfullySignedUp() {
        root.setEnabled(true);
        // Logs in with the values just registered: abb, the prefix, mobile, email, mobile again,
        // then the password. The resulting token arrives in onTokenReceived.
        authActivity.autoLogin(this, abb, txt_country.getText().toString(), edt_mobile.getText().toString(),
                edt_email.getText().toString(), edt_mobile.getText().toString(),
                edt_password.getText().toString());
    }

    @Override
    public void onTokenExpired() {
        // Asks the activity for a fresh sign-up token, which comes back through
        // onSignUpTokenReceived.
        authActivity.newSignUpToken();
    }

    @Override
    public void onSignUpTokenReceived(RspToken token) {
        // The token is saved before the retry so the repeated request uses it. Each expiry leads
        // to one new token and one new signUp call, read from the form as it stands then.
        authActivity.saveToken(token.toString());
        // call signUp again with the new token
        signUp();
    }

    @Override
    public void onTokenReceived(RspToken token) {
        // Saves the login token from autoLogin, then loads user info for the chosen country.
        authActivity.saveToken(token.toString());
        authActivity.getUserInfo(abb);
    }

    /**
     * Country dialog callback: stores the lower-cased abbreviation, reloads the flag, and shows
     * the prefix as "+" plus the code, for example "+44", then closes the dialog.
     */
    @Override public void onSelect(CountryCode country_code, DialogFragment dialog) {
        abb = country_code.getAbb().toLowerCase();
        Glide.with(authActivity).load("https://static.example/wp-content/themes/app/images/flags/png/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", abb)).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_country_code);
        txt_country.setText("+" + country_code.getCode());
        dialog.dismiss();
    }
}
