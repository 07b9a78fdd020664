/*
 * Sends payment-screen requests to the API and hands each result back to the attached view. These
 * cover flight status checks, hotel, transfer, insurance and CIP bookings, a credit charge and a
 * token refresh. Every call runs its request on the io scheduler and delivers on the main thread.
 * Each subscription is added to one shared CompositeDisposable, so cancelRequest and destroy stop
 * all in-flight calls at once. attachView must come before any request because the callbacks call
 * view directly. Four methods first decode the JWT and call onTokenExpired instead of sending when
 * it has expired or carries no expiry.
 */
package ir.velvalor.varan.ui.payment;

import com.auth0.android.jwt.JWT;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.base.BasePresenter;
import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.request.ReqCipBook;
import ir.velvalor.varan.models.api.request.ReqCreditCharge;
import ir.velvalor.varan.models.api.request.ReqDFChangeStatus;
import ir.velvalor.varan.models.api.request.ReqDoInsBook;
import ir.velvalor.varan.models.api.request.ReqFChangeStatus;
import ir.velvalor.varan.models.api.request.ReqFoInsBook;
import ir.velvalor.varan.models.api.request.ReqFoInsPdf;
import ir.velvalor.varan.models.api.request.ReqHotelBook;
import ir.velvalor.varan.models.api.request.ReqTransferBook;

import java.util.Date;

public class PaymentPresenter extends BasePresenter implements IPaymentPresenter {

    // -------------------------- fields -------------------------- //

    private IPaymentView view;
    private VelvalorApi velvalorApi;
    /**
     * One container for every live subscription; clear disposes them but leaves the container
     * usable, so later requests can still be added.
     */
    private CompositeDisposable disposable;

    // -------------------------- constructors -------------------------- //

    public PaymentPresenter(VelvalorApi velvalorApi) {
        this.velvalorApi = velvalorApi;
        this.disposable = new CompositeDisposable();
    }

    // -------------------------- overriding -------------------------- //

    @Override
    public void attachView(IBaseView view) {
        // The cast throws ClassCastException if the attached view does not implement IPaymentView.
        this.view = (IPaymentView) view;
    }

    @Override
    public void getFlightChangeStatus(ReqFChangeStatus reqBody, String token) {
        // The request is only sent while the JWT has not expired
        JWT jwt = new JWT(token);
        // getExpiresAt is null when the token has no expiry claim, and that case is handled the
        // same as an expired token.
        Date date = jwt.getExpiresAt();

        // Example: expiry at 10:00:00 and now 10:00:01 gives getTime below currentTimeMillis, so
        // the view hears onTokenExpired and nothing is sent; an expiry exactly equal to now still
        // counts as valid.
        if (date == null || date.getTime() < System.currentTimeMillis()) {
            // The view may already be detached by destroy, so it is checked before use here.
            if (view != null)
                view.onTokenExpired();

            return;
        }

        // The fourth lambda runs when the subscription starts, before any response or error
        // reaches the view; its parameter named disposable hides the field only inside that
        // lambda.
        disposable.add(velvalorApi.flightchangestatus(reqBody, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.onFlightChangeStatusReceived(response),
                        error -> view.onError(error),
                        () -> view.onComplete(),
                        disposable -> view.onSubscribe()));
    }

    @Override
    public void getDFlightChangeStatus(ReqDFChangeStatus reqBody, String token) {

        JWT jwt = new JWT(token);
        Date date = jwt.getExpiresAt();

        // Same expiry rule as getFlightChangeStatus: missing or past expiry stops the request.
        if (date == null || date.getTime() < System.currentTimeMillis()) {
            if (view != null)
                view.onTokenExpired();

            return;
        }

        // Delivers the result to onDFlightChangeStatusReceived on the main thread; errors go to
        // the shared onError.
        disposable.add(velvalorApi.dflightchangestatus(reqBody, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.onDFlightChangeStatusReceived(response),
                        error -> view.onError(error),
                        () -> view.onComplete(),
                        disposable -> view.onSubscribe()));
    }

