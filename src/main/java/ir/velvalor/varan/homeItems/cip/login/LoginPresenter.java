/*
 * Coordinates login between view and model. A click is checked through the view, then the model's
 * token request is chained into the user-info request. Every success or failure hides the loading
 * dialog before the view shows the result. The constructor registers itself with the model so
 * callbacks land here; attachView must run before any click.
 */
package ir.velvalor.varan.homeItems.cip.login;

import ir.velvalor.varan.models.api.response.RspUserInfo;

public class LoginPresenter implements ILoginPresenter  {
    private LoginView mView;
    private ILoginModel mModel;

    public LoginPresenter(ILoginModel mModel) {
        this.mModel = mModel;
        mModel.attachPresenter(this);
    }

    @Override
    public void attachView(LoginView mView) {
        this.mView = mView;
    }

    @Override
    public void createView() {

    }

    @Override
    public void onClickLoginBtn() {
        // If validation fails, no request starts and no loading dialog appears.
        if (mView.checkField()) {
            mView.showLoadingView();
            mView.postLoginReqParams();
        } else {
            mView.showErrorFillFieldToast();
        }
    }

    @Override
    public void newToken(String auth) {
        mModel.newToken(auth);
    }

    @Override
    public void getToken(String token) {
        // Model callback after a token is saved; starts the second step, the user-info request.
        mModel.postUserInfo(token);
    }

    @Override
    public void getUserInfo(RspUserInfo userInfoResponse) {
        mModel.saveUserInfo(userInfoResponse);

        mView.hideLoadingView();
        mView.goToHomeView(userInfoResponse);
    }

    @Override
    public void errorGetNewToken() {
        mView.hideLoadingView();
        mView.showErrorLogin();
    }

    @Override
    public void errorPostUserInfo() {
        mView.hideLoadingView();
        mView.showErrorLogin();
    }

    @Override
    public void destroy() {
        // Model requests are cleared first, then the view reference is dropped.
        mModel.destroy();
        mView = null;
    }

}
