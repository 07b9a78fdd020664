/*
 * Model layer of the form's MVP: it wraps VelvalorApi calls and attaches the stored auth token from
 * Prefs to each one. Each call runs on the io scheduler and delivers on the main thread to the
 * presenter registered through attachPresenter. A presenter must be attached before any request is
 * made, because every callback dereferences mPresenter. Each subscription is added to mDisposable,
 * which destroy clears. Saved form values, the login state and the local passenger list are read
 * synchronously and returned to the caller or the presenter.
 */
package ir.velvalor.varan.form.form;

import com.auth0.android.jwt.JWT;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.db.model.Passenger;
import ir.velvalor.varan.models.api.request.ReqBankSign;
import ir.velvalor.varan.models.api.request.ReqCipBook;
import ir.velvalor.varan.models.api.request.ReqCipReserve;
import ir.velvalor.varan.models.api.request.ReqDoInsBook;
import ir.velvalor.varan.models.api.request.ReqDoInsReserve;
import ir.velvalor.varan.models.api.request.ReqFoInsBook;
import ir.velvalor.varan.models.api.request.ReqFoInsReserve;

import java.util.Date;
import java.util.List;

public class FormModel implements IForm.PresenterToModel {

    private static final String TAG = "FormModel";
    private VelvalorApi mVelvalorApi;
    private Prefs mPrefs;
    private IForm.ModelToPresenter mPresenter;
    /**
     * Collects the subscription of every network request so they can be disposed together.
     */
    private CompositeDisposable mDisposable;
    private final VelvalorDao mDb;
    private long mCredit;

    /**
     * Does not attach a presenter. FormPresenter's constructor calls attachPresenter right after
     * building this object.
     */
    public FormModel(VelvalorApi velvalorApi, Prefs prefs, VelvalorDao db) {
        mVelvalorApi = velvalorApi;
        mPrefs = prefs;
        mDisposable = new CompositeDisposable();
        mDb = db;
    }

    @Override
    public void attachPresenter(IForm.ModelToPresenter modelToPresenter) {
        mPresenter = modelToPresenter;
    }

    @Override
    public void requestFoInsReserve(ReqFoInsReserve reqFoInsReserve) {
        // Callbacks are onNext, onError, onComplete and onSubscribe in that order. Reserve and
        // book requests all report errors through onPostError, which hides the loading view and
        // shows the message.
        mDisposable.add(mVelvalorApi.reserveFoInsurance(reqFoInsReserve, mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspFoInsReserve -> mPresenter.receivedFoInsReserve(rspFoInsReserve),
                        throwable -> mPresenter.onPostError(throwable),
                        () -> mPresenter.onPostComplete(),
                        disposable -> mPresenter.onPostSubscribe()));
    }

    @Override
    public String getStartDate() {
        return mPrefs.getInsStartDate();
    }

    @Override
    public void getBankSignature(ReqBankSign bankSign) {
        // Decodes the stored token to read its expiry claim. The library throws if the stored
        // string is not a well-formed JWT.
        final JWT parseJWT = new JWT(mPrefs.getToken());
        final Date expiredDate = parseJWT.getExpiresAt();

        // Only request the signature while the stored token is still valid
        if (expiredDate != null && expiredDate.getTime() >= System.currentTimeMillis()) {
            mDisposable.add(mVelvalorApi.getBankSign(bankSign, mPrefs.getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rspBankSign -> mPresenter.onBankSignReceived(rspBankSign, mPrefs.getToken()),
                            throwable -> mPresenter.onError(throwable),
                            () -> mPresenter.onComplete(),
                            disposable -> mPresenter.onSubscribe()));
        } else mPresenter.onTokenExpired();
    }

