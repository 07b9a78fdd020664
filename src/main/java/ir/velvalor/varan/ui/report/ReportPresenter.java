/*
 * Turns user actions on the report screens into network calls and routes the results back to a
 * view. Report lists, ticket refunds, flight rules, flight details and token renewal subscribe to
 * velvalorApi on the io scheduler and deliver on the main thread. Most of these calls first reject
 * a token whose JWT expiry is missing or already past. Insurance and CIP actions show a loading
 * view, hand the request to the model, and get the outcome through the ModelToPresenter callbacks,
 * which hide the loading view and choose a toast or a list update. attachView and onAttachView
 * fill separate view fields, so each group needs its own attach call before use.
 */
package ir.velvalor.varan.ui.report;

import com.auth0.android.jwt.JWT;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.base.BasePresenter;
import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.request.ReqCipPreCancel;
import ir.velvalor.varan.models.api.request.ReqDFRule;
import ir.velvalor.varan.models.api.request.ReqDoInsPdf;
import ir.velvalor.varan.models.api.request.ReqDoInsPreCancel;
import ir.velvalor.varan.models.api.request.ReqFDetail;
import ir.velvalor.varan.models.api.request.ReqFoInsPdf;
import ir.velvalor.varan.models.api.request.ReqFoInsPreCancel;
import ir.velvalor.varan.models.api.response.RspCipPreCancel;
import ir.velvalor.varan.models.api.response.RspCipReport;
import ir.velvalor.varan.models.api.response.RspDoInsPdf;
import ir.velvalor.varan.models.api.response.RspDoInsPreCancel;
import ir.velvalor.varan.models.api.response.RspDoInsReport;
import ir.velvalor.varan.models.api.response.RspFoInsPdf;
import ir.velvalor.varan.models.api.response.RspFoInsPreCancel;
import ir.velvalor.varan.models.api.response.RspFoInsReport;
import ir.velvalor.varan.utils.Utils;

import java.util.Date;

/**
 * Two groups of calls share this class: the view and disposable flows call velvalorApi directly,
 * the mView and mModel flows go through the model. The two-argument constructor sets up both.
 */
public class ReportPresenter extends BasePresenter implements IReportPresenter, IReport.ViewToPresenter, IReport.ModelToPresenter {

    private VelvalorApi velvalorApi;
    /**
     * Created only by the two-argument constructor; it holds every direct velvalorApi subscription
     * so destroy and cancelRequest can dispose them together.
     */
    private CompositeDisposable disposable;

    /**
     * Filled by attachView and used by the direct api calls; destroy sets it back to null.
     */
    private IReportView view;

    /**
     * Filled by onAttachView and used by the click handlers and by every model callback.
     */
    private IReport.PresenterToView mView;
    private IReport.PresenterToModel mModel;

    public ReportPresenter(VelvalorApi velvalorApi, IReport.PresenterToModel mModel) {
        // Delegating first makes the model register this presenter before the api and the
        // container are assigned.
        this(mModel);
        this.velvalorApi = velvalorApi;
        disposable = new CompositeDisposable();
    }

    public ReportPresenter(IReport.PresenterToModel mModel) {
        this.mModel = mModel;
        // From here on every model result comes back to this instance's ModelToPresenter methods.
        this.mModel.attachPresenter(this);
    }

    @Override
    public void attachView(IBaseView view) {
        // The cast throws ClassCastException if the given view does not implement IReportView.
        this.view = (IReportView) view;
    }

    @Override
    public void destroy() {
        // Disposes pending direct calls and drops view, so a later expiry check skips
        // onTokenExpired; the model's own calls are then cleared, while mView is kept.
        disposable.clear();
        view = null;
        mModel.destroy();

    }

    @Override
    public void cancelRequest(){
        // Disposes only the direct api calls; view stays attached and requests already handed to
        // the model keep running.
        disposable.clear();
    }


