/*
 * Sends the main screen's network requests through VelvalorApi and reports the results to whichever
 * view interfaces have been attached. Views register through attachView, which keeps one field per
 * view type. Each request method runs its API call on the IO scheduler, delivers the callbacks on
 * the main thread, and adds the subscription to one shared CompositeDisposable, so cancelRequest
 * and destroy can stop all pending calls together. Most requests first decode the JWT locally. If
 * it has expired or has no expiry, they notify the view instead of calling the API.
 */
package ir.velvalor.varan.ui.main;

import com.auth0.android.jwt.JWT;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.base.BasePresenter;
import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.request.ReqFAvailability;
import ir.velvalor.varan.models.api.request.ReqHotelSearch;
import ir.velvalor.varan.models.api.request.ReqSearchRoute;
import ir.velvalor.varan.ui.main.dflights.IDFlightView;
import ir.velvalor.varan.ui.main.flights.IFlightView;
import ir.velvalor.varan.ui.main.hotel.IHotelView;
import ir.velvalor.varan.ui.main.transfer.ITransferView;

import java.util.Date;

public class MainPresenter extends BasePresenter implements IMainPresenter {

    private VelvalorApi velvalorApi;
    /**
     * Holds every live subscription. clear disposes them but leaves the container usable, so later
     * requests can still be added.
     */
    private CompositeDisposable disposable;

    private IDFlightView idFlightView;
    private IFlightView iFlightView;
    private IHotelView iHotelView;
    private ITransferView iTransferView;
    private IMainView iMainView;


    public MainPresenter(VelvalorApi velvalorApi) {
        this.velvalorApi = velvalorApi;
        disposable = new CompositeDisposable();
    }

    /**
     * Attach all view
     */
    @Override
    public void attachView(IBaseView iBaseView) {
        // The order of the instanceof checks matters. A view that implements more than one
        // interface is stored only in the first matching field, and a view that matches none is
        // ignored.
        if (iBaseView instanceof IDFlightView)
            idFlightView = (IDFlightView) iBaseView;
        else if (iBaseView instanceof IFlightView)
            iFlightView = (IFlightView) iBaseView;
        else if (iBaseView instanceof IHotelView)
            iHotelView = (IHotelView) iBaseView;
        else if (iBaseView instanceof ITransferView)
            iTransferView = (ITransferView) iBaseView;
        else if (iBaseView instanceof IMainView)
            iMainView = (IMainView) iBaseView;
    }


    @Override
    public void getDFlightAvailability(ReqFAvailability request, String token) {

        // This call has no expiry check. Result, error, completion and subscribe events all go
        // straight to the domestic flight view, which must be attached before the call.
        disposable.add(
                velvalorApi.getDFlightAvailability(request, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                rspDomesticFlight -> idFlightView.onDfReceived(rspDomesticFlight)
                                , throwable -> idFlightView.onDfError(throwable)
                                , () -> idFlightView.onDfComplete()
                                , disposable -> idFlightView.onDfSubscribe()
                        )
        );
    }

    @Override
    public void getFlightAvailability(ReqFAvailability request, String token) {

        // Only the token's expiry claim is read. A token without one gives null and is treated as
        // expired. For example, a token that expired a minute ago makes the condition true, so
        // only onTokenExpired is called and no request is sent.
        Date date = new JWT(token).getExpiresAt();
        if (date == null || date.getTime() < System.currentTimeMillis()) {
            // The null check guards only the expiry path. The request path calls iFlightView
            // without a check, so the flight view must be attached to receive results.
            if (iFlightView != null)
                iFlightView.onTokenExpired();
        } else
            disposable.add(
                    velvalorApi.getFlightAvailability(request, token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    rspFlight -> iFlightView.onFReceived(rspFlight)
                                    , throwable -> iFlightView.onFError(throwable)
                                    , () -> iFlightView.onFComplete()
                                    , disposable -> iFlightView.onFSubscribe()
                            )
            );
    }

    @Override
    public void searchRoutes(ReqSearchRoute request, String token) {

        // Follows the same expiry rule as getFlightAvailability but reports to the transfer view.
        Date date = new JWT(token).getExpiresAt();
        if (date == null || date.getTime() < System.currentTimeMillis()) {
            if (iTransferView != null)
                iTransferView.onTokenExpired();
        } else
            disposable.add(
                    velvalorApi.searchRoutes(request, token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    rspSearchRoute -> iTransferView.onDataReceived(rspSearchRoute)
                                    , throwable -> iTransferView.onError(throwable)
                                    , () -> iTransferView.onComplete()
                                    , disposable -> iTransferView.onSubscribe()
                            )
            );
    }

    /**
     * Follows the same expiry rule and sends the core request to the main view. Errors are only
     * printed, and the completion and subscribe events do nothing.
     */
    @Override
    public void getCountries(String token) {
        Date date = new JWT(token).getExpiresAt();
        if (date == null || date.getTime() < System.currentTimeMillis()) {
            if (iMainView != null)
                iMainView.onTokenExpired();
        } else
            disposable.add(
                    velvalorApi.core(token, "9")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    rspCore -> iMainView.onCoreReceived(rspCore)
                                    , Throwable::printStackTrace
                                    , () -> {
                                    }
                                    , disposable -> {
                                    }
                            )
            );
    }

    @Override
    public void getHotels(ReqHotelSearch request, String token) {
        // Hotel searches follow the same expiry rule and report to the hotel view.
        Date date = new JWT(token).getExpiresAt();
        if (date == null || date.getTime() < System.currentTimeMillis()) {
            if (iHotelView != null)
                iHotelView.onTokenExpired();
        } else
            disposable.add(
                    velvalorApi.getHotels(request, token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    rspHotelList -> iHotelView.onHotelListReceived(rspHotelList)
                                    , throwable -> iHotelView.onError(throwable)
                                    , () -> iHotelView.onComplete()
                                    , disposable -> iHotelView.onSubscribe()
                            )
            );
    }

    @Override
    public void getCredit(String token) {
        // Sent without an expiry check. A failure is only printed, so the main view is told
        // nothing on error.
        disposable.add(
                velvalorApi.credit(token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                rspCredit -> iMainView.onCreditReceived(rspCredit)
                                , Throwable::printStackTrace
                                , () -> {
                                }
                                , disposable -> {
                                }
                        )
        );
    }

    @Override
    public void newToken(String appId) {
        // Requests a fresh token for the given app id. The main view receives it in
        // onTokenReceived, and a failure is only printed.
        disposable.add(
                velvalorApi.authenticate(appId, "https://travel.example")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                rspToken -> iMainView.onTokenReceived(rspToken)
                                , Throwable::printStackTrace
                                , () -> {
                                }
                                , disposable -> {
                                }
                        )
        );
    }

    @Override
    public void destroy() {
        // Pending calls are disposed first, so their callbacks cannot reach the views being
        // released.
        disposable.clear();

        idFlightView = null;
        iFlightView = null;
        iHotelView = null;
        iTransferView = null;
        iMainView = null;
    }

    @Override
    public void cancelRequest() {
        // Stops all pending calls but keeps the attached views, so new requests can still be made
        // afterwards.
        disposable.clear();
    }
}
