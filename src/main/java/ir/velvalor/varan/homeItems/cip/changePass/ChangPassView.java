/*
 * Activity where the user changes their password by typing the old password and the new one twice.
 * onCreate binds the widgets, gets the presenter from the app component, attaches itself and only
 * then sets click listeners. A tap on the change button goes to the presenter, which calls
 * checkField; if that passes, the presenter calls showLoadingView and getReqParams, and the
 * request built there goes back through postReqParams. Results come back as toasts, and success
 * also starts CipActivity.
 */
package ir.velvalor.varan.homeItems.cip.changePass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.homeItems.cip.CipActivity;
import ir.velvalor.varan.models.api.request.ReqChangePass;

public class ChangPassView extends Activity implements IChangePass.PresenterToView {

    @BindView(R.id.edit_old_pass)
    EditText edit_old_pass;
    @BindView(R.id.edit_new_password)
    EditText edit_new_password;
    @BindView(R.id.edit_re_new_password)
    EditText edit_re_new_password;
    @BindView(R.id.back_btn)
    ImageView back_btn;
    @BindView(R.id.btn_change_pass)
    Button btn_change_pass;

    private ProgressDialog mProgressDialog;
    private IChangePass.ViewToPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_pass_view);

        // Must run before onClick, because the listeners are set on fields that are null until
        // binding fills them.
        ButterKnife.bind(this);
        mPresenter = App.get().getAppComponent().provideChangePassPresenter();
        // The view is attached before any click can happen, because every presenter path calls
        // back into mView.
        mPresenter.onAttachView(this);
        mPresenter.onCreateView();

        onClick();
    }

    private void onClick() {
        back_btn.setOnClickListener(view -> finish());
        btn_change_pass.setOnClickListener(view -> mPresenter.onClickChangePassBtn());
    }

    @Override
    public void showLoadingView() {
        // The dialog is created lazily; hideLoadingView nulls it, so the next show builds a new
        // one.
        if(mProgressDialog == null){
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.receiving_data));//show a message
        }
        mProgressDialog.show();
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideLoadingView() {
        // If the dialog exists but is not showing, nothing happens and the instance is kept for
        // reuse.
        if (mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
            mProgressDialog = null ;
        }
    }

    @Override
    public boolean checkField() {
        // All three fields must be non-empty and the two new entries must match; "abc" and "abc"
        // pass, while "abc" and "abd" fail. The old password is never compared with the new one.
        return !edit_old_pass.getText().toString().equals("") && !edit_new_password.getText().toString().equals("") && !edit_re_new_password.getText().toString().equals("") && edit_new_password.getText().toString().equals(edit_re_new_password.getText().toString());
    }

    @Override
    public void getReqParams() {
        // The repeated password is sent as well. The presenter keeps this object and later reads
        // the password from it to rebuild the saved auth.
        ReqChangePass reqChangePass = new ReqChangePass(edit_old_pass.getText().toString(), edit_new_password.getText().toString(), edit_re_new_password.getText().toString());
        mPresenter.postReqParams(reqChangePass);
    }

    @Override
    public void showFillAllFieldError() {
        // The same toast covers both an empty field and mismatched new passwords, because
        // checkField returns a single boolean.
        Toast.makeText(this, getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSuccessView() {
        Toast.makeText(this, getResources().getString(R.string.change_pass_successfuly), Toast.LENGTH_LONG).show();

    }

    @Override
    public void goToHomeView() {
        // No flags are set and this activity is not finished, so it stays under CipActivity in the
        // task.
        startActivity(new Intent(this, CipActivity.class));
    }

    @Override
    public void showErrorView() {
        Toast.makeText(this, getResources().getString(R.string.change_pass_not_successfuly), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showResultMessage() {

    }
}
