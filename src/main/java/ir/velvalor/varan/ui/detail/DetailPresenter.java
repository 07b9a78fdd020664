/*
 * Loads flight details and hotel rooms for the detail screen through VelvalorApi and reports each
 * result to the attached IDetailView. Both loaders first check the JWT's expiry locally. An
 * expired token calls onTokenExpired instead of the network, and the view can then ask newToken
 * for a fresh one. Requests run on the io scheduler and deliver on the main thread. All
 * subscriptions share one CompositeDisposable, so cancelRequest and destroy drop every pending
 * answer. attachView must be given an IDetailView before any request, since every callback goes
 * straight to iDetailView.
 */
package ir.velvalor.varan.ui.detail;

import com.auth0.android.jwt.JWT;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.base.BasePresenter;
import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.request.ReqFDetail;
import ir.velvalor.varan.utils.Const;

import java.util.Date;

public class DetailPresenter extends BasePresenter implements IDetailPresenter {

    private VelvalorApi velvalorApi;
    private CompositeDisposable disposable;
    private IDetailView iDetailView;

    public DetailPresenter(VelvalorApi velvalorApi) {
        this.velvalorApi = velvalorApi;
        disposable = new CompositeDisposable();
    }

    @Override
    public void attachView(IBaseView iBaseView) {
        // A view that is not an IDetailView is ignored, and whatever view was attached before
        // stays in place.
        if (iBaseView instanceof IDetailView)
            iDetailView = (IDetailView) iBaseView;
    }

    @Override
    public void getFlightDetail(ReqFDetail request, String token) {
        // The expiry check runs before subscribing, so an expired token never reaches the server
        // for this call.
        if (isExpired(token))
            iDetailView.onTokenExpired();
        else
            disposable.add(
                    velvalorApi.getFlightDetailTemp(request, token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    response -> iDetailView.onFlightDetailReceived(response.body())
                                    , throwable -> iDetailView.onError(throwable)
                                    , () -> iDetailView.onComplete()
                                    , disposable -> iDetailView.onSubscribe()
                            )
            );
    }

    @Override
    public void getHotelRooms(String hotelId, String token, String sessionId) {
        if (isExpired(token))
            iDetailView.onTokenExpired();
        else
            disposable.add(
                    velvalorApi.hotelRooms(hotelId, token, sessionId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    rooms -> iDetailView.onHotelRoomsReceived(rooms)
                                    , throwable -> iDetailView.onError(throwable)
                                    , () -> iDetailView.onComplete()
                                    , disposable -> iDetailView.onSubscribe()
                            )
            );
    }

    @Override
    public void newToken(String auth) {
        // No expiry check here, and only the success and error callbacks are wired, so onComplete
        // and onSubscribe are not called for a token request.
        disposable.add(
                velvalorApi.authenticate(auth, Const.ORIGIN)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                rspToken -> iDetailView.onTokenReceived(rspToken)
                                , throwable -> iDetailView.onError(throwable)
                        )
        );
    }

    // A token without an expiry claim counts as expired, as in MainPresenter.
    private boolean isExpired(String token) {
        Date date = new JWT(token).getExpiresAt();
        // Compares in epoch milliseconds: an exp ten seconds before now gives a smaller getTime()
        // than currentTimeMillis(), so the token counts as expired.
        return date == null || date.getTime() < System.currentTimeMillis();
    }

    @Override
    public void destroy() {
        // clear() disposes the pending calls but leaves the container usable. After destroy, a
        // view must be attached again before the next request.
        disposable.clear();
        iDetailView = null;
    }

    @Override
    public void cancelRequest() {
        disposable.clear();
    }
}
