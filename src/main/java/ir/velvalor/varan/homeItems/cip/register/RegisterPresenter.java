/*
 * Sits between RegisterView and the model and sequences registration. A validated join tap leads
 * to sign-up; on HTTP success the view builds a login token request; user info follows, then
 * navigation home. Every failure path hides the loading dialog and shows the login error toast.
 */
package ir.velvalor.varan.homeItems.cip.register;

import ir.velvalor.varan.models.api.request.ReqUserApi;
import ir.velvalor.varan.models.api.response.RspSignUp;
import ir.velvalor.varan.models.api.response.RspUserInfo;

import retrofit2.Response;

public class RegisterPresenter implements IRegisterPresenter {
    private RegisterView mView;
    private IRegisterModel mModel;


    /**
     * The presenter registers itself with the model here, but mView is set only by attachView.
     * That call must happen before any view event or model callback uses mView.
     */
    public RegisterPresenter(IRegisterModel model) {
        mModel = model;
        mModel.attachPresenter(this);
    }


    @Override
    public void attachView(RegisterView view) {
        mView = view;
    }

    @Override
    public void onClickJoinBtn() {
        if (mView.checkField()) {
            mView.showLoadingView();
            mView.postReqSinUpParams();
        } else {
            mView.showErrorFillFieldToast();
        }
    }


    @Override
    public void signUp(ReqUserApi reqUserApi) {
        mModel.signUp(reqUserApi);
    }

    @Override
    public void getSignUpRsp(Response<RspSignUp> signUp) {
        // A non-successful sign-up response ends the flow here. On success, the view builds the
        // auth string from the entered phone number and password, so login reuses the same
        // credentials.
        if (signUp.isSuccessful()) {
            mView.postLoginReqParams();
        } else {
            mView.hideLoadingView();
            mView.showErrorLogin();
        }
    }


    @Override
    public void newToken(String auth) {
        mModel.newToken(auth);
    }

    @Override
    public void getToken(String token) {
        mModel.postUserInfo(token);
    }

    @Override
    public void getUserInfo(RspUserInfo userInfo) {
        mModel.saveUserInfo(userInfo);
        mView.hideLoadingView();
        mView.goToHomeView(userInfo);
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
    public void createView() {

    }


}
