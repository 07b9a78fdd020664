/*
 * Runs the book screen's two PDF requests, one per insurance kind, against the API with the stored
 * token, and hands each result to the attached presenter. Each request subscribes on the IO
 * scheduler and delivers its callbacks on the Android main thread, so the presenter and view can
 * touch widgets directly. attachPresenter must run before any request, since every callback goes
 * through mPresenter; BookPresenter's constructor does this. All subscriptions go into one
 * CompositeDisposable that destroy clears.
 */
package ir.velvalor.varan.form.book;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.models.api.request.ReqDoInsPdf;
import ir.velvalor.varan.models.api.request.ReqFoInsPdf;
import ir.velvalor.varan.models.api.response.RspDoInsPdf;
import ir.velvalor.varan.models.api.response.RspFoInsPdf;

public class BookModel implements IBook.PresenterToModel {
    private IBook.ModelToPresenter mPresenter;
    private VelvalorApi mVelvalorApi;
    /**
     * Collects every request subscription; destroy clears it when the screen is gone.
     */
    private CompositeDisposable mDisposable;
    private Prefs mPrefs;

    public BookModel(VelvalorApi api, Prefs prefs) {
        mVelvalorApi = api;
        mPrefs = prefs;
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void attachPresenter(IBook.ModelToPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void requestFoInsPdf(ReqFoInsPdf req) {
        // The token is read from Prefs at call time, so each request carries the current value.
        // The four lambdas are the next, error, complete and subscribe callbacks, and each one
        // forwards to the presenter.
        mDisposable.add(mVelvalorApi.pdfFoInsurance(req,mPrefs.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((RspFoInsPdf response)->{mPresenter.receivedFoInsPdf(response);}
                                , (Throwable e)->{mPresenter.onPostError(e);}
                                , () -> {mPresenter.onPostComplete();}
                                , (Disposable d) -> {mPresenter.onPostSubscribe();})
        );
    }

    @Override
    public void requestDoInsPdf(ReqDoInsPdf req) {
        // Same flow as requestFoInsPdf; only the endpoint, the request type and the presenter
        // method that receives the result differ.
        mDisposable.add(mVelvalorApi.pdfDoInsurance(req,mPrefs.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((RspDoInsPdf response)->{mPresenter.receivedDoInsPdf(response);}
                                , (Throwable e)->{mPresenter.onPostError(e);}
                                , () -> {mPresenter.onPostComplete();}
                                , (Disposable d) -> {mPresenter.onPostSubscribe();})
        );
    }

    @Override
    public void destroy() {
        // clear disposes pending requests so none of their callbacks reach the presenter
        // afterwards, and leaves the container usable for later adds.
        mDisposable.clear();
    }
}
