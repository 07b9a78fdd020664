/*
 * Drives the credit top-up flow. A button click is checked by the view, and then the model sends
 * the amount. A successful reply starts the bank-sign request and saves the session id. The sign
 * reply then closes the loading dialog and opens the bank portal. The constructor registers this
 * presenter with the model. attachView must run before any click or model callback, because both
 * use mView. createView, getUserInfo and the subscribe and complete callbacks have empty
 * bodies.
 */
package ir.velvalor.varan.homeItems.cip.increaseCredit;

import ir.velvalor.varan.models.api.response.RspBankSign;
import ir.velvalor.varan.models.api.response.RspIncCredit;
import ir.velvalor.varan.models.api.response.RspUserInfo;

public class IncCreditPresenter implements ICreaditPresenter {
    private final ICreditModel mModel;
    private IncCreditView mView;

    public IncCreditPresenter(ICreditModel model) {
        mModel = model;
        mModel.attachPresenter(this);
    }

    @Override
    public void attachView(IncCreditView mView) {
        this.mView = mView;
    }

    @Override
    public void createView() {

    }

    @Override
    public void getUserInfo(RspUserInfo body) {

    }

    @Override
    public void onClickIncCreditBtn() {
        // The view decides whether the input is valid. The loading dialog is shown before the
        // request and stays up through the bank-sign reply.
        if (mView.checkField()) {
            mView.showLoadingView();
            mModel.callCreditService(mView.getReqParams());
        } else
            mView.showErrorFillFieldToast();
    }

    @Override
    public void getRspIncCredit(RspIncCredit body) {
        // callSignBank only starts an asynchronous call, so the session id is saved at once while
        // that reply is still pending on the main thread.
        if (body.getSuccess()) {
            mModel.callSignBank(body);
            mModel.saveSessionId(body.getSessionId());
        } else {
            mView.hideLoadingView();
            mView.showErrorIncCreditView();
        }
    }

    @Override
    public void getRspBankSign(RspBankSign body, String token) {
        // Closes the dialog opened at the click before the screen leaves.
        mView.hideLoadingView();
        mView.goToBankPortal(body, token);
    }

    @Override
    public void onPostSubscribe() {

    }

    @Override
    public void onPostComplete() {

    }

    @Override
    public void onPostError(Throwable e) {
        mView.hideLoadingView();
        mView.showErrorIncCreditView();
    }

    @Override
    public void onErrorSign(Throwable e) {
        mView.hideLoadingView();
        mView.showErrorIncCreditView();
    }

    @Override
    public void onCompleteSign() {

    }

    @Override
    public void onSubscribeSign() {

    }
}
