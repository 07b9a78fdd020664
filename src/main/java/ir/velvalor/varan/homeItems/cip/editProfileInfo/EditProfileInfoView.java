/*
 * Activity that shows the user's profile fields, lets them be edited and sends them back. onCreate
 * binds the widgets, wires the click handlers and asks the presenter to load the profile. The
 * presenter calls back setUserInfo to fill the form. On the edit button it runs checkField and, if
 * that passes, postReqParams to build the request. A progress dialog is shown while either call is
 * in flight and is closed from the presenter's callbacks.
 */
package ir.velvalor.varan.homeItems.cip.editProfileInfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import ir.velvalor.varan.homeItems.cip.profile.ProfileActivity;
import ir.velvalor.varan.models.api.request.ReqEditProfile;
import ir.velvalor.varan.models.api.response.RspUserInfo;
import ir.velvalor.varan.ui.buy.fragments.CountryCodeDialogFragment;
import ir.velvalor.varan.ui.buy.interfaces.OnCountrySelectListener;
import ir.velvalor.varan.utils.Utils;

public class EditProfileInfoView extends Activity implements IEditProfileInfoView {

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
    @BindView(R.id.txt_country_code)
    TextView txt_country_code;
    @BindView(R.id.edit_mobile)
    EditText edit_mobile;
    @BindView(R.id.btn_edit)
    Button btn_edit;
    @BindView(R.id.back_btn)
    ImageView back_btn;

