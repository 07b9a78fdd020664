/*
 * Sends booking and payment requests for a purchase screen and hands each result back to an
 * attached IBuyView. Most calls first decode the JWT and check its expiry locally. A valid token
 * starts an Rx request on the io scheduler, with callbacks running on the Android main thread,
 * while an expired one goes straight to onTokenExpired. Every subscription goes into one
 * CompositeDisposable, so destroy and cancelRequest can stop all in-flight work at once.
 * attachView must run before any request, because the callbacks use the view field directly.
 */
package ir.velvalor.varan.ui.buy;

import com.auth0.android.jwt.JWT;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.base.BasePresenter;
import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.request.ReqBaggageInfo;
import ir.velvalor.varan.models.api.request.ReqBankSign;
import ir.velvalor.varan.models.api.request.ReqFBankData;
import ir.velvalor.varan.models.api.request.ReqHotelPreBook;
import ir.velvalor.varan.models.api.request.ReqTransferPreBook;
import ir.velvalor.varan.ui.buy.fragments.FragmentForm;

import java.util.Date;

public class BuyPresenter extends BasePresenter implements IBuyPresenter {

    /**
     * API client supplied through the constructor and shared by every request method.
     */
    private VelvalorApi velvalorApi;
    /**
     * Holds every request subscription. It is cleared rather than disposed, so it keeps accepting
     * new requests after destroy or cancelRequest.
     */
    private CompositeDisposable disposable;
    /**
     * Set by attachView and nulled by destroy.
     */
    private IBuyView view;

    public BuyPresenter(VelvalorApi velvalorApi) {
        this.velvalorApi = velvalorApi;
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void attachView(IBaseView view) {
        // The cast throws ClassCastException if the view is some other IBaseView, so only IBuyView
        // implementations can attach.
        this.view = (IBuyView) view;
    }

    /**
     * Requests bank data for the given body and passes it to onBankDataReceived. onSubscribe fires
     * when the subscription starts, before any response arrives.
     */
    @Override
    public void getDFlightBankData(ReqFBankData body, String token) {
        // Decoding is local and uses no network. A string that is not a well-formed JWT makes the
        // constructor throw before any request is made.
        JWT jwt = new JWT(token);
        Date expiresAt = jwt.getExpiresAt();
        // A token with no expiry claim yields null and counts as expired. The check is inclusive:
        // with the expiry at 1000 ms and the clock at 1000 ms the request still goes out, and at
        // 1001 ms it does not.
        if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis())
            disposable.add(velvalorApi.getDFlightBankData(body, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rspBankData -> view.onBankDataReceived(rspBankData),
                            throwable -> view.onError(throwable),
                            () -> view.onComplete(),
                            disposable -> view.onSubscribe())
            );
        else
            if (view != null) view.onTokenExpired();
    }

