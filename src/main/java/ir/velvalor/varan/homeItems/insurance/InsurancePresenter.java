/*
 * Relays between the insurance view and the model. View events are forwarded to PresenterToView
 * methods, and a selected start date is handed to the model to be saved. The presenter registers
 * itself with the model when constructed and receives the view through onAttachView.
 */
package ir.velvalor.varan.homeItems.insurance;

import ir.velvalor.varan.models.api.request.ReqInsSearch;
import ir.velvalor.varan.models.api.response.RspFoInsCountryList;

public class InsurancePresenter implements IInsurance.ViewToPresenter, IInsurance.ModelToPresenter {


    private IInsurance.PresenterToView mView;
    private IInsurance.PresenterToModel mModel;

    public InsurancePresenter(IInsurance.PresenterToModel model) {
        this.mModel = model;
        mModel.attachPresenter(this);
    }



    @Override
    public void onPostSubscribe() {

    }

    @Override
    public void onPostError(Throwable error) {

    }

    @Override
    public void onPostComplete() {

    }

    /**
     * Every view-driven method dereferences mView, so onAttachView must run before any of them.
     */
    @Override
    public void onAttachView(IInsurance.PresenterToView view) {
        this.mView = view;
    }

    @Override
    public void onDestinationClicked() {
        mView.searchDestination();
    }

    @Override
    public void searchButtonClicked(boolean isFo,boolean isDo) {
        // When both flags are set, createRequestParams runs twice: first with true for isDo, then
        // with false for isFo.
        if (isDo)
            mView.createRequestParams(true);
        if (isFo)
            mView.createRequestParams(false);


    }

    @Override
    public void onDestinationReceived(RspFoInsCountryList.Result result) {
        mView.setDestination(result);
    }

    @Override
    public void PostFoInsRequestParams(ReqInsSearch reqSearchInsFo) {
        mView.sendFoInsReqToResultView(reqSearchInsFo);
    }

    @Override
    public void PostDoInsRequestParams(ReqInsSearch reqSearchInsDo) {
        mView.sendDoInsReqToResultView(reqSearchInsDo);
    }

    @Override
    public void onStartDateSelected(String startDate) {
        mModel.saveStartDate(startDate);
    }
}