    @Override
    public void getFlightsReport(int page, String ssoToken) {
        // A token without an exp claim gives a null date and counts as expired. The comparison is
        // strict, so a token expiring in this exact millisecond still passes. Example: if exp is
        // one second before now, getTime() is below currentTimeMillis(), the view gets
        // onTokenExpired and no request is made.
        JWT jwt = new JWT(ssoToken);
        Date date = jwt.getExpiresAt();
        if (date == null || date.getTime() < System.currentTimeMillis()){
            if (view != null) {
                view.onTokenExpired();
            }
            return;
        }

        // The subscribe callback runs before the request so the view can show progress; success,
        // error and completion all go to view, which must still be attached when they arrive.
        disposable.add(velvalorApi.flightsReport(page, ssoToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        report -> {
                            view.onFlightsReportReceived(report);
                        },
                        e -> view.onError(e),
                        () -> view.onComplete(),
                        disposable -> view.onSubscribe()
                ));
    }

    @Override
    public void getDFlightsReport(int page, String ssoToken) {
        JWT jwt = new JWT(ssoToken);
        Date date = jwt.getExpiresAt();
        if (date == null || date.getTime() < System.currentTimeMillis()){
            if (view != null) {
                view.onTokenExpired();
            }
            return;
        }

        // Same expiry check and subscription flow as getFlightsReport, ending in
        // onDFlightsReportReceived.
        disposable.add(velvalorApi.dFlightsReport(page, ssoToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        report -> {
                            view.onDFlightsReportReceived(report);
                        },
                        e -> view.onError(e),
                        () -> view.onComplete(),
                        disposable -> view.onSubscribe()
                ));
    }

    @Override
    public void getHotelReport(int page, String ssoToken) {
        JWT jwt = new JWT(ssoToken);
        Date date = jwt.getExpiresAt();
        if (date == null || date.getTime() < System.currentTimeMillis()){
            if (view != null) {
                view.onTokenExpired();
            }
            return;
        }

        // Foreign hotel results use the same onHotelReportReceived callback as the domestic ones.
        disposable.add(velvalorApi.foreignHotelReports(page, ssoToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        report -> {
                            view.onHotelReportReceived(report);
                        },
                        e -> view.onError(e),
                        () -> view.onComplete(),
                        disposable -> view.onSubscribe()
                ));
    }

    @Override
    public void getDHotelReport(int page, String ssoToken) {
        JWT jwt = new JWT(ssoToken);
        Date date = jwt.getExpiresAt();
        if (date == null || date.getTime() < System.currentTimeMillis()){
            if (view != null) {
                view.onTokenExpired();
            }
            return;
        }

        // Domestic hotel results also land in onHotelReportReceived, so the view cannot tell the
        // two hotel kinds apart by callback.
        disposable.add(velvalorApi.domesticHotelReports(page, ssoToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        report -> {
                            view.onHotelReportReceived(report);
                        },
                        e -> view.onError(e),
                        () -> view.onComplete(),
                        disposable -> view.onSubscribe()
                ));
    }

    @Override
    public void getTransferReport(int page, String ssoToken) {
        JWT jwt = new JWT(ssoToken);
        Date date = jwt.getExpiresAt();
        if (date == null || date.getTime() < System.currentTimeMillis()){
            if (view != null) {
                view.onTokenExpired();
            }
            return;
        }

        disposable.add(velvalorApi.transferReports(page, ssoToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        report -> {
                            view.onTransferReportReceived(report);
                        },
                        e -> view.onError(e),
                        () -> view.onComplete(),
                        disposable -> view.onSubscribe()
                ));
    }

    @Override
    public void refundTicket(int ticketId, String password, String ssoToken) {
        JWT jwt = new JWT(ssoToken);
        Date date = jwt.getExpiresAt();
        if (date == null || date.getTime() < System.currentTimeMillis()){
            if (view !=null) {
                view.onTokenExpired();
            }
            return;
        }

        // The refund result goes to onTicketRefunded; errors take the same generic onError path as
        // the report lists.
        disposable.add(velvalorApi.refundTicket(ticketId, password, ssoToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        refund -> {
                            view.onTicketRefunded(refund);
                        },
                        e -> view.onError(e),
                        () -> view.onComplete(),
                        disposable -> view.onSubscribe()
                ));
    }

