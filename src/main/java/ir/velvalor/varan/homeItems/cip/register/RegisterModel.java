/*
 * Runs the registration network calls with RxJava and hands each result to the attached presenter.
 * Each call subscribes on the IO scheduler and delivers its result on the Android main thread. The
 * chain is signUp, then newToken, then postUserInfo, and the presenter triggers each next step.
 * Auth, token and user info are persisted through Prefs along the way, and every subscription goes
 * into one CompositeDisposable. attachPresenter must run before any call, because every callback
 * reaches the presenter through mPresenter.
 */
package ir.velvalor.varan.homeItems.cip.register;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.models.api.request.ReqUserApi;
import ir.velvalor.varan.models.api.response.RspUserInfo;

public class RegisterModel implements IRegisterModel {

    private RegisterPresenter mPresenter;
    private VelvalorApi mVelvalorApi;
    private Prefs mPrefs;
    private CompositeDisposable disposable;


    public RegisterModel(VelvalorApi velvalorApi, Prefs prefs) {
        mVelvalorApi = velvalorApi;
        mPrefs = prefs;
        disposable = new CompositeDisposable();
    }

    @Override
    public void attachPresenter(RegisterPresenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void signUp(ReqUserApi reqUserApi) {
        // The token stored in Prefs is sent with the sign-up request. The presenter gets the whole
        // Retrofit Response, so HTTP error codes arrive in onNext and are judged there. Only
        // transport failures reach the error handler, which ends the flow with the login error.
        disposable.add(mVelvalorApi.signUp(reqUserApi, mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> mPresenter.getSignUpRsp(response),
                        e -> {
                            e.printStackTrace();
                            mPresenter.errorGetNewToken();
                        },
                        () -> {
                        },
                        disposable -> {
                        }));
    }

    @Override
    public void newToken(String auth) {
        disposable.add(mVelvalorApi.authenticate(auth, "https://app.example")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> {
                            // Auth, token and the logged-in flag are saved before the presenter is
                            // called, so getToken receives the token read back from Prefs rather
                            // than the response object itself.
                            mPrefs.saveAuth(auth);
                            mPrefs.saveToken(token.toString());
                            mPrefs.setLoggedIn(true);
                            mPresenter.getToken(mPrefs.getToken());
                        },

                        e -> {
                            mPresenter.errorGetNewToken();
                        },
                        () -> {
                        },
                        disposable -> {
                        }));
    }


    @Override
    public void postUserInfo(String token) {
        disposable.add(mVelvalorApi.getUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                            // The user info is stored here, and the presenter's getUserInfo stores
                            // it again through saveUserInfo before navigating.
                            mPrefs.setUserInfo(userInfo);
                            mPresenter.getUserInfo(userInfo);
                        },
                        e -> {
                            e.printStackTrace();
                            mPresenter.errorPostUserInfo();
                        },
                        () -> {
                        },
                        disposable -> {
                        }));
    }


    @Override
    public void saveUserInfo(RspUserInfo userInfo) {
        mPrefs.setUserInfo(userInfo);
    }
}
