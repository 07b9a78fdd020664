/*
 * Sends the request string built by the view to the API together with the stored token, and
 * reports the outcome to the attached presenter. attachPresenter must run before
 * callForgetPassService; the presenter's constructor does this. Every request's subscription goes
 * into one CompositeDisposable held for the model's lifetime.
 */
package ir.velvalor.varan.homeItems.cip.passRecovery;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;

public class PassRecoveryModel implements IPassRecoveryModel {

    private final VelvalorApi mVelvalorApi;
    private final Prefs mPrefs;

    private PassRecoveryPresenter mPresenter;
    private CompositeDisposable disposable;

    public PassRecoveryModel(VelvalorApi velvalorApi, Prefs prefs) {
        mVelvalorApi = velvalorApi;
        mPrefs = prefs;

        disposable = new CompositeDisposable();
    }

    @Override
    public void attachPresenter(PassRecoveryPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void callForgetPassService(String postData) {

        // Network work runs on the io scheduler, and results arrive on the Android main thread
        // because the presenter's callbacks touch views directly.
        disposable.add(mVelvalorApi
                .forgetPass(postData, mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A reply whose success flag is false takes the same path as a network error.
                    if(result.getSuccess())
                        mPresenter.getRspForgetPass(result);
                    else
                        mPresenter.errorCallForgetPass();
                },throwable->{
                    mPresenter.errorCallForgetPass();
                }, ()->{}, disposable -> {}));
    }
}
