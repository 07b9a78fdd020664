/*
 * Connects PassRecoveryView and the model. A click validates the input, shows the loading dialog
 * and asks the view for the request string. That string returns through getReqParams and goes to
 * the model. The model answers on the main thread with getRspForgetPass or errorCallForgetPass, so
 * attachView must run before any click.
 */
package ir.velvalor.varan.homeItems.cip.passRecovery;

import ir.velvalor.varan.models.api.response.RspForgetPass;

public class PassRecoveryPresenter implements IPassRecoveryPresenter {

    private PassRecoveryView mView;
    private final IPassRecoveryModel mModel;

    public PassRecoveryPresenter(IPassRecoveryModel model) {
        mModel = model;
        mModel.attachPresenter(this);
    }

    @Override
    public void attachView(PassRecoveryView view) {
        mView = view;
    }

    @Override
    public void onClickBtnForgetPass() {

        if(mView.checkField()){
            mView.showLoading();
            mView.postReqParams();
        }else
            mView.showCheckFieldToast();
    }

    @Override
    public void getReqParams(String reqParams) {

        mModel.callForgetPassService(reqParams);
    }

    @Override
    public void getRspForgetPass(RspForgetPass body) {

        mView.hideLoading();
        mView.showSuccesMessage();
        mView.goToHomeView();
    }

    @Override
    public void errorCallForgetPass() {
        // On failure only the dialog closes, and the user stays on the screen with the entered
        // number and no message.
        mView.hideLoading();
    }
}
