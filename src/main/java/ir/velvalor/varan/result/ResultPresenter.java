/*
 * Mediates between the result screen and ResultModel. Screen-creation calls show the loading view
 * and start a model request. Model callbacks hide that view and push the data or the error to the
 * screen, and clicks are forwarded to view navigation or dialogs. The constructor registers the
 * presenter with the model, and onAttachView must run before any view-created call because those
 * calls use mView. onDetachView drops the view and cancels pending requests, so no model callback
 * reaches a detached screen. The context stored on attach is used only when a CIP search returns
 * exactly one result.
 */
package ir.velvalor.varan.result;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel;
import ir.velvalor.varan.models.api.request.ReqCipSearch;
import ir.velvalor.varan.models.api.request.ReqInsSearch;
import ir.velvalor.varan.models.api.response.RspCipSearch;
import ir.velvalor.varan.models.api.response.RspDeparture;
import ir.velvalor.varan.models.api.response.RspDoInsSearch;
import ir.velvalor.varan.models.api.response.RspFlightAvailability;
import ir.velvalor.varan.models.api.response.RspFoInsSearch;
import ir.velvalor.varan.utils.Utils;

import java.util.List;

public class ResultPresenter implements IResult.ViewToPresenter, IResult.ModelToPresenter {

    private IResult.PresenterToModel mModel;
    private IResult.PresenterToView mView;
    private Context mContext;

    public ResultPresenter(IResult.PresenterToModel presenterToModel) {
        mModel = presenterToModel;
        // Registering here means the model can deliver results as soon as the first request is
        // made.
        mModel.attachPresenter(this);
    }


    @Override
    public void onAttachView(Context context,IResult.PresenterToView mPresenterToView) {
        this.mView = mPresenterToView;
        this.mContext = context;
    }

    @Override
    public void onDoFlightViewCreated(ReqAvailabilityModel reqAvailabilityModel) {
        mView.showLoadingView();
        mModel.provideDoFlightAvailabilities(reqAvailabilityModel);
    }

    @Override
    public void onFoFlightViewCreated(ReqAvailabilityModel reqAvailabilityModel) {
        mView.showLoadingView();
        mModel.provideFoFlightAvailabilities(reqAvailabilityModel);
    }

    @Override
    public void onDetachView() {
        // mView stays null until onAttachView runs again, so any view call made before then would
        // fail.
        mView = null;
        mModel.destroy();
    }

    @Override
    public void onFoInsViewCreated(ReqInsSearch reqInsSearch) {
        mView.showLoadingView();
        mModel.searchFoInsurances(reqInsSearch);
    }

    @Override
    public void onDoInsViewCreated(ReqInsSearch reqInsSearch) {
        mView.showLoadingView();
        mModel.searchDoInsurances(reqInsSearch);
    }

    @Override
    public void clickedDoInsPriceIssuing(ResultView temp_view, RspDoInsSearch.Result item) {
        // The form is started with the base context of the passed view, not with the context
        // stored on attach.
        mView.goToDoInsuranceForm(temp_view.getBaseContext(), item);
    }

    @Override
    public void clickedInsDoPriceDetails(RspDoInsSearch.Result item) {
        mView.showPriceDoInsDetailsDialog(item);
    }

    @Override
    public void setToolbarBackBtnClick() {
        mView.finishActivity();
    }

    @Override
    public void onCipViewCreated(ReqCipSearch reqCipSearch) {
        mView.showLoadingView();
        mModel.searchCip(reqCipSearch);

    }

    @Override
    public void onClickCipReserve(AppCompatActivity activity, RspCipSearch.Result.Cip itemCip) {
        // The loading dialog is shown on the given activity before the view opens the CIP form for
        // that entry.
        Utils.showLoadingDialog(activity);
        mView.goToCipForm(activity, itemCip);
    }

    @Override
    public void onClickCipDescription(List<String> descriptions) {
        mView.showCipDescriptionDialog(descriptions);
    }

    @Override
    public void onClickCipTxtPriceDetails(RspCipSearch.Result.Cip itemCip) {
        mView.showCipPriceDetails(itemCip);
    }

    @Override
    public void clickedInsFoPriceDetails(RspFoInsSearch.Result item) {
        mView.showPriceFoInsDetailsDialog(item);
    }

    @Override
    public void clickedFoInsPriceIssuing(Context context, RspFoInsSearch.Result item) {
        mView.goToFoInsuranceForm(context, item);
    }

    @Override
    public void onDoFlightAvailabilitiesProvided(List<RspDeparture> response) {
        mView.hideLoadingView();
        mView.updateDoFlightList(response);
    }

    @Override
    public void onFoFlightAvailabilitiesProvided(List<RspFlightAvailability> response) {
        mView.hideLoadingView();
        mView.updateFoFlightList(response);
    }

    @Override
    public void postFoInsSearch(RspFoInsSearch flightInsurance) {
        mView.hideLoadingView();
        // The result list is passed on as returned. Only the CIP path checks for a missing list.
        mView.updateFoInsuranceList(flightInsurance.getResults());
    }

    @Override
    public void postDoInsSearch(RspDoInsSearch domesticInsurance) {
        mView.hideLoadingView();
        mView.updateDoInsuranceList(domesticInsurance.getResults());
    }

    @Override
    public void postCipSearch(RspCipSearch cipSearch) {
        // A missing list shows the no-result view and closes the screen. A non-null empty list
        // falls through to updateCipList, where size 0 shows an empty list.
        if(cipSearch.getResult().getCips() == null){
            mView.hideLoadingView();
            mView.showNoResultView();
            mView.finishActivity();
        }else {
            // A single result skips the list and opens its form directly
            if(cipSearch.getResult().getCips().size() == 1){
                // The loading view is not hidden on this path, because the screen is closed right
                // after the form opens.
                mView.goToCipForm(mContext, cipSearch.getResult().getCips().get(0));
                mView.finishActivity();

            }else {
                mView.hideLoadingView();
                mView.updateCipList(cipSearch.getResult().getCips());

            }
        }


    }

    /**
     * Handles flight failures, including the generic error the model builds from an unsuccessful
     * response.
     */
    @Override
    public void onApiError(Throwable throwable) {
        mView.hideLoadingView();
        mView.showErrorView(throwable);
    }

    /**
     * The loading view is hidden here, as in onApiError, so an insurance or CIP search that
     * fails does not leave it visible.
     */
    @Override
    public void onPostError(Throwable throwable) {
        mView.hideLoadingView();
        mView.showErrorView(throwable);
    }

    /**
     * Nothing to do here: the loading view is shown when the request starts and hidden when its
     * result or error arrives.
     */
    @Override
    public void onPostComplete() {

    }

    @Override
    public void onPostSubscribe() {

    }

}
