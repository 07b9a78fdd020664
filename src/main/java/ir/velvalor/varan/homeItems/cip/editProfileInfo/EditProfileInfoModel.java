/*
 * Runs the two profile network calls for the edit screen and hands each result to the attached
 * presenter. Both requests read the token from Prefs, and the edit call also sends the stored user
 * id. attachPresenter must run before either call, because the success callbacks call the
 * presenter directly.
 */
package ir.velvalor.varan.homeItems.cip.editProfileInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.models.api.request.ReqEditProfile;

public class EditProfileInfoModel implements IEditProfileInfoModel {

    private final VelvalorApi mApi;
    private final Prefs mPrefs;
    /**
     * Holds the subscriptions of both calls together in one container.
     */
    private final CompositeDisposable mDisposable;
    private IEditProfileInfoPresenter mPresenter;

    public EditProfileInfoModel(VelvalorApi api, Prefs prefs) {

        mApi = api;
        mPrefs = prefs;
        mDisposable = new CompositeDisposable();

    }

    @Override
    public void attachPresenter(IEditProfileInfoPresenter presenter) {

        mPresenter = presenter;

    }

    @Override
    public void getUserProfileInfo() {

        // Network work runs on the io scheduler and results arrive on the main thread, so the
        // presenter can update views directly. A failed call goes to the presenter's onPostError.
        mDisposable.add(mApi.getUserInfo(mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> mPresenter.getUserInfo(info),t -> mPresenter.onPostError(t),()->{},
                        d -> {}));

    }

    @Override
    public void callEditProfileApi(ReqEditProfile reqEditProfile) {

        mDisposable.add(mApi.editProfile(mPrefs.getUserId(),reqEditProfile,mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> mPresenter.getRspEditProfile(response),t -> mPresenter.onPostError(t),()->{},
                        d -> {}));

    }
}
