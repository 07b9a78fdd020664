/*
 * Activity screen for logging in with a phone number and password. onCreate inflates the layout
 * and binds views, obtains the presenter from the App component, and attaches itself. The login
 * button goes through the presenter, which calls back checkField, showLoadingView and
 * postLoginReqParams. postLoginReqParams builds the auth string from country prefix, mobile and
 * password and hands it back to the presenter. Results arrive as goToHomeView or showErrorLogin.
 * Tapping the country code opens a dialog that changes the prefix used in later logins.
 */
package ir.velvalor.varan.homeItems.cip.login;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.cip.CipActivity;
import ir.velvalor.varan.homeItems.cip.passRecovery.PassRecoveryView;
import ir.velvalor.varan.homeItems.cip.register.RegisterView;
import ir.velvalor.varan.models.CountryCode;
import ir.velvalor.varan.models.api.response.RspUserInfo;
import ir.velvalor.varan.ui.buy.fragments.CountryCodeDialogFragment;
import ir.velvalor.varan.ui.buy.interfaces.OnCountrySelectListener;
import ir.velvalor.varan.utils.Utils;

public class LoginView extends Activity implements ILoginView {

    @BindView(R.id.edit_mobile)
    EditText edit_mobile;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.txt_join_view)
    TextView txt_join_view;
    @BindView(R.id.txt_pass_recovery)
    TextView txt_pass_recovery;
    @BindView(R.id.txt_country_code)
    TextView txt_country_code;

    private LoginModel mModel;
    private ILoginPresenter mPresenter;
    private ImageView mBackBtn;
    private ProgressDialog mProgressDialog;
    private String mCountryCode = "+98";

    private CountryCodeDialogFragment mCountryCodeDialogFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_to_account_activity);
        initView();
        ButterKnife.bind(this);

        mPresenter = App.get().getAppComponent().provideLoginPresenter();
        mPresenter.attachView(this);
        mPresenter.createView();

        setOnClick();

    }

    private void setOnClick() {
        mBackBtn.setOnClickListener(view -> {
            finish();
        });
        search_btn.setOnClickListener(view -> {
            mPresenter.onClickLoginBtn();
        });
        txt_join_view.setOnClickListener(view -> {
            startActivity(new Intent(LoginView.this, RegisterView.class));
        });
        txt_pass_recovery.setOnClickListener(view -> {
            startActivity(new Intent(LoginView.this, PassRecoveryView.class));
        });
    }

    /**
     * define the view from XML
     */
    private void initView() {
        mBackBtn = (ImageView) findViewById(R.id.inner_toolbar_pre_page);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests and detaches this view before the activity is torn down.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showLoadingView() {
        // The dialog is created lazily and reused until hideLoadingView dismisses it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(LoginView.this);
            mProgressDialog.setMessage(getString(R.string.receiving_data));
        }
        mProgressDialog.show();
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideLoadingView() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                // Cleared only after dismissing a visible dialog, so the next showLoadingView
                // builds a fresh one.
                mProgressDialog = null;
            }
        }
    }

    @Override
    public boolean checkField() {
        // Both fields are checked without stopping early, so each gets its own error or normal
        // background.
        boolean check = true;
        // Mobile must be exactly 10 characters and not start with 0: "1234567890" passes, while
        // "0123456789" fails.
        if ((!edit_mobile.getText().toString().startsWith("0")) &&
                (edit_mobile.getText().toString().length() == 10)){
            edit_mobile.setBackground(getResources().getDrawable(R.drawable.spn_drawable));
        }else {
            edit_mobile.setBackground(getResources().getDrawable(R.drawable.error_drawable));
            check = false;
        }

        // Password needs at least 6 characters: "abc12" fails, "abc123" passes.
        if (edit_password.getText().toString().length() < 6) {
            edit_password.setBackground(getResources().getDrawable(R.drawable.error_drawable));
            check = false;
        } else {
            edit_password.setBackground(getResources().getDrawable(R.drawable.spn_drawable));
        }

        return check;
    }

    @Override
    public void showErrorFillFieldToast() {
        Toast.makeText(this, getResources().getString(R.string.fill_all_fields), Toast.LENGTH_LONG).show();
    }

    @Override
    public void postLoginReqParams() {
        // The prefix is joined directly to the number, e.g. "+98" and "1234567890" give
        // "+981234567890".
        String auth = Utils.createAuth(mCountryCode + edit_mobile.getText().toString(),
                edit_password.getText().toString());

        mPresenter.newToken(auth);

    }

    @Override
    public void goToHomeView(RspUserInfo userInfoResponse) {
        // Greets the user by the name from the response, then opens CipActivity; this activity is
        // not finished.
        Toast.makeText(LoginView.this, userInfoResponse.getItems().getName() + " عزیز به واران خوش آمدید!", Toast.LENGTH_LONG).show();
        startActivity(new Intent(LoginView.this, CipActivity.class));
    }

    @Override
    public void showErrorLogin() {
        Toast.makeText(this, getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.txt_country_code)
    public void onClickCountryCode() {
        openCountryCodeDialog((CountryCode countryCode, DialogFragment mDialogFragment) -> {
            // Label and stored prefix come from the same code, e.g. code 44 gives "+44" in both.
            txt_country_code.setText("+" + countryCode.getCode());
            mCountryCode = "+" + countryCode.getCode();
            mDialogFragment.dismiss();
        });

    }

    private void openCountryCodeDialog(OnCountrySelectListener.FromListToMainView fromListToMainView) {
        // A new dialog fragment is built for each tap and shown under the tag "COUNTRY_CODE".
        mCountryCodeDialogFragment = new CountryCodeDialogFragment()
                .setOnItemSelectListener(fromListToMainView);
        mCountryCodeDialogFragment.show(getFragmentManager(), "COUNTRY_CODE");
    }
}
