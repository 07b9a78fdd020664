/*
 * Activity where the user enters a mobile number, can pick a country code from a dialog, and
 * requests password recovery. onCreate binds views, gets the presenter from the app component and
 * attaches itself before wiring clicks. The presenter then calls back for validation, the request
 * string, the loading dialog, toasts and navigation to CipActivity.
 */
package ir.velvalor.varan.homeItems.cip.passRecovery;

import android.app.Activity;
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

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.cip.CipActivity;
import ir.velvalor.varan.ui.buy.fragments.CountryCodeDialogFragment;
import ir.velvalor.varan.ui.buy.interfaces.OnCountrySelectListener;

public class PassRecoveryView extends Activity implements IPassRecoveryView {

    @BindView(R.id.edit_mobile)
    EditText edit_mobile;
    @BindView(R.id.btn_forget_pass)
    Button btn_forget_pass;
    @BindView(R.id.txt_country_code)
    TextView txt_country_code;

    /**
     * Found with findViewById in initView rather than bound, so initView must run before
     * setOnClick.
     */
    private ImageView mBackBtn;
    private IPassRecoveryPresenter mPresenter;
    private ProgressDialog mProgressDialog;
    private CountryCodeDialogFragment mCountryCodeDialogFragment;

    /**
     * Prefix placed before the number in the request; replaced when a code is picked from the
     * dialog.
     */
    private String mCountryCode = "+98";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pass_recovery_activity);

        ButterKnife.bind(this);
        mPresenter = App.get().getAppComponent().providePassRecoveryPresenter();
        mPresenter.attachView(this);
        initView();
        setOnClick();
    }

    private void setOnClick() {

        mBackBtn.setOnClickListener(v-> finish());
        btn_forget_pass.setOnClickListener(v-> mPresenter.onClickBtnForgetPass());
        txt_country_code.setOnClickListener((v)->{
            // The selection callback updates the label and the stored code, then closes the
            // fragment it was handed.
            openCountryCodeDialog((item, fragment) -> {

                txt_country_code.setText("+"+item.getCode());
                mCountryCode = "+" + item.getCode();
                fragment.dismiss();
            });

        });
    }

    private void initView(){

        mBackBtn  = (ImageView)findViewById(R.id.back_btn);
    }

    @Override
    public boolean checkField() {
        // Only the length is checked: a 10-character entry passes, while 9 or 11 characters show
        // the error toast.
        if (edit_mobile.getText().toString().length()==10){
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void showLoading() {

        // Created lazily and reused; hideLoading sets it to null, so the next call builds a new
        // dialog.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.receiving_data));
        }
        mProgressDialog.show();
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void postReqParams() {

        // The prefix is joined directly to the digits, e.g. "+98" plus 10 digits gives a
        // 13-character string.
        mPresenter.getReqParams(mCountryCode+edit_mobile.getText().toString());
    }

    @Override
    public void showCheckFieldToast() {

        Toast.makeText(PassRecoveryView.this,getResources().getString(R.string.error_login),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideLoading() {
        // Guarded so a call when no dialog is showing does nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void showSuccesMessage() {

        Toast.makeText(PassRecoveryView.this,
                R.string.new_pass_send_for_you,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void goToHomeView() {

        // Opens CipActivity without finishing this activity, so it stays on the back stack.
        startActivity(new Intent(PassRecoveryView.this, CipActivity.class));
    }

    private void openCountryCodeDialog(OnCountrySelectListener.FromListToMainView fromListToMainView) {
        // A new fragment is created on every tap and shown under the tag COUNTRY_CODE.
        mCountryCodeDialogFragment = new CountryCodeDialogFragment().setOnItemSelectListener(fromListToMainView);
        mCountryCodeDialogFragment.show(getFragmentManager(), "COUNTRY_CODE");
    }
}
