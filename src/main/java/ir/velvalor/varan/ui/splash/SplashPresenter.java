/*
 * Runs two server calls on the IO scheduler and hands their results, on the main thread, to the
 * attached splash view. Both subscriptions live in one CompositeDisposable, so cancelRequest and
 * destroy dispose every pending call at once; destroy also drops the view reference.
 */
package ir.velvalor.varan.ui.splash;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.base.BasePresenter;
import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.response.AppVersion;
import ir.velvalor.varan.models.api.response.RspToken;

/**
 * Requests a server token and the app version information asynchronously
 * and passes the results to the view
 */
public class SplashPresenter extends BasePresenter implements ISplashPresenter {

    private ISplashView view;
    private VelvalorApi velvalorApi;
    private CompositeDisposable disposable;

    public SplashPresenter(VelvalorApi velvalorApi) {
        this.velvalorApi = velvalorApi;
        disposable = new CompositeDisposable();
    }

    @Override
    public void attachView(IBaseView view) {
        // Throws ClassCastException if the given view is not an ISplashView.
        this.view = (ISplashView) view;
    }

    @Override
    public void destroy() {
        // Disposing first means no pending callback runs after the view reference is set to null.
        disposable.clear();
        this.view = null;
    }

    @Override
    public void cancelRequest() {
        disposable.clear();
    }

    @Override
    public void newToken(final String auth) {
        // The completion action is empty here, so onComplete reaches the view only from the
        // version check; onSubscribe runs at subscription time, before any result or error.
        disposable.add(velvalorApi.authenticate(auth,"https://client-portal.example")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (RspToken token) -> view.onTokenReceived(token),
                        (Throwable e) -> view.onError(e),
                        () -> {},
                        (Disposable disposable) -> view.onSubscribe()));
    }

    @Override
    public void checkVersion(final String token) {
        // Each result, error, completion and subscription event is forwarded to the matching view
        // callback.
        disposable.add(velvalorApi.checkVersion(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (AppVersion version) -> view.onUpdateInformationReceived(version),
                        (Throwable e) -> view.onError(e),
                        () -> view.onComplete(),
                        (Disposable disposable) -> view.onSubscribe()));
    }
}
