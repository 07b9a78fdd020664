/*
 * Data side of the CIP feature. It saves the chosen passenger counts and dates to Prefs, fetches
 * the user's credit and profile over VelvalorApi, and logs the user out by fetching a fresh token.
 * Network calls run on the io scheduler, results are delivered on the main thread, and every
 * subscription is collected in one CompositeDisposable. Results and errors go back through the
 * presenter registered by attachPresenter, which must be set before getProfileInfo or logOut is
 * called.
 */
package ir.velvalor.varan.homeItems.cip;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.db.Repository;
import ir.velvalor.varan.models.UserProfileInfo;
import ir.velvalor.varan.models.api.response.RspCredit;

public class CipModel implements ICip.PresenterToModel{

    private static final String TAG = "CipModel";
    private VelvalorApi mVelvalorApi;
    private Prefs mPrefs;
    private VelvalorDao mVelvalorDao;
    private CompositeDisposable mDisposable;
    private ICip.ModelToPresenter mPresenter;
    private Repository mRepository;

    public CipModel(VelvalorApi velvalorApi, Prefs prefs, VelvalorDao dao) {
        this.mVelvalorApi = velvalorApi;
        this.mPrefs = prefs;
        this.mVelvalorDao = dao;
        this.mDisposable = new CompositeDisposable();
        this.mRepository = new Repository(mVelvalorDao, mPrefs);
    }

    @Override
    public void attachPresenter(ICip.ModelToPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void savePassengerNumber(String adt, String chd, String inf, String date, String startDate) {
        mPrefs.saveCipAdtPassengerSize(adt);
        mPrefs.saveCipChdPassengerSize(chd);
        mPrefs.saveCipInfPassengerSize(inf);
        mPrefs.saveCipDate(date,startDate);
    }

    @Override
    public void getProfileInfo(Context context) {
        // Fetches credit with the stored token. A successful emission continues in
        // receivedUserCredit, while error, completion and subscription are only forwarded to the
        // presenter.
        this.mDisposable.add(
                mVelvalorApi.credit(mPrefs.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(rspCredit -> receivedUserCredit(rspCredit, context)
                                , throwable -> mPresenter.onPostError(throwable)
                                , () -> mPresenter.onPostComplete()
                                , disposable -> mPresenter.onPostSubscribe()));
    }

    @Override
    public void logOut() {
        // Replaces the stored auth with a fixed value before authenticating with it. The resulting
        // token is saved only when that call emits; email, mobile and the logged-in flag are
        // cleared when it fails too.
        mRepository.saveAuth("a2Fza2FzfCs5ODAwMDAwMDAwMDA=");
        this.mDisposable.add(mVelvalorApi.authenticate(mRepository.getAuth(), "https://portal.example")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> {
                    mRepository.saveToken(token.toString());
                    mPrefs.saveEmail("");
                    mPrefs.saveMobil("");
                    mRepository.setLoggedIn(false);
                }
                        , throwable -> {
                            mPrefs.saveEmail("");
                            mPrefs.saveMobil("");
                            mRepository.setLoggedIn(false);
                            mPresenter.onTokenGetError(throwable);
                        }
                        , () -> mPresenter.onTokenGetComplete()
                        , disposable -> mPresenter.onTokenGetSubscribe()));
    }

    @Override
    public boolean isLogin() {
        return mPrefs.isLoggedIn();
    }


    /**
     * Starts a separate user-info request whose result is stored in Prefs and whose errors are
     * only printed. The profile below is built right away from what Prefs currently hold, without
     * waiting for that request. Nothing reaches the presenter when the credit response is not
     * successful.
     */
    private void receivedUserCredit(RspCredit rspCredit, Context context){
        mDisposable.add(
                mVelvalorApi.getUserInfo(mPrefs.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(userInfo -> mPrefs.setUserInfo(userInfo)
                                , Throwable::printStackTrace
                                , () -> {}
                                , disposable -> {}));

        if (rspCredit.isSuccess()) {
            UserProfileInfo profileInfo = new UserProfileInfo(mPrefs.getUserFullNameForProfile(context),
                    String.valueOf(rspCredit.getAmount()));
            mPresenter.receivedProfileInfo(profileInfo);
        }
    }
}
