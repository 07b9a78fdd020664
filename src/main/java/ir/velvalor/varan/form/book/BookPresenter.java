/*
 * Sits between BookView and BookModel: view clicks become model requests, and model results become
 * view calls that open the PDF. The constructor registers this presenter with its model, so
 * results have a receiver from the start. onAttachView must run before ViewCreated or any result,
 * because both use mView.
 */
package ir.velvalor.varan.form.book;

import ir.velvalor.varan.models.api.request.ReqDoInsPdf;
import ir.velvalor.varan.models.api.request.ReqFoInsPdf;
import ir.velvalor.varan.models.api.response.RspDoInsPdf;
import ir.velvalor.varan.models.api.response.RspFoInsPdf;

public class BookPresenter implements IBook.ModelToPresenter, IBook.ViewToPresenter {

    private IBook.PresenterToView mView;
    private IBook.PresenterToModel mModel;

    public BookPresenter(IBook.PresenterToModel model) {
        mModel = model;
        mModel.attachPresenter(this);
    }

    @Override
    public void onAttachView(IBook.PresenterToView view) {
        mView = view;
    }

    @Override
    public void onClickFoInsGetPdf(ReqFoInsPdf req) {
        mModel.requestFoInsPdf(req);
    }

    @Override
    public void onClickDoInsGetPdf(ReqDoInsPdf req) {
        mModel.requestDoInsPdf(req);
    }

    @Override
    public void ViewCreated(int serviceType) {
        mView.setupService(serviceType);
    }

    @Override
    public void receivedFoInsPdf(RspFoInsPdf data) {
        mView.goToFoInsPdf(data);
    }

    @Override
    public void receivedDoInsPdf(RspDoInsPdf data) {
        mView.goToDoInsPdf(data);
    }

    /**
     * Subscribe, error and complete notifications from the model end in these empty bodies; the
     * view is not told about them.
     */
    public void onPostSubscribe() {

    }

    public void onPostError(Throwable e) {

    }

    public void onPostComplete() {

    }

    @Override
    public void destroy() {
        // The model is cleared before the view is dropped, so no pending response can reach a view
        // that is going away.
        mModel.destroy();
        mView = null;
    }
}
