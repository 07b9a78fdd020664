/*
 * Runs the two network calls of a credit top-up on an IO thread and delivers every result on the
 * Android main thread to the attached presenter. callCreditService sends the entered value with
 * the stored token, email and mobile. On success the presenter passes the reply into callSignBank,
 * which asks for a bank signature for the same amount and invoice. attachPresenter must run before
 * either call, because every callback uses mPresenter. Both subscriptions are collected in one
 * CompositeDisposable.
 */
package ir.velvalor.varan.homeItems.cip.increaseCredit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.models.api.request.ReqBankSign;
import ir.velvalor.varan.models.api.response.RspIncCredit;

public class IncCreditModel implements ICreditModel {
    private final VelvalorApi mVelvalorApi;
    private final Prefs mPrefs;
    private final CompositeDisposable mDisposable;
    private ICreaditPresenter mPresenter;

    public IncCreditModel(VelvalorApi velvalorApi, Prefs prefs) {
        mPrefs = prefs;
        mVelvalorApi = velvalorApi;
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void attachPresenter(ICreaditPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void callCreditService(String req_params) {
        // Country code and number are joined with no separator between them.
        String mobile = mPrefs.getCountryCode() + mPrefs.getMobile();
        // The four handlers are, in order, result, error, completion and subscription.
        // onPostSubscribe fires when the request starts, before any reply arrives.
        mDisposable.add(mVelvalorApi.incCredits(mPrefs.getToken(), req_params,
                mPrefs.getEmail(), mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspIncCredit -> {
                            mPresenter.getRspIncCredit(rspIncCredit);
                        },
                        throwable -> {
                            mPresenter.onPostError(throwable);
                        },
                        () -> {
                            mPresenter.onPostComplete();
                        },
                        disposable -> {
                            mPresenter.onPostSubscribe();
                        }));
    }

    @Override
    public void callSignBank(RspIncCredit body) {
        // The amount, invoice code and invoice date are copied from the credit reply, so the
        // signature is tied to the invoice that request just created. The return address and bank
        // name are fixed values.
        ReqBankSign bankSign = new ReqBankSign(body.getAmount(), "https://app.example/return",
                body.getInvoiceCode(), body.getInvoiceDate(), "Mellat");
        mDisposable.add(mVelvalorApi.getBankSign(bankSign, mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bankSignRsp -> {
                            // The token is read from Prefs again and handed to the presenter, so
                            // the view can place it in the portal URL.
                            mPresenter.getRspBankSign(bankSignRsp, mPrefs.getToken());
                        },
                        throwable -> {
                            mPresenter.onErrorSign(throwable);
                        },
                        () -> {
                            mPresenter.onCompleteSign();
                        },
                        disposable -> {
                            mPresenter.onSubscribeSign();
                        }));
    }

    @Override
    public void saveSessionId(String sessionId) {
        // Kept in Prefs so it outlives this screen, which the view finishes once the portal opens.
        mPrefs.saveIncCreditSessionId(sessionId);
    }

}
