/*
 * Contract for the registration presenter, which takes view events and model callbacks in a fixed
 * sequence: sign-up response, then token, then user info. The token and user-info steps each have
 * their own error callback.
 */
package ir.velvalor.varan.homeItems.cip.register;

import ir.velvalor.varan.models.api.request.ReqUserApi;
import ir.velvalor.varan.models.api.response.RspSignUp;
import ir.velvalor.varan.models.api.response.RspUserInfo;

import retrofit2.Response;

public interface IRegisterPresenter {
    void attachView(RegisterView view);

    void onClickJoinBtn();

    void signUp(ReqUserApi reqUserApi);

    void getSignUpRsp(Response<RspSignUp> signUp);

    void newToken(String auth);

    void getToken(String token);

    void getUserInfo(RspUserInfo userInfo);

    void errorGetNewToken();

    void errorPostUserInfo();

    void createView();
}
