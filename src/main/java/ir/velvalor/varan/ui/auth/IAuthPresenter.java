package ir.velvalor.varan.ui.auth;

import ir.velvalor.varan.base.IBasePresenter;
import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.request.ReqUserApi;

/**
 * Presenter for sign in and sign up; views attach through attachView (sign-in, sign-up, activity).
 */
public interface IAuthPresenter extends IBasePresenter {

    /**
     * Gets a token for the given auth value and hands it to view.onTokenReceived.
     */
    void authenticate(IBaseView view, String auth);

    void getUserInfo(String token);

    void signUp(ReqUserApi request, String token);

    /**
     * Fresh token for retrying a sign-up whose token had expired.
     */
    void newSignUpToken(String auth);
}