    @Override
    public void newToken() {
        // Authenticates with the stored credentials from Prefs, saves the new token and passes it to
        // onTokenReceived. Errors are passed to onError, and the complete and subscribe callbacks do
        // nothing.
        mDisposable.add(mVelvalorApi.authenticate(mPrefs.getAuth(), "https://service.example")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((rspToken) -> {
                            mPrefs.saveToken(rspToken.toString());
                            mPresenter.onTokenReceived(rspToken);
                        },
                        throwable -> mPresenter.onError(throwable),
                        () -> {
                        },
                        disposable -> {
                        }));
    }

    @Override
    public void requestFoInsBook(ReqFoInsBook reqFoInsBook) {
        mDisposable.add(mVelvalorApi.bookFoInsurance(reqFoInsBook, mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspFoInsBook -> mPresenter.receivedFoInsBook(rspFoInsBook),
                        throwable -> mPresenter.onPostError(throwable),
                        () -> mPresenter.onPostComplete(),
                        disposable -> mPresenter.onPostSubscribe()));
    }

    @Override
    public void requestDoInsReserve(ReqDoInsReserve reqDoInsReserve) {
        mDisposable.add(mVelvalorApi.reserveDoInsurance(reqDoInsReserve, mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspDoInsReserve -> mPresenter.receivedDoInsReserve(rspDoInsReserve),
                        throwable -> mPresenter.onPostError(throwable),
                        () -> mPresenter.onPostComplete(),
                        disposable -> mPresenter.onPostSubscribe()));
    }

    @Override
    public void requestDoInsBook(ReqDoInsBook reqDoInsBook) {
        mDisposable.add(mVelvalorApi.bookDoInsurance(reqDoInsBook, mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspDoInsBook -> mPresenter.receivedDoInsBook(rspDoInsBook),
                        throwable -> mPresenter.onPostError(throwable),
                        () -> mPresenter.onPostComplete(),
                        disposable -> mPresenter.onPostSubscribe()));
    }

    @Override
    public void getSaveData() {
        // Hands back, synchronously, the CIP passenger counts for adults, children and infants,
        // both stored CIP dates, and the stored contact email, country code and mobile, in that
        // argument order.
        mPresenter.postSavedData(mPrefs.getCipAdtPassengerSize(), mPrefs.getCipChdPassengerSize(), mPrefs.getCipInfPassengerSize(), mPrefs.getCipDate(), mPrefs.getCipApiDate(), mPrefs.getEmail(), mPrefs.getCountryCode(), mPrefs.getMobile());
    }

    @Override
    public void reqCipReserve(ReqCipReserve reqCipReserve) {
        mDisposable.add(mVelvalorApi.reserveCip(reqCipReserve, mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspCipReserve -> mPresenter.receivedCipReserve(rspCipReserve),
                        throwable -> mPresenter.onPostError(throwable),
                        () -> mPresenter.onPostComplete(),
                        disposable -> mPresenter.onPostSubscribe()));
    }

    @Override
    public void requestCipBook(ReqCipBook reqCipBook) {
        mDisposable.add(mVelvalorApi.bookCip(reqCipBook, mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspCipBook -> mPresenter.receivedCipBook(rspCipBook),
                        throwable -> mPresenter.onPostError(throwable),
                        () -> mPresenter.onPostComplete(),
                        disposable -> mPresenter.onPostSubscribe()));
    }

    @Override
    public boolean isLogin() {
        return mPrefs.isLoggedIn();
    }

    @Override
    public void userCredit() {
        // The presenter compares the credit returned here against the total price it saved in
        // doIsValid.
        mDisposable.add(mVelvalorApi.credit(mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspCredit -> mPresenter.receivedUserCredit(rspCredit),
                        throwable -> mPresenter.onPostError(throwable),
                        () -> mPresenter.onPostComplete(),
                        disposable -> mPresenter.onPostSubscribe()));
    }

    @Override
    public List<Passenger> getPassengerList() {
        // A synchronous database read on the calling thread. The presenter filters the result by
        // passenger type.
        return mDb.getPassengers();
    }

    @Override
    public void destroy() {
        mDisposable.clear();
    }
}
