/*
 * Coordinates the password change between ChangPassView and the model. The constructor registers
 * this presenter with the model, and the view attaches itself later, before any click. A valid
 * form leads to the change request. A successful response saves the new auth and refreshes the
 * token, while a failed response shows an error. mReqChangPass keeps the last request so the
 * success path can read its password.
 */
package ir.velvalor.varan.homeItems.cip.changePass;

import ir.velvalor.varan.models.api.request.ReqChangePass;
import ir.velvalor.varan.models.api.response.RspChangePass;

public class ChangePassPresenter implements IChangePass.ViewToPresenter, IChangePass.ModelToPresenter {
    private final IChangePass.PresenterToModel mModel;
    private ChangPassView mView;
    private ReqChangePass mReqChangPass;

    public ChangePassPresenter(IChangePass.PresenterToModel model) {
        this.mModel = model;
        // Registering at construction gives the model a callback target before any request can
        // start.
        mModel.onAttachPresenter(this);
    }

    @Override
    public void onAttachView(ChangPassView view) {
        this.mView = view;
    }

    @Override
    public void onClickChangePassBtn() {
        if(mView.checkField()){
            mView.showLoadingView();
            mView.getReqParams();
        } else {
            mView.showFillAllFieldError();
        }
    }

    @Override
    public void postReqParams(ReqChangePass reqChangePass) {
        // Kept because the response handler needs the password that was submitted, and the
        // response is not used for it.
        mReqChangPass = reqChangePass;
        mModel.callChangePass(reqChangePass);
    }

    @Override
    public void getRspChangePass(RspChangePass rspChangePass) {
        // The loading dialog closes before the token refresh starts, so no dialog is shown during
        // that second call.
        mView.hideLoadingView();
        if(rspChangePass.getSuccess()){
            // The auth must be saved before getNewToken, because the token request reads the auth
            // from prefs.
            mModel.saveNewAuth(mReqChangPass.getPassword());
            mModel.getNewToken();
        } else {
            mView.showErrorView();
        }
    }

    @Override
    public void errorChangePass() {
        mView.hideLoadingView();
        mView.showErrorView();
    }

    @Override
    public void getToken(String token) {
        // Success is shown only once the new token request ends (here or in errorGetNewToken),
        // not when the password change itself succeeds.
        mView.showSuccessView();
        mView.goToHomeView();
    }

    @Override
    public void errorGetNewToken() {
        // The password is already changed and the new auth saved; the current token stays valid.
        mView.showSuccessView();
        mView.goToHomeView();
    }

    @Override
    public void onCreateView() {

    }
}
