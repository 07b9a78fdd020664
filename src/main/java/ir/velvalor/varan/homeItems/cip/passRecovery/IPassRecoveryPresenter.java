/*
 * Presenter contract for password recovery: the button click, forwarding request data, and the
 * service's success and failure callbacks.
 */
package ir.velvalor.varan.homeItems.cip.passRecovery;

import ir.velvalor.varan.models.api.response.RspForgetPass;

public interface IPassRecoveryPresenter {
    void attachView(PassRecoveryView mView);
    void onClickBtnForgetPass();
    void getReqParams(String forgetParams);
    void getRspForgetPass(RspForgetPass body);
    void errorCallForgetPass();
}
