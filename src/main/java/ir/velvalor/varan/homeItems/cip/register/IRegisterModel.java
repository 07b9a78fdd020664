/*
 * Contract for the registration data layer: sign-up, token and user-info calls, each reporting its
 * result back to the attached RegisterPresenter.
 */
package ir.velvalor.varan.homeItems.cip.register;

import ir.velvalor.varan.models.api.request.ReqUserApi;
import ir.velvalor.varan.models.api.response.RspUserInfo;

public interface IRegisterModel {
    void attachPresenter(RegisterPresenter presenter);

    void signUp(ReqUserApi reqUserApi);

    void newToken(String auth);

    void postUserInfo(String token);

    void saveUserInfo(RspUserInfo userInfo);
}
