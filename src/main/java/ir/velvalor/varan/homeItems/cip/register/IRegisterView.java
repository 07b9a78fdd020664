/*
 * Contract for the registration screen: field validation, a loading dialog, error toasts, and
 * hooks that build the sign-up and login requests.
 */
package ir.velvalor.varan.homeItems.cip.register;

import ir.velvalor.varan.models.api.response.RspUserInfo;

public interface IRegisterView {
    void showLoadingView();

    void hideLoadingView();

    boolean checkField();

    void showErrorFillFieldToast();

    void postReqSinUpParams();

    void postLoginReqParams();

    void goToHomeView(RspUserInfo userInfo);

    void showErrorLogin();
}
