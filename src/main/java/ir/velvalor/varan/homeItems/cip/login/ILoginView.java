package ir.velvalor.varan.homeItems.cip.login;

import ir.velvalor.varan.models.api.response.RspUserInfo;

/**
 * View layer of the classic MVP archicture view section
 * we have to use these functions in the view for send data from presenter to the view
 */
public interface ILoginView {
    void showLoadingView();
    void hideLoadingView();
    boolean checkField();
    void showErrorFillFieldToast();
    void postLoginReqParams();
    void goToHomeView(RspUserInfo userInfoResponse);
    void showErrorLogin();
}
