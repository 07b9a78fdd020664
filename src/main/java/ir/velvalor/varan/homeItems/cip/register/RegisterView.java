/*
 * Android activity for the registration form. It binds its widgets with ButterKnife, gets its
 * presenter from the app component, and packs the entered fields into requests when the presenter
 * asks. A join tap goes to the presenter, which calls checkField and then postReqSinUpParams.
 * After a successful sign-up it calls postLoginReqParams, and once user info arrives it calls
 * goToHomeView. setOnClick wires the country code picker, the exclusive gender radios and a
 * leading-zero guard on the mobile field.
 */
package ir.velvalor.varan.homeItems.cip.register;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.cip.CipActivity;
import ir.velvalor.varan.homeItems.cip.login.LoginView;
import ir.velvalor.varan.homeItems.cip.rule.RuleView;
import ir.velvalor.varan.models.api.request.ReqUserApi;
import ir.velvalor.varan.models.api.response.RspUserInfo;
import ir.velvalor.varan.ui.buy.fragments.CountryCodeDialogFragment;
import ir.velvalor.varan.ui.buy.interfaces.OnCountrySelectListener;
import ir.velvalor.varan.utils.Utils;

public class RegisterView extends Activity implements IRegisterView {
    @BindView(R.id.rdb_male)
    RadioButton rdb_male;
    @BindView(R.id.rdb_female)
    RadioButton rdb_female;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_family)
    EditText edit_family;
    @BindView(R.id.edit_email)
    EditText edit_email;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.edit_password_2)
    EditText edit_password_2;
    @BindView(R.id.txt_country_code)
    TextView txt_country_code;
    @BindView(R.id.edit_mobile)
    EditText edit_mobile;
    @BindView(R.id.txt_rule)
    TextView txt_rule;
    @BindView(R.id.btn_join)
    Button btn_join;
    @BindView(R.id.login)
    TextView login;
    private CountryCodeDialogFragment mCountryCodeDialogFragment;
    private ProgressDialog mProgressDialog;
    private IRegisterPresenter mPresenter;
    private String mCountryCode;
    private ImageView mBackBtn;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        // Binding must come before initView and setOnClick, because both use the bound fields.
        // mBackBtn is not bound by ButterKnife; initView looks it up instead.
        ButterKnife.bind(this);
        initView();
        setOnClick();
        mPresenter = App.get().getAppComponent().provideRegisterPresenter();
        // From here on the presenter drives every IRegisterView callback on this activity.
        mPresenter.attachView(this);
        mPresenter.createView();
    }

    private void setOnClick() {
        mBackBtn.setOnClickListener(view -> finish());
        // The chosen code is shown with a plus sign, so code 44 shows as "+44". The request
        // builders later read this displayed text, so it is the value that gets sent.
        txt_country_code.setOnClickListener(view -> openCountryCodeDialog((country, dialogFragment) -> {
            txt_country_code.setText("+" + country.getCode());
            mCountryCode = ("+" + country.getCode());
            dialogFragment.dismiss();
        }));
        btn_join.setOnClickListener(view -> mPresenter.onClickJoinBtn());

        // The two radios are kept exclusive by hand: checking one unchecks the other. The
        // resulting unchecked event arrives with isChecked false and does nothing, so the
        // listeners do not loop.
        rdb_male.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rdb_female.setChecked(false);
            }
        });

        rdb_female.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rdb_male.setChecked(false);
            }
        });

        // This screen finishes after starting login, so going back does not return to
        // registration.
        login.setOnClickListener(view -> {
            startActivity(new Intent(RegisterView.this, LoginView.class));
            finish();
        });
        txt_rule.setOnClickListener(v -> startActivity(new Intent(RegisterView.this, RuleView.class)));
        // The mobile number is entered without its leading zero
        edit_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text starting with 0 is cleared entirely, not just the zero, and a long toast is
                // shown; checkField also rejects a leading zero.
                if (s.toString().startsWith("0")) {
                    s.clear();
                    Toast.makeText(getApplicationContext(),"شماره موبایل مورد نظر را بدون در نظر گرفتن 0 ابتدایی وارد نمایید ",Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    private void initView() {
        mBackBtn = (ImageView) findViewById(R.id.back_btn);
    }

    @Override
    public void showLoadingView() {
        // The dialog is created on first use and reused until hideLoadingView drops it. The next
        // show then builds a fresh one.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.receiving_data));
        }
        mProgressDialog.show();
        mProgressDialog.setCanceledOnTouchOutside(false);
    }


    @Override
    public void hideLoadingView() {
        // Does nothing when no dialog is showing. Nulling the field makes the next showLoadingView
        // create a new dialog.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }


    @Override
    public boolean checkField() {
        // Every field is checked even after one fails, so all invalid fields get the error
        // background at once; account only records whether any check failed.
        boolean account = true;
        if (edit_name.getText().toString().equals("")) {
            edit_name.setBackground(getResources().getDrawable(R.drawable.error_drawable));
            account = false;
        } else {
            edit_name.setBackground(getResources().getDrawable(R.drawable.spn_drawable));
        }
        if (edit_family.getText().toString().equals("")) {
            edit_family.setBackground(getResources().getDrawable(R.drawable.error_drawable));
            account = false;
        } else {
            edit_family.setBackground(getResources().getDrawable(R.drawable.spn_drawable));
        }

        if (!Utils.isValidEmail(edit_email.getText().toString())) {
            edit_email.setBackground(getResources().getDrawable(R.drawable.error_drawable));
            account = false;
        } else {
            edit_email.setBackground(getResources().getDrawable(R.drawable.spn_drawable));
        }

        // The mobile number must be exactly 10 characters with no leading 0. For example,
        // "1234567890" passes, while "0123456789" fails and so does an 11-character entry.
        if (edit_mobile.getText().toString().length() == 10 && !edit_mobile.getText().toString().startsWith("0")) {
            edit_mobile.setBackground(getResources().getDrawable(R.drawable.spn_drawable));
        } else {
            edit_mobile.setBackground(getResources().getDrawable(R.drawable.error_drawable));
            account = false;

        }
        // Each password field needs at least 6 characters.
        if (edit_password.getText().toString().length() < 6) {
            edit_password.setBackground(getResources().getDrawable(R.drawable.error_drawable));
            account = false;
        } else {
            edit_password.setBackground(getResources().getDrawable(R.drawable.spn_drawable));
        }

        if (edit_password_2.getText().toString().length() < 6) {
            edit_password_2.setBackground(getResources().getDrawable(R.drawable.error_drawable));
            account = false;
        } else {
            edit_password_2.setBackground(getResources().getDrawable(R.drawable.spn_drawable));
        }
        // This match check runs after the length checks and overwrites their backgrounds for both
        // password fields, except that matching values shorter than 6 characters keep the length
        // check's error background. It is skipped when either field is empty, since the length check has
        // already failed. Two different values both turn red even if each is long enough.
        if ((edit_password.getText().toString().length() != 0) && edit_password_2.getText().toString().length() != 0) {
            if (!(edit_password_2.getText().toString().equals(edit_password.getText().toString()))) {
                edit_password.setBackground(getResources().getDrawable(R.drawable.error_drawable));
                edit_password_2.setBackground(getResources().getDrawable(R.drawable.error_drawable));
                account = false;
            } else if (edit_password.getText().toString().length() >= 6) {
                edit_password.setBackground(getResources().getDrawable(R.drawable.spn_drawable));
                edit_password_2.setBackground(getResources().getDrawable(R.drawable.spn_drawable));
            }
        }
        return account;
    }


    @Override
    public void showErrorFillFieldToast() {
        Toast.makeText(this, getResources().getString(R.string.fill_all_fields), Toast.LENGTH_LONG).show();
    }


    @Override
    public void postReqSinUpParams() {
        // Gender is sent as 1 when male is checked and 0 otherwise, so leaving both radios
        // unchecked also sends 0. Two positions are sent as empty strings. The country code is the
        // displayed text, plus sign included.
        ReqUserApi reqUserApi = new ReqUserApi(edit_name.getText().toString(),
                edit_family.getText().toString(),
                rdb_male.isChecked() ? 1 : 0,
                "",
                edit_email.getText().toString(),
                edit_mobile.getText().toString(),
                edit_password.getText().toString(),
                edit_password_2.getText().toString(),
                "",
                txt_country_code.getText().toString());

        mPresenter.signUp(reqUserApi);
    }


    @Override
    public void postLoginReqParams() {
        // The login identity is the country code text joined directly to the mobile number. For
        // example, "+44" and "7123456789" give "+447123456789", which Utils.createAuth pairs with
        // the password.
        String auth = Utils.createAuth(txt_country_code.getText().toString() + edit_mobile.getText().toString(), edit_password.getText().toString());
        mPresenter.newToken(auth);
    }


    private void openCountryCodeDialog(OnCountrySelectListener.FromListToMainView fromListToMainView) {
        // A new dialog fragment is built on every tap, carrying the listener that writes the
        // chosen code back into txt_country_code.
        mCountryCodeDialogFragment = new CountryCodeDialogFragment().setOnItemSelectListener(fromListToMainView);
        mCountryCodeDialogFragment.show(getFragmentManager(), "COUNTRY_CODE");
    }

    @Override
    public void goToHomeView(RspUserInfo userInfo) {
        // The welcome toast uses the name from the returned user info. This activity stays open
        // after starting CipActivity.
        Toast.makeText(RegisterView.this, userInfo.getItems().getName() + " عزیز به واران خوش آمدید!", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(RegisterView.this, CipActivity.class);
        startActivity(intent);
    }

    @Override
    public void showErrorLogin() {
        // One error toast serves the sign-up, token and user-info failures alike.
        Toast.makeText(this, getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
    }


}
