package ir.velvalor.varan.homeItems.cip.login;

import ir.velvalor.varan.models.api.response.RspUserInfo;

/**
 * Presenter layer of the classic MVP archicture presenter section
 * we have to use this functions in the presenter for communicate with other layer in login section
 */
public interface ILoginPresenter {
    void createView();
    void attachView(LoginView mView);
    void onClickLoginBtn();

    void newToken(String auth);
    void getToken(String token);

    void getUserInfo(RspUserInfo userInfoResponse);
    void errorGetNewToken();

    void errorPostUserInfo();

    void destroy();
}
