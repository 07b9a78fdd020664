/*
 * Runs the report screen's report, PDF and pre-cancel network calls and hands each outcome to the
 * attached presenter. Each method subscribes to a VelvalorApi call on the io scheduler and
 * delivers on the Android main thread. The next, error, complete and subscribe events go to
 * matching presenter callbacks. attachPresenter has to run before any request, because every
 * callback lambda dereferences mPresenter. The report queries take their token or code from the
 * caller, while the PDF and pre-cancel calls read the token from Prefs.
 */
package ir.velvalor.varan.ui.report;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.models.api.request.ReqCipPreCancel;
import ir.velvalor.varan.models.api.request.ReqDoInsPdf;
import ir.velvalor.varan.models.api.request.ReqDoInsPreCancel;
import ir.velvalor.varan.models.api.request.ReqFoInsPdf;
import ir.velvalor.varan.models.api.request.ReqFoInsPreCancel;

public class ReportModel implements IReport.PresenterToModel {

    private VelvalorApi mApi;
    /**
     * Set only through attachPresenter, which ReportPresenter's constructor calls with itself.
     */
    private IReport.ModelToPresenter mPresenter;
    private CompositeDisposable mDisposable;
    private Prefs mPrefs;

    public ReportModel (VelvalorApi mApi, Prefs mPrefs) {
        this.mApi = mApi;
        this.mPrefs = mPrefs;
        // Every subscription made here is added to this container, which destroy clears.
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void attachPresenter(IReport.ModelToPresenter mPresenter) {
        this.mPresenter = mPresenter;

    }

    @Override
    public void getFoInsuranceReport(String ssoToken) {
        // The subscribe callback fires as the call starts, before any result; in ReportPresenter
        // the subscribe and complete hooks are empty, so only the next and error events change the
        // screen.
        mDisposable.add(mApi.reportFoInsurance(ssoToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(report -> mPresenter.postFoInsReport(report),
                        e -> mPresenter.onPostError(e),
                        () -> mPresenter.onPostComplete(),
                        disposable -> mPresenter.onPostSubscribe()));
    }

    @Override
    public void requestFoInsPdf(ReqFoInsPdf rq) {
        // The token comes from Prefs when this method runs, not from the caller, so it is whatever
        // Prefs holds at that moment.
        mDisposable.add(mApi.pdfFoInsurance(rq, mPrefs.getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspFoInsPdf -> mPresenter.receivedFoInsPdf(rspFoInsPdf),
                        e -> mPresenter.onPostError(e),
                        () -> mPresenter.onPostComplete(),
                        disposable -> mPresenter.onPostSubscribe()));
    }

    @Override
    public void requestFoInsPreCancel(ReqFoInsPreCancel rq) {
        // Failures here go to onPostPreCancelError rather than onPostError, so the user sees the
        // wrong-code toast instead of the empty-report toast.
        mDisposable.add(mApi.preCancelFoInsurance(rq, mPrefs.getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspFoInsPreCancel -> mPresenter.receivedFoInsPreCancelRsp(rspFoInsPreCancel),
                        e -> mPresenter.onPostPreCancelError(e),
                        () -> mPresenter.onPostComplete(),
                        disposable -> mPresenter.onPostSubscribe()));
    }

    @Override
    public void requestDoInsPreCancel(ReqDoInsPreCancel rq) {
        mDisposable.add(mApi.preCancelDoInsurance(rq, mPrefs.getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspDoInsPreCancel -> mPresenter.receivedDoInsPreCancelRsp(rspDoInsPreCancel),
                        e -> mPresenter.onPostPreCancelError(e),
                        () -> mPresenter.onPostComplete(),
                        disposable -> mPresenter.onPostSubscribe()));
    }

    @Override
    public void requestDoInsPdf(ReqDoInsPdf rq) {
        mDisposable.add(mApi.pdfDoInsurance(rq, mPrefs.getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspDoInsPdf -> mPresenter.receivedDoInsPdf(rspDoInsPdf),
                        e -> mPresenter.onPostError(e),
                        () -> mPresenter.onPostComplete(),
                        disposable -> mPresenter.onPostSubscribe()));
    }

    @Override
    public void getCipReport(String ssoToken) {
        // Same path as the insurance report query; results go to postCipReport, which treats an
        // empty item list as an empty report.
        mDisposable.add(mApi.reportCip(ssoToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(report -> mPresenter.postCipReport(report),
                        e -> mPresenter.onPostError(e),
                        () -> mPresenter.onPostComplete(),
                        disposable -> mPresenter.onPostSubscribe()));
    }

    @Override
    public void requestCipPreCancel(ReqCipPreCancel rq) {
        mDisposable.add(mApi.preCancelCip(rq, mPrefs.getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspCipPreCancel -> mPresenter.receivedRspCipPreCancel(rspCipPreCancel),
                        e -> mPresenter.onPostPreCancelError(e),
                        () -> mPresenter.onPostComplete(),
                        disposable -> mPresenter.onPostSubscribe()));
    }

    @Override
    public void getDoInsuranceReport(String CashierCode) {
        // Unlike the other two report queries, this one is keyed by the caller's cashier code
        // rather than a token.
        mDisposable.add(mApi.reportDoInsurance(CashierCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(report -> mPresenter.postDoInsReport(report),
                        e -> mPresenter.onPostError(e),
                        () -> mPresenter.onPostComplete(),
                        disposable -> mPresenter.onPostSubscribe()));
    }

    @Override
    public void destroy() {
        // clear disposes every pending call but leaves the container usable, so the model can
        // still start new requests after destroy.
        mDisposable.clear();
    }
}
