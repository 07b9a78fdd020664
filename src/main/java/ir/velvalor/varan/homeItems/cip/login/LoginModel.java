/*
 * Runs the two network steps of login through RxJava: it trades an auth string for a token, then
 * fetches the user's info with that token. Each request runs on the io scheduler and reports back
 * on the Android main thread. Results are saved in Prefs and passed to the attached presenter,
 * which starts the next step. Every subscription is held in one CompositeDisposable, which destroy
 * clears. attachPresenter must run before any request, because both success and error callbacks
 * call mPresenter.
 */
package ir.velvalor.varan.homeItems.cip.login;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.models.api.response.RspUserInfo;

public class LoginModel implements ILoginModel {

    private LoginPresenter mPresenter;
    private VelvalorApi mVelvalorApi;
    private Prefs mPrefs;
    /**
     * Holds every in-flight request so destroy can cancel them together.
     */
    private CompositeDisposable disposable;

    public LoginModel(VelvalorApi mVelvalorApi, Prefs mPrefs) {
        this.mVelvalorApi = mVelvalorApi;
        this.mPrefs = mPrefs;
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void attachPresenter(LoginPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }


    @Override
    public void newToken(String auth){

        // On success the auth, the token and the logged-in flag are stored before the presenter is
        // told; on failure only errorGetNewToken is called. The completion and subscribe handlers
        // do nothing.
        disposable.add(
                this.mVelvalorApi.authenticate(auth, "https://login-service.example")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                tokenResponse -> {
                                    mPrefs.saveAuth(auth);
                                    mPrefs.saveToken(tokenResponse.toString());
                                    mPrefs.setLoggedIn(true);
                                    mPresenter.getToken(mPrefs.getToken());
                                },
                                throwable -> mPresenter.errorGetNewToken()
                                , () -> {},
                                disposable1 -> { }
                        ));

    }

    @Override
    public void postUserInfo(String token){
        disposable.add(
                mVelvalorApi.getUserInfo(token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(userInfoResponse -> {
                            // The presenter's getUserInfo then calls saveUserInfo, which writes
                            // the same object to Prefs again.
                            mPrefs.setUserInfo(userInfoResponse);
                            mPresenter.getUserInfo(userInfoResponse);
                        }, throwable -> {
                                    throwable.printStackTrace();
                                    mPresenter.errorPostUserInfo();
                                }
                                , () -> {},
                                disposable1 -> {}
                        ));
    }

    @Override
    public void saveUserInfo(RspUserInfo userInfoResponse) {
        mPrefs.setUserInfo(userInfoResponse);
    }

    @Override
    public void destroy() {
        // clear disposes pending requests, so their callbacks no longer reach the presenter, and
        // the container stays usable afterwards.
        disposable.clear();
    }
}