    /**
     * The view parameter shadows the view field, so rules reach the ITicketView passed in, not the
     * attached report view.
     */
    @Override
    public void getDFlightRules(String ssoToken, ReqDFRule request, ITicketView view) {
        // Unlike the other requests, this one skips the token expiry check, and an error only
        // hides the loading dialog.
        disposable.add(velvalorApi.getDFlightRules(request, ssoToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        rules -> view.onDFlightRulesReceived(rules),
                        e -> Utils.hideLoadingDialog(),
                        () -> {}, (d)->{}
                ));
    }

    @Override
    public void getFlightDetail(ReqFDetail request, String ssoToken, ITicketView callback) {
        // Expiry is reported to callback instead of the view field, so with a null callback an
        // expired token just makes the method return.
        JWT jwt = new JWT(ssoToken);
        Date date = jwt.getExpiresAt();
        if (date == null || date.getTime() < System.currentTimeMillis()){
            if (callback != null) {
                callback.onTokenExpired();
            }
            return;
        }

        // The call emits a response wrapper, and only its body() reaches onFlightDetailReceived.
        disposable.add(velvalorApi.getFlightDetailTemp(request, ssoToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        rules -> callback.onFlightDetailReceived(rules.body()),
                        e -> callback.onFlightDetailError(e),
                        () -> {}, (d)->{}
                ));
    }

