/*
 * Does the network and storage work for a password change. It calls the change-password API with
 * the stored user id and token. After a success, it stores a new auth value made from the saved
 * phone identity and the new password, then uses that auth to request a fresh token. Both requests
 * are subscribed on the io scheduler, deliver on the Android main thread, and are held in one
 * CompositeDisposable. The presenter must already be attached, which ChangePassPresenter's
 * constructor does, because every result is passed to mPresenter.
 */
package ir.velvalor.varan.homeItems.cip.changePass;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.models.api.request.ReqChangePass;
import ir.velvalor.varan.utils.Utils;

public class ChangePassModel implements IChangePass.PresenterToModel {
    private final VelvalorApi mVelvalorApi;
    private final Prefs mPrefs;
    private final VelvalorDao mVelvalorDao;
    private ChangePassPresenter mPresenter;
    private CompositeDisposable disposable;

    public ChangePassModel(VelvalorApi velvalorApi, Prefs prefs, VelvalorDao velvalorDao) {
        this.mVelvalorApi = velvalorApi;
        this.mPrefs = prefs;
        this.mVelvalorDao = velvalorDao;
        disposable = new CompositeDisposable();
    }

    @Override
    public void onAttachPresenter(ChangePassPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void callChangePass(ReqChangePass reqChangePass) {
        // Both the success result and any error are handed to the presenter on the main thread;
        // the completion and subscription callbacks do nothing.
        disposable.add(mVelvalorApi.changePass(mPrefs.getUserId(), reqChangePass, mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspChangePass -> mPresenter.getRspChangePass(rspChangePass),
                        throwable -> mPresenter.errorChangePass(),
                        () -> {},
                        disposable1 -> {}));
    }

    @Override
    public void saveNewAuth(String password) {
        // The identity is the stored country code followed directly by the mobile number, with no
        // separator.
        String auth = Utils.createAuth(mPrefs.getCountryCode()+mPrefs.getMobile(), password);
        mPrefs.saveAuth(auth);
    }

    @Override
    public void getNewToken() {
        // Reads the auth back from prefs, so saveNewAuth must run first; the presenter calls it
        // just before this.
        disposable.add(mVelvalorApi.authenticate(mPrefs.getAuth(), "https://cip-service.example")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> {
                    // The token and logged-in flag are saved before the presenter is told, so
                    // anything reading prefs afterwards sees the new state.
                    mPrefs.saveToken(token.toString());
                    mPrefs.setLoggedIn(true);
                    mPresenter.getToken(mPrefs.getToken());
                },
                        throwable -> mPresenter.errorGetNewToken(),
                        () -> {},
                        disposable1 -> {}));
    }
}
