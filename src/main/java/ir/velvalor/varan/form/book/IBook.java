/*
 * Declares the one-way contracts between the book screen's view, presenter and model, each named
 * for the direction of its calls. The view drives the presenter and the presenter drives the
 * model, while results travel back along the same path; BookPresenter implements both
 * presenter-side interfaces.
 */
package ir.velvalor.varan.form.book;

import ir.velvalor.varan.models.api.request.ReqDoInsPdf;
import ir.velvalor.varan.models.api.request.ReqFoInsPdf;
import ir.velvalor.varan.models.api.response.RspDoInsPdf;
import ir.velvalor.varan.models.api.response.RspFoInsPdf;

public interface IBook {
    interface ViewToPresenter{
        void onAttachView(PresenterToView view);
        void onClickFoInsGetPdf(ReqFoInsPdf data);
        void onClickDoInsGetPdf(ReqDoInsPdf data);
        /**
         * Called once the view's widgets are bound; BookPresenter answers with setupService.
         */
        void ViewCreated(int serviceType);
        void destroy();
    }

    interface PresenterToView{
        void setupService(int serviceType);
        void goToFoInsPdf(RspFoInsPdf pdf);
        void goToDoInsPdf(RspDoInsPdf pdf);
    }

    interface ModelToPresenter{
        void receivedFoInsPdf(RspFoInsPdf data);
        void receivedDoInsPdf(RspDoInsPdf data);
        void onPostComplete();
        void onPostError(Throwable e);
        void onPostSubscribe();
    }

    interface PresenterToModel{
        void attachPresenter(ModelToPresenter presenter);
        void requestFoInsPdf(ReqFoInsPdf req);
        void requestDoInsPdf(ReqDoInsPdf req);
        void destroy();
    }
}
