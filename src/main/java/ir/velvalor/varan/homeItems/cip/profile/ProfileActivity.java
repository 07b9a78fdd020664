/*
 * Shows the signed-in user's account: credit, name, email, mobile number and sex. onCreate binds
 * the views, gets a presenter from the app component, attaches itself and calls onCreateView. That
 * call shows the loading dialog and starts the data requests, whose results come back through
 * setCredit and setUserInfo. Each button only reports to the presenter, which calls back a goTo
 * method that opens the target screen and finishes this one.
 */
package ir.velvalor.varan.homeItems.cip.profile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.cip.changePass.ChangPassView;
import ir.velvalor.varan.homeItems.cip.editProfileInfo.EditProfileInfoView;
import ir.velvalor.varan.homeItems.cip.increaseCredit.IncCreditView;
import ir.velvalor.varan.models.api.response.RspCredit;
import ir.velvalor.varan.models.api.response.RspUserInfo;

public class ProfileActivity extends Activity implements IProfile.PresenterToView {

    /**
     * Created lazily by showLoadingView and discarded by hideLoadingView, so each load gets a new
     * dialog.
     */
    private ProgressDialog mProgressDialog;
    private IProfile.ViewToPresenter mPresenter;

    @BindView(R.id.inner_toolbar_page_title)
    TextView mPageTitle;

    @BindView(R.id.txt_acc_credit)
    TextView txt_acc_credit;

    @BindView(R.id.txt_email)
    TextView txt_email;

    @BindView(R.id.txt_mobile)
    TextView txt_mobile;

    @BindView(R.id.txt_sex)
    TextView txt_sex;

    @BindView(R.id.txt_profile)
    TextView txt_profile;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        ButterKnife.bind(this);

        // The view must be attached before onCreateView, because the presenter immediately calls
        // showLoadingView on it.
        mPresenter = App.get().getAppComponent().provideProfilePresenter();
        mPresenter.onAttachView(this);
        mPresenter.onCreateView();

        // The requests deliver their results later on the main thread, so the title is set before
        // any data arrives.
        setPageTitle();
    }

    @OnClick(R.id.inner_toolbar_pre_page)
    public void onClockBack() {
        finish();
    }

    @OnClick(R.id.btn_change_pass)
    public void onClickChangePass() {
        mPresenter.onClickChangePassBtn();
    }


    @OnClick(R.id.inc_amount_btn)
    public void onClickIncAmount() {
        mPresenter.onClickIncAmount();
    }

    @OnClick(R.id.txt_edit_profile)
    public void onClickEditProfile() {
        mPresenter.onClickEditProfile();
    }


    private void setPageTitle() {
        String pageTitle = getResources().getString(R.string.user_account);
        mPageTitle.setText(pageTitle);
    }


    @Override
    public void showLoadingView() {

        // An existing dialog that was never hidden is reused instead of creating a second one.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.receiving_data));
        }

        mProgressDialog.show();
    }


    @Override
    public void hideLoadingView() {
        // Only a showing dialog is dismissed and cleared; calling this twice, or before show, does
        // nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }


    @Override
    public void goToChangePassView() {
        startActivity(new Intent(this, ChangPassView.class));
        // Finishing takes this screen off the back stack, so pressing back on the new screen does
        // not return here.
        finish();
    }

    @Override
    public void goToIncAmount() {
        startActivity(new Intent(this, IncCreditView.class));
        finish();
    }

    @Override
    public void goToEditProfileView() {
        startActivity(new Intent(this, EditProfileInfoView.class));
        finish();
    }

    @Override
    public void setCredit(RspCredit rspCredit) {
        // On an unsuccessful response the credit text keeps its previous value.
        if (rspCredit.isSuccess()) {
            // The amount becomes text followed by a space and a fixed currency word; an amount of
            // 5000 gives "5000 " plus that word.
            String credit = String.valueOf(rspCredit.getAmount()) + " ریال";
            txt_acc_credit.setText(credit);
        }
    }

    @Override
    public void setUserInfo(RspUserInfo rspUserInfo) {

        // Every field is read from getItems(), which must return a non-null value.
        String name = rspUserInfo.getItems().getName() + " " + rspUserInfo.getItems().getLastname();
        txt_profile.setText(name);
        txt_email.setText(rspUserInfo.getItems().getEmail());

        // Code and number are joined with no separator, so code "98" and number "1234567" give
        // "981234567".
        String mobile = rspUserInfo.getItems().getMobile_code() + rspUserInfo.getItems().getMobile();
        txt_mobile.setText(mobile);

        // gender
        int gender = rspUserInfo.getItems().getSex();
        // Sex values 0 and 1 each set a fixed Persian label; any other value leaves the text
        // unchanged.
        switch (gender) {
            case 0:
                txt_sex.setText("خانم");
                break;
            case 1:
                txt_sex.setText("آقا");
                break;
        }
    }
}