    @Override
    public void hotelBook(ReqHotelBook req, String token) {

        JWT jwt = new JWT(token);
        Date date = jwt.getExpiresAt();

        // Same expiry rule as the flight status checks, applied before booking.
        if (date == null || date.getTime() < System.currentTimeMillis()) {
            if (view != null)
                view.onTokenExpired();

            return;
        }

        // The booking result reaches onHotelBooked on the main thread.
        disposable.add(velvalorApi.hotelBook(req, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.onHotelBooked(response),
                        error -> view.onError(error),
                        () -> view.onComplete(),
                        disposable -> view.onSubscribe()));
    }

    @Override
    public void transferBook(ReqTransferBook req, String token) {

        JWT jwt = new JWT(token);
        Date date = jwt.getExpiresAt();

        // Same expiry rule again; an expired token means the transfer request is never sent.
        if (date == null || date.getTime() < System.currentTimeMillis()) {
            if (view != null)
                view.onTokenExpired();

            return;
        }

        // The booking result reaches onTransferBooked on the main thread.
        disposable.add(velvalorApi.transferBook(req, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.onTransferBooked(response),
                        error -> view.onError(error),
                        () -> view.onComplete(),
                        disposable -> view.onSubscribe()));
    }

    @Override
    public void FoInsBook(ReqFoInsBook book, String token) {
        // Unlike the four methods above, this sends without checking the token's expiry, so any
        // token problem arrives only through onError.
        disposable.add(velvalorApi
                .bookFoInsurance(book, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.receivedFoInsBook(response),
                        error -> view.onError(error),
                        () -> view.onComplete(),
                        disposable -> view.onSubscribe()));
    }


    @Override
    public void onClickFoInsGetPdf(ReqFoInsPdf pdf, String token) {
        // The response reaches receivedFoInsPdf; no expiry check is made first.
        disposable.add(velvalorApi
                .pdfFoInsurance(pdf, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.receivedFoInsPdf(response),
                        error -> view.onError(error),
                        () -> view.onComplete(),
                        disposable -> view.onSubscribe()));
    }

    @Override
    public void DoInsBook(ReqDoInsBook book, String token) {

        // Same pipeline as FoInsBook, delivering to receivedDoInsBook.
        disposable.add(velvalorApi
                .bookDoInsurance(book, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.receivedDoInsBook(response),
                        error -> view.onError(error),
                        () -> view.onComplete(),
                        disposable -> view.onSubscribe()));

    }

    @Override
    public void CipBook(ReqCipBook book, String token) {
        // The CIP booking result reaches receivedCipBook, which callers can feed into a
        // CipBookAdapter.
        disposable.add(velvalorApi
                .bookCip(book, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.receivedCipBook(response),
                        error -> view.onError(error),
                        () -> view.onComplete(),
                        disposable -> view.onSubscribe()));
    }

    @Override
    public void CreditCharge(String token, ReqCreditCharge reqCreditCharge) {
        // Token comes first here and a fixed "fa" string sits between it and the body, unlike the
        // body-first order of the other calls.
        disposable.add(velvalorApi.creditCharge(token, "fa", reqCreditCharge)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view.receivedRspCreditCharge(result),
                        error -> view.onError(error),
                        () -> view.onComplete(),
                        disposable -> view.onSubscribe()));

    }

    @Override
    public void destroy() {
        // Disposing first means no callback arrives after the view is dropped.
        disposable.clear();
        view = null;
    }

    @Override
    public void cancelRequest() {
        // Stops every in-flight request but keeps the view attached, unlike destroy.
        disposable.clear();
    }

    /**
     * Sends the user with a fixed address string; the new token goes to onTokenReceived.
     */
    @Override
    public void newToken(String user) {
        // Subscription and completion are ignored, so the view hears only of success and errors.
        disposable.add(velvalorApi.authenticate(user, "https://lounge-portal.example")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.onTokenReceived(response),
                        error -> view.onError(error),
                        () -> {
                        },
                        disposable -> {
                        }));
    }
}
