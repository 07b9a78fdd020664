/*
 * Supplies the home screen's data: a fixed list of home items, a country list fetched from
 * VelvalorApi and saved to VelvalorDao, the user's credit for the drawer profile, and a log-out that
 * re-authenticates through Repository. Results go back through the attached ModelToPresenter, so
 * attachPresenter must run before sendList, getProfileInfo or logOut, or mPresenter is null. Every
 * request subscribes on the io scheduler and its subscription is kept in one CompositeDisposable.
 * Credit and log-out callbacks are observed on the Android main thread, while country saving stays
 * on io.
 */
package ir.velvalor.varan.homePage;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.R;
import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.db.Repository;
import ir.velvalor.varan.models.UserProfileInfo;
import ir.velvalor.varan.models.api.response.RspCredit;

import java.util.ArrayList;
import java.util.List;

public class HomeModel implements IHomePage.PresenterToModel {

    /**
     * Null until attachPresenter runs; HomePresenter's constructor calls it, so in normal wiring
     * it is set before any other call.
     */
    private IHomePage.ModelToPresenter mPresenter;
    private VelvalorDao mVelvalorDao;
    private CompositeDisposable mDisposable;
    private VelvalorApi mVelvalorApi;
    private Prefs mPrefs;
    /**
     * Both fields are overwritten by receivedUserCredit on every credit response, including failed
     * ones.
     */
    private long mUserAmount;
    private boolean isReceived;
    private Repository mRepository;

    public HomeModel(VelvalorApi velvalorApi, Prefs prefs, VelvalorDao velvalorDao) {
        mVelvalorApi = velvalorApi;
        mPrefs = prefs;
        mVelvalorDao = velvalorDao;
        mDisposable = new CompositeDisposable();
        // The Repository wraps the same DAO and Prefs instances passed in, so its auth and token
        // writes share storage with mPrefs.
        mRepository = new Repository(mVelvalorDao, mPrefs);
    }

    @Override
    public void attachPresenter(IHomePage.ModelToPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void sendList() {
        // Runs synchronously: the list is built and handed to the presenter on the caller's thread
        // before this returns.
        mPresenter.getList(getList());
    }

    @Override
    public void getCountries() {
        // Uses the stored token and the literal "9" as sent. Both subscribeOn and observeOn use
        // io, so saveCountries writes to the database off the main thread. Errors are only
        // printed, and the presenter is never told of success or failure.
        mDisposable.add(
                mVelvalorApi.core(mPrefs.getToken(), "9")
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(
                                rspCore -> mVelvalorDao.saveCountries(rspCore.getItem()),
                                Throwable::printStackTrace,
                                () -> {
                                },
                                disposable -> {
                                }
                        )
        );
    }

    @Override
    public void getProfileInfo(Context context) {
        // Observed on the main thread because receivedUserCredit leads to view updates; subscribe,
        // error and complete are forwarded to the presenter's onPost hooks.
        mDisposable.add(
                mVelvalorApi.credit(mPrefs.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(credit -> receivedUserCredit(credit, context),
                                e -> mPresenter.onPostError(e),
                                () -> mPresenter.onPostComplete(),
                                disposable -> mPresenter.onPostSubscribe()
                        )
        );
    }

    @Override
    public void logOut() {
        // The constant is stored before the request because the next statement reads it back
        // through getAuth; reversing the order would send whatever auth was stored before.
        mRepository.saveAuth("a2Fza2FzfCs5ODAwMDAwMDAwMDA=");
        mDisposable.add(
                mVelvalorApi.authenticate(mRepository.getAuth(), "https://service.example")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                rspToken -> {
                                    // On success the token is stored as the response's string form
                                    // and the login flag is cleared; nothing is sent to the
                                    // presenter here beyond the completion hook.
                                    mRepository.saveToken(rspToken.toString());
                                    mRepository.setLoggedIn(false);
                                },
                                e -> {
                                    // A failed request still logs the user out; only the token stays.
                                    mRepository.setLoggedIn(false);
                                    mPresenter.onTokenGetError(e);
                                },
                                () -> mPresenter.onTokenGetComplete(),
                                disposable -> mPresenter.onTokenGetSubscribe()
                        )
        );
    }

    @Override
    public boolean isLogin() {
        // Read from Prefs on every call, with no caching in this class.
        return mPrefs.isLoggedIn();
    }


    /**
     * Only a successful response reaches the presenter: it pairs the name from Prefs with the
     * amount as a decimal string, e.g. 250000 becomes "250000". On failure nothing is sent, so the
     * drawer header keeps its current state.
     */
    private void receivedUserCredit(RspCredit item, Context context) {
        isReceived = item.isSuccess();
        mUserAmount = item.getAmount();
        if (item.isSuccess()) {
            UserProfileInfo userProfileInfo = new UserProfileInfo(
                    mPrefs.getUserFullNameForProfile(context),
                    String.valueOf(item.getAmount())
            );
            mPresenter.receivedProfileInfo(userProfileInfo);
        }
    }

    /**
     * Builds a new list on each call: three icon and label pairs (airport, hotel, taxi) repeated
     * three times, giving nine entries in that order.
     */
    private List<HomeItem> getList() {
        List<HomeItem> list = new ArrayList<>();
        HomeItem item1 = new HomeItem(R.drawable.icon_airport, "خرید بلیت");
        HomeItem item2 = new HomeItem(R.drawable.icon_hotel, "رزرو هتل");
        HomeItem item3 = new HomeItem(R.drawable.icon_taxi, "ترانسفر");
        HomeItem item4 = new HomeItem(R.drawable.icon_airport, "خرید بلیت");
        HomeItem item5 = new HomeItem(R.drawable.icon_hotel, "رزرو هتل");
        HomeItem item6 = new HomeItem(R.drawable.icon_taxi, "ترانسفر");
        HomeItem item7 = new HomeItem(R.drawable.icon_airport, "خرید بلیت");
        HomeItem item8 = new HomeItem(R.drawable.icon_hotel, "رزرو هتل");
        HomeItem item9 = new HomeItem(R.drawable.icon_taxi, "ترانسفر");
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        list.add(item6);
        list.add(item7);
        list.add(item8);
        list.add(item9);
        return list;
    }
}
