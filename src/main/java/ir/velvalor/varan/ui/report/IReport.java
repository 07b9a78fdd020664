/*
 * Contract for the insurance and CIP report screen, split into four interfaces along a
 * view–presenter–model chain. A user action goes from the view to ViewToPresenter, usually with an
 * auth token or a request body. The presenter calls the matching PresenterToModel request, and the
 * model reports back through ModelToPresenter. The presenter then updates the screen through
 * PresenterToView, using set, refresh, toast, and loading calls. Each report type (foreign
 * insurance, domestic insurance, CIP) has its own fetch method, and the insurance types also have
 * print (PDF) and pre-cancel requests. CIP has pre-cancel only.
 */
package ir.velvalor.varan.ui.report;

import ir.velvalor.varan.models.api.request.ReqCipPreCancel;
import ir.velvalor.varan.models.api.request.ReqDoInsPdf;
import ir.velvalor.varan.models.api.request.ReqDoInsPreCancel;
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

public interface IReport {

    /**
     * Called by the screen. onAttachView hands over the activity the presenter will drive.
     */
    interface ViewToPresenter {

        void onAttachView(ReportActivity activity);

        void onClickedFoInsReport(String token);

        void onClickedDoInsReport(String token);

        void onClickedCipReport(String token);

        void btnFoInsPrintClick(ReqFoInsPdf req);

        void btnFoInsRefClick(ReqFoInsPreCancel req);

        void btnDoInsRefClick(ReqDoInsPreCancel req);

        void btnDoInsPrintClick(ReqDoInsPdf req);

        void btnCipRefClick(ReqCipPreCancel req);

    }

    /**
     * Calls the presenter makes on the screen. goToInsPdf receives a link to open.
     */
    interface PresenterToView {

        void refreshFoInsReportList();

        void refreshDoInsReportList();

        void refreshCipReportList();

        void setFoInsReport(RspFoInsReport touristReport);

        void setDoInsReport(RspDoInsReport touristReport);

        void setCipReport(RspCipReport cipReport);

        void goToInsPdf(String linkPdf);

        /**
         * The three pre-cancel toasts cover the distinct outcomes a pre-cancel reply can report.
         */
        void toastSussesPreCancel();

        void toastWrongCodePreCancel();

        void toastRepetitiousCodePreCancel();

        void showLoadingView();

        void hideLoadingView();

        void showToastReportIsNull();

    }

    /**
     * Network side. attachPresenter gives the model the receiver for its ModelToPresenter
     * callbacks.
     */
    interface PresenterToModel {

        void attachPresenter(ModelToPresenter presenter);

        void getFoInsuranceReport(String token);

        void getDoInsuranceReport(String token);

        void getCipReport(String token);

        void requestFoInsPdf(ReqFoInsPdf body);

        void requestFoInsPreCancel(ReqFoInsPreCancel body);

        void requestDoInsPreCancel(ReqDoInsPreCancel body);

        void requestDoInsPdf(ReqDoInsPdf body);

        void requestCipPreCancel(ReqCipPreCancel body);

        /**
         * Ends the model's work; pairs with attachPresenter.
         */
        void destroy();

    }

    /**
     * Results and lifecycle events that the model reports to the presenter.
     */
    interface ModelToPresenter {

        void postFoInsReport(RspFoInsReport foInsReport);

        void postDoInsReport(RspDoInsReport rspDoInsReport);

        void postCipReport(RspCipReport rspCipReport);

        void receivedFoInsPdf(RspFoInsPdf pdf);

        void receivedFoInsPreCancelRsp(RspFoInsPreCancel rsp);

        void receivedDoInsPreCancelRsp(RspDoInsPreCancel body);

        void receivedDoInsPdf(RspDoInsPdf body);

        void receivedRspCipPreCancel(RspCipPreCancel body);

        /**
         * onPostSubscribe and onPostComplete mark the start and end of a request, which fits the
         * view's show and hide loading calls.
         */
        void onPostSubscribe();

        void onPostComplete();

        void onPostError(Throwable error);

        /**
         * Pre-cancel failures have their own error callback, separate from onPostError.
         */
        void onPostPreCancelError(Throwable error);
    }


}