    /**
     * Same flow as getDFlightBankData, but through the API's getFlightBankData. Both report to
     * onBankDataReceived, so the view cannot tell from the callback which of the two answered.
     */
    @Override
    public void getFlightBankData(ReqFBankData body, String token) {
        JWT jwt = new JWT(token);
        Date expiresAt = jwt.getExpiresAt();
        if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis())
            disposable.add(velvalorApi.getFlightBankData(body, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rspBankData -> view.onBankDataReceived(rspBankData),
                            throwable -> view.onError(throwable),
                            () -> view.onComplete(),
                            disposable -> view.onSubscribe())
            );
        else
            if (view != null) view.onTokenExpired();
    }

    /**
     * Pre-books a hotel and passes the response to onHotelPreBooked. Expiry handling matches the
     * other token-checked requests.
     */
    @Override
    public void hotelPreBook(ReqHotelPreBook body, String token) {
        JWT jwt = new JWT(token);
        Date expiresAt = jwt.getExpiresAt();
        if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis())
            disposable.add(velvalorApi.hotelPreBook(body, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> view.onHotelPreBooked(responseBody),
                            throwable -> view.onError(throwable),
                            () -> view.onComplete(),
                            disposable -> view.onSubscribe())
            );
        else
            if (view != null) view.onTokenExpired();
    }

    /**
     * Pre-books a transfer and passes the response to onTransferPreBooked once the token passes
     * the local expiry check.
     */
    @Override
    public void transferPreBook(ReqTransferPreBook body, String token) {
        JWT jwt = new JWT(token);
        Date expiresAt = jwt.getExpiresAt();
        if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis())
            disposable.add(velvalorApi.transferPreBook(body, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> view.onTransferPreBooked(responseBody),
                            throwable -> view.onError(throwable),
                            () -> view.onComplete(),
                            disposable -> view.onSubscribe())
            );
        else
            if (view != null) view.onTokenExpired();
    }

    /**
     * getBankSignature maps onto the API's getBankSign, and the result goes to onBankSignReceived.
     */
    @Override
    public void getBankSignature(ReqBankSign body, String token) {
        JWT jwt = new JWT(token);
        Date expiresAt = jwt.getExpiresAt();
        if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis())
            disposable.add(velvalorApi.getBankSign(body, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rspBankSign -> view.onBankSignReceived(rspBankSign),
                            throwable -> view.onError(throwable),
                            () -> view.onComplete(),
                            disposable -> view.onSubscribe())
            );
        else
            if (view != null) view.onTokenExpired();
    }

    /**
     * Needs only the token; the credit result goes to onCreditReceived.
     */
    @Override
    public void getCredit(String token) {
        JWT jwt = new JWT(token);
        Date expiresAt = jwt.getExpiresAt();
        if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis())
            disposable.add(velvalorApi.credit(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rspCredit -> view.onCreditReceived(rspCredit),
                            throwable -> view.onError(throwable),
                            () -> view.onComplete(),
                            disposable -> view.onSubscribe())
            );
        else
            if (view != null) view.onTokenExpired();
    }

    /**
     * Fetches baggage information and forwards the API's result to onBaggageInfoReceived
     * unchanged.
     */
    @Override
    public void getBaggageInfo(ReqBaggageInfo body, String token) {
        JWT jwt = new JWT(token);
        Date expiresAt = jwt.getExpiresAt();
        if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis())
            disposable.add(velvalorApi.getBaggageInfo(body, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rspResponseBody -> view.onBaggageInfoReceived(rspResponseBody),
                            throwable -> view.onError(throwable),
                            () -> view.onComplete(),
                            disposable -> view.onSubscribe())
            );
        else
            if (view != null) view.onTokenExpired();
    }

    /**
     * Unlike the other requests, this looks up an airline without checking the token's expiry and
     * delivers the result to the given receiver instead of the view. Errors are only printed, so
     * on failure neither the receiver nor the view hears anything, and there is no onSubscribe or
     * onComplete.
     */
    @Override
    public void searchAirline(String token, String code, FragmentForm.AirlineResultReceiver airlineResultReceiver) {
        disposable.add(velvalorApi.searchAirline(token, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspSearchAirline -> airlineResultReceiver.onReceived(rspSearchAirline),
                        Throwable::printStackTrace)
        );
    }


    /**
     * Clearing first disposes every pending request so its callbacks no longer run, then the view
     * is dropped. attachView has to be called again before any further request.
     */
    @Override
    public void destroy() {
        disposable.clear();
        view = null;
    }

    /**
     * Stops every pending request, including searchAirline and newToken, but keeps the view
     * attached so new requests can follow straight away.
     */
    @Override
    public void cancelRequest() {
        disposable.clear();
    }

    /**
     * The new token goes to onTokenReceived. The empty completion and subscribe handlers mean the
     * view gets no onSubscribe or onComplete for this call.
     */
    @Override
    public void newToken(String token) {
        // Exchanges the given token for a new one through authenticate. No expiry check is done,
        // and failures are reported to the view through onError.
        disposable.add(velvalorApi
                .authenticate(token, "https://booking-site.example")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspToken -> view.onTokenReceived(rspToken), throwable -> view.onError(throwable), () -> {
                }, disposable -> {
                })
        );
    }

}
