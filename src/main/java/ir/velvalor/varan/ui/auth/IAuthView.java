package ir.velvalor.varan.ui.auth;

import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.response.RspUserInfo;

/**
 * Callbacks for the auth screen itself: the signed-in user's info, or why it could not be read.
 */
public interface IAuthView extends IBaseView {

    void onUserInfoReceived(RspUserInfo userInfo);

    void onError(Throwable throwable);
}
