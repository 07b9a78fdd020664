/*
 * Fetches the user's credit and profile info from VelvalorApi with the token stored in Prefs. Each
 * request runs on the IO scheduler and delivers its result on the Android main thread to the
 * attached presenter. Every subscription is added to one CompositeDisposable. attachPresenter must
 * run before either request, because every callback goes through mPresenter.
 */
package ir.velvalor.varan.homeItems.cip.profile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;

public class ProfileModel implements IProfile.PresenterToModel {

    private final VelvalorApi mApi;
    private final Prefs mPrefs;
    private final VelvalorDao mDao;
    private final CompositeDisposable mDisposable;
    private ProfilePresenter mPresenter;

    public ProfileModel(VelvalorApi api, Prefs prefs, VelvalorDao dao) {
        mApi = api;
        mPrefs = prefs;
        mDao = dao;
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void attachPresenter(ProfilePresenter profilePresenter) {
        mPresenter = profilePresenter;
    }

    @Override
    public void getUserProfileInfo() {
        // The success and error paths reach the presenter; the completion and subscribe callbacks
        // are empty.
        mDisposable.add(mApi.getUserInfo(mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            mPresenter.getUserInfo(response);
                        },
                        throwable -> {
                            mPresenter.onPostError(throwable);
                        },
                        () -> {
                        },
                        disposable -> {
                        }
                )
        );
    }

    @Override
    public void getUserCredit() {
        // All four callbacks reach the presenter: onPostSubscribe on subscription, then the credit
        // on success followed by onPostComplete, or onPostError on failure.
        mDisposable.add(mApi.credit(mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            mPresenter.getUserCredit(response);
                        },
                        throwable -> {
                            mPresenter.onPostError(throwable);
                        },
                        () -> {
                            mPresenter.onPostComplete();
                        },
                        disposable -> {
                            mPresenter.onPostSubscribe();
                        }
                )
        );
    }
}