    private IEditProfileInfoPresenter mPresenter;
    private ProgressDialog mProgressDialog;
    /**
     * Last loaded profile; postReqParams copies the address and factor code from it, so an edit
     * needs the load to have finished first.
     */
    private RspUserInfo mRspUserInfo;
    private CountryCodeDialogFragment mCountryCodeDialogFragment;
    /**
     * Holds the picked code with its leading plus sign.
     */
    private String mCountryCode;
    private ImageView mBackBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edit_profile_activity);
        // Binding must come before onClick, which sets listeners on the bound widgets.
        ButterKnife.bind(this);

        onClick();

        // The view is attached before onCreateView because that call shows the loading dialog
        // through it.
        mPresenter = App.get().getAppComponent().provideEditProfilePresenter();
        mPresenter.onAttachView(this);
        mPresenter.onCreateView();

    }

    private void onClick() {

        back_btn.setOnClickListener(v -> finish());

        // Keeps the two sex buttons opposite: checking male unchecks female, and unchecking male
        // checks female. Setting male to the state it already has inside its own listener fires no
        // new change, so this does not loop.
        rdb_male.setOnCheckedChangeListener((compoundButton, b) -> {

            if (b){

                rdb_male.setChecked(true);
                rdb_female.setChecked(false);

            }else {

                rdb_male.setChecked(false);
                rdb_female.setChecked(true);

            }

        });

        // The picked code is shown and stored with a leading plus, e.g. code 44 becomes "+44", and
        // the dialog is then closed through the fragment passed back.
        txt_country_code.setOnClickListener(v -> openCountryCodeDialog(((code, dialogFragment) -> {

            txt_country_code.setText("+" + code.getCode());
            mCountryCode = "+" + code.getCode();
            dialogFragment.dismiss();

        })));

        btn_edit.setOnClickListener(view -> mPresenter.onClickEditProfileBtn());

    }

    @Override
    public void showLoadingView() {

        // The dialog is created on first use and reused until hideLoadingView drops it.
        if (mProgressDialog == null) {

            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.receiving_data));

        }

        mProgressDialog.show();

    }

    @Override
    public void setUserInfo(RspUserInfo rspUserInfo) {

        this.mRspUserInfo = rspUserInfo;

        edit_name.setText(rspUserInfo.getItems().getName());
        edit_family.setText(rspUserInfo.getItems().getLastname());
        edit_email.setText(rspUserInfo.getItems().getEmail());
        edit_mobile.setText(rspUserInfo.getItems().getMobile());
        txt_country_code.setText(rspUserInfo.getItems().getMobile_code());

        // Sex 0 checks female and 1 checks male; any other value leaves both buttons as they were.
        switch (rspUserInfo.getItems().getSex()){
            case 0:
                rdb_male.setChecked(false);
                rdb_female.setChecked(true);
                break;
            case 1:
                rdb_male.setChecked(true);
                rdb_female.setChecked(false);
                break;
        }

    }

    @Override
    public void hideLoadingView() {

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            // Clearing the field makes the next showLoadingView build a fresh dialog.
            mProgressDialog = null;
        }

    }

    @Override
    public boolean checkField() {

        // Every field is checked even after one fails, so all invalid fields get the error
        // background at once, while valid ones are reset to the normal background.
        boolean validateResult = true;

        if (edit_name.getText().toString().equals("")) {

            edit_name.setBackground(getResources().getDrawable(R.drawable.error_drawable));
            validateResult = false;

        }else{

            edit_name.setBackground(getResources().getDrawable(R.drawable.spn_drawable));

        }
        if (edit_family.getText().toString().equals("")) {

            edit_family.setBackground(getResources().getDrawable(R.drawable.error_drawable));
            validateResult = false;

        }else{

            edit_family.setBackground(getResources().getDrawable(R.drawable.spn_drawable));

        }

        if (!Utils.isValidEmail(edit_email.getText().toString())) {

            edit_email.setBackground(getResources().getDrawable(R.drawable.error_drawable));
            validateResult = false;

        }else{

            edit_email.setBackground(getResources().getDrawable(R.drawable.spn_drawable));

        }

        // Only length is checked: "912345678" (9 characters) fails, while any 10 or more
        // characters pass.
        if (edit_mobile.getText().toString().length()<10) {

            edit_mobile.setBackground(getResources().getDrawable(R.drawable.error_drawable));
            validateResult = false;

        }else{

            edit_mobile.setBackground(getResources().getDrawable(R.drawable.spn_drawable));

        }

        return validateResult;
    }

    @Override
    public void showCheckFieldToast() {

        Toast.makeText(this,getResources().getString(R.string.fill_all_fields),Toast.LENGTH_LONG).show();

    }

    @Override
    public ReqEditProfile postReqParams() {

        // Sex is sent as 1 when male is checked and 0 otherwise, the same values setUserInfo
        // reads. The country code is taken from the label text, which holds either the loaded
        // value or the picked "+code".
        return new ReqEditProfile(
                edit_name.getText().toString(),
                edit_family.getText().toString(),
                rdb_male.isChecked()?1:0,
                "",
                edit_email.getText().toString(),
                edit_mobile.getText().toString(),
                mRspUserInfo.getItems().getAddress(),
                txt_country_code.getText().toString(),
                mRspUserInfo.getItems().getFactor_code()
        );

    }

    @Override
    public void showSuccessView() {

        Toast.makeText(this,getResources().getString(R.string.edit_profile_successfully),Toast.LENGTH_LONG).show();

    }

    @Override
    public void showErrorView() {

        Toast.makeText(this,getResources().getString(R.string.edit_profile_not_successfully),Toast.LENGTH_LONG).show();

    }

    @Override
    public void goToProfileView() {

        startActivity(new Intent(this, ProfileActivity.class));
        // Finishing takes this screen off the back stack once the profile screen starts.
        finish();

    }

    /**
     * Method for open country codes dialog
     *
     * @param listener listener for selected item
     */
    private void openCountryCodeDialog(OnCountrySelectListener.FromListToMainView listener) {

        // A new dialog is made on every tap; the listener receives both the chosen code and the
        // dialog itself.
        mCountryCodeDialogFragment = new CountryCodeDialogFragment().setOnItemSelectListener(listener);
        mCountryCodeDialogFragment.show(getFragmentManager(), "COUNTRY_CODE");

    }

}