    /**
     * No expiry check runs here, so an expired token can still be sent to be exchanged; the new
     * token goes to the attached view's onTokenReceived.
     */
    @Override
    public void newToken(String token) {
        // Exchanges the given token through the authenticate endpoint; errors go to the view.
        disposable.add(velvalorApi.authenticate(token, "https://cip-portal.example")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        rules -> view.onTokenReceived(rules),
                        e -> view.onError(e),
                        () -> {}, (d)->{}
                ));
    }

    @Override
    public void newTokenForTicketView(String oldToken, ITicketView view) {
            // Same exchange as newToken, but the passed ITicketView receives the token, and
            // failures go to its onFlightDetailError.
            disposable.add(velvalorApi.authenticate(oldToken, "https://cip-portal.example")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    rules -> view.onTokenReceived(rules),
                                    e -> view.onFlightDetailError(e),
                                    () -> {}, (d)->{}
                            ));
    }

    @Override
    public void onClickedFoInsReport(String ssoToken) {
        // The loading view is shown before the model call; the matching result or error callback
        // below hides it.
        mView.showLoadingView();
        mModel.getFoInsuranceReport(ssoToken);
    }

    @Override
    public void onAttachView(ReportActivity view) {
        // mView must be set before any click handler or model callback runs, since they all
        // dereference it.
        this.mView = view;
    }

    @Override
    public void btnFoInsPrintClick(ReqFoInsPdf rq) {
        mView.showLoadingView();
        mModel.requestFoInsPdf(rq);
    }

    @Override
    public void btnFoInsRefClick(ReqFoInsPreCancel rq) {
        mView.showLoadingView();
        mModel.requestFoInsPreCancel(rq);
    }

    @Override
    public void onClickedDoInsReport(String CashierCode) {
        mView.showLoadingView();
        mModel.getDoInsuranceReport(CashierCode);
    }

    @Override
    public void btnDoInsPrintClick(ReqDoInsPdf rq) {
        mView.showLoadingView();
        mModel.requestDoInsPdf(rq);
    }

    @Override
    public void btnDoInsRefClick(ReqDoInsPreCancel rq) {
        mView.showLoadingView();
        mModel.requestDoInsPreCancel(rq);
    }

    @Override
    public void onClickedCipReport(String ssoToken) {
        mView.showLoadingView();
        mModel.getCipReport(ssoToken);
    }

    @Override
    public void btnCipRefClick(ReqCipPreCancel rq) {
        mView.showLoadingView();
        mModel.requestCipPreCancel(rq);
    }

    @Override
    public void postFoInsReport(RspFoInsReport rspFoInsReport) {
        mView.hideLoadingView();
        // getItems() is expected to be non-null; an empty list shows the empty-report toast
        // instead of setting an empty report.
        if (rspFoInsReport.getItems().size() != 0) {
            mView.setFoInsReport(rspFoInsReport);
        } else {
            mView.showToastReportIsNull();
        }
    }

    @Override
    public void receivedFoInsPdf(RspFoInsPdf rq) {
        mView.hideLoadingView();
        mView.goToInsPdf(rq.getLink());

    }

    @Override
    public void receivedFoInsPreCancelRsp(RspFoInsPreCancel rq) {
        // 1: success, -1: wrong code, 0: repetitious code
        switch (rq.getCode()) {
            // On success the list is refreshed before the loading view is hidden and the success
            // toast shows. A code other than 1, -1 or 0 matches no case and leaves the view
            // unchanged.
            case 1:
                mView.refreshFoInsReportList();
                mView.hideLoadingView();
                mView.toastSussesPreCancel();
                break;
            case -1:
                mView.hideLoadingView();
                mView.toastWrongCodePreCancel();
                break;
            case 0:
                mView.hideLoadingView();
                mView.toastRepetitiousCodePreCancel();
                break;
        }
    }

    @Override
    public void postDoInsReport(RspDoInsReport rspDoInsReport) {
        mView.hideLoadingView();
        // Same empty-list rule as the foreign insurance report.
        if (rspDoInsReport.getItems().size() != 0) {
            mView.setDoInsReport(rspDoInsReport);
        } else {
            mView.showToastReportIsNull();
        }
    }

    @Override
    public void receivedDoInsPreCancelRsp(RspDoInsPreCancel rq) {
        // 1: success, -1: wrong code, 0: repetitious code
        switch (rq.getCode()) {
            case 1:
                mView.refreshDoInsReportList();
                mView.hideLoadingView();
                mView.toastSussesPreCancel();
                break;
            case -1:
                mView.hideLoadingView();
                mView.toastWrongCodePreCancel();
                break;
            case 0:
                mView.hideLoadingView();
                mView.toastRepetitiousCodePreCancel();
                break;
        }
    }

    @Override
    public void receivedDoInsPdf(RspDoInsPdf rq) {
        mView.hideLoadingView();
        // The PDF is handed to the view only as the link from the response.
        mView.goToInsPdf(rq.getLink());
    }

    @Override
    public void postCipReport(RspCipReport rspCipReport) {
        mView.hideLoadingView();
        // Same empty-list rule as the insurance reports.
        if (rspCipReport.getItems().size() != 0) {
            mView.setCipReport(rspCipReport);
        } else {
            mView.showToastReportIsNull();
        }
    }

    @Override
    public void receivedRspCipPreCancel(RspCipPreCancel rq) {
        // The CIP pre-cancel reply carries a boolean instead of a code, so any unsuccessful reply
        // shows the wrong-code toast and there is no repeated-code case.
        if (rq.getSuccess()) {
            mView.refreshCipReportList();
            mView.hideLoadingView();
            mView.toastSussesPreCancel();
        } else {
            mView.hideLoadingView();
            mView.toastWrongCodePreCancel();
        }
    }

    @Override
    public void onPostComplete() {

    }

    @Override
    public void onPostError(Throwable e) {
        // Every report or PDF failure is shown as the empty-report toast; the Throwable is not
        // inspected.
        mView.hideLoadingView();
        mView.showToastReportIsNull();
    }

    @Override
    public void onPostPreCancelError(Throwable e) {
        // Every pre-cancel failure shows the wrong-code toast, whatever the Throwable is.
        mView.hideLoadingView();
        mView.toastWrongCodePreCancel();
    }

    @Override
    public void onPostSubscribe() {

    }
}
