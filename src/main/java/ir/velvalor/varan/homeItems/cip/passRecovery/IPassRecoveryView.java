/*
 * Screen operations the password recovery presenter drives: input check, request data, loading
 * dialog, messages and navigation.
 */
package ir.velvalor.varan.homeItems.cip.passRecovery;

public interface IPassRecoveryView {
    boolean checkField();
    void postReqParams();
    void showLoading();
    void showCheckFieldToast();
    void hideLoading();
    void showSuccesMessage();
    void goToHomeView();
}
