package ir.velvalor.varan.homeItems.cip.login;

import ir.velvalor.varan.models.api.response.RspUserInfo;

/**
 * Model layer of the classic MVP archicture model section
 * we have take this functions to communicate with database
 */
public interface ILoginModel {
    void attachPresenter(LoginPresenter mPresenter);
    void newToken(String auth);
    void postUserInfo(String token);
    void saveUserInfo(RspUserInfo userInfoResponse);
    void destroy();
}
