/*
 * Contract for the model that sends a forgot-password request and reports back to its presenter.
 */
package ir.velvalor.varan.homeItems.cip.passRecovery;

public interface IPassRecoveryModel {
    void attachPresenter(PassRecoveryPresenter mPresenter);
    void callForgetPassService(String postData);
}
