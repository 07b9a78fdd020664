/*
 * Runs the ticket-tracking and authentication network requests for the tracking screen and reports
 * their results to the attached view. trackOrder checks the token's expiry locally before it calls
 * the API. Each request subscribes on an io thread, delivers on the main thread, and is added to
 * one CompositeDisposable, so cancelRequest or destroy can drop it. attachView must come first,
 * because the callbacks use view directly.
 */
package ir.velvalor.varan.ui.track;

import com.auth0.android.jwt.JWT;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.base.BasePresenter;
import ir.velvalor.varan.base.IBaseView;

import java.util.Date;

public class TrackPresenter extends BasePresenter implements ITrackPresenter {

    private VelvalorApi velvalorApi;
    private CompositeDisposable disposable;
    private ITrackView view;

    public TrackPresenter(VelvalorApi velvalorApi) {
        this.velvalorApi = velvalorApi;
        disposable = new CompositeDisposable();
    }

    @Override
    public void attachView(IBaseView v) {
        view = (ITrackView) v;
    }

    @Override
    public void trackOrder(String nationalId, String referenceId, String token) {
        // Only the token's expiry claim is read; a token without one, or one already past, counts
        // as expired and no request is sent.
        Date expiresAt = new JWT(token).getExpiresAt();
        if (expiresAt == null || expiresAt.getTime() < System.currentTimeMillis()) {
            if (view != null) view.onTokenExpired();
            return;
        }
        // The view receives onSubscribe when the request starts, then onOrderTracked for each
        // result, then onComplete or onError.
        disposable.add(velvalorApi.trackTickets(token, nationalId, referenceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(

                        d -> view.onOrderTracked(d),
                        e -> view.onError(e),
                        () -> view.onComplete(),
                        disposable -> view.onSubscribe()

                ));
    }

    @Override
    public void newToken(String credentials) {
        // The received token goes to onTokenReceived; completion needs no extra call to the view.
        disposable.add(velvalorApi.authenticate(credentials, "https://tickets.example")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(

                        token -> view.onTokenReceived(token),
                        e -> view.onError(e),
                        () -> {
                        },
                        disposable -> view.onSubscribe()

                ));
    }

    @Override
    public void cancelRequest() {
        // clear disposes pending requests but leaves the container usable, so later requests can
        // still be added; the view stays attached.
        disposable.clear();
    }

    @Override
    public void destroy() {
        disposable.clear();
        // Requests are disposed before view is nulled, so no callback arrives after destroy.
        this.view = null;
    }
}
