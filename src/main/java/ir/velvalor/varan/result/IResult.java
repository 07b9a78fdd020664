/*
 * Groups the four contracts that tie the result screen's model, presenter and view together. The
 * view reports screen creation and clicks through ViewToPresenter, and the presenter asks the
 * model to load data through PresenterToModel. The model answers through ModelToPresenter, and the
 * presenter then drives the screen through PresenterToView. Flight, insurance and CIP results each
 * have their own request and update methods, and flights and insurance are split further into Do
 * and Fo variants.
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

import java.util.List;

public interface IResult {

    /**
     * Callbacks the model invokes on the main thread once a request ends. Flight loads report
     * failures through onApiError, while insurance and CIP searches report them through
     * onPostError.
     */
    interface ModelToPresenter {

        void onDoFlightAvailabilitiesProvided(List<RspDeparture> response);

        void onFoFlightAvailabilitiesProvided(List<RspFlightAvailability> response);

        void onApiError(Throwable throwable);

        void postFoInsSearch(RspFoInsSearch flightInsurance);

        void postDoInsSearch(RspDoInsSearch domesticInsurance);

        void onPostError(Throwable throwable);

        /**
         * onPostComplete and onPostSubscribe accompany each insurance or CIP search: they fire on
         * completion and on subscription, and carry no data.
         */
        void onPostComplete();

        void onPostSubscribe();

        void postCipSearch(RspCipSearch cipSearch);
    }

    interface PresenterToModel {

        /**
         * Must be called before any provide or search method, because every result and error is
         * delivered to the presenter attached here.
         */
        void attachPresenter(ModelToPresenter presenter);

        void provideDoFlightAvailabilities(ReqAvailabilityModel reqAvailabilityModel);

        void provideFoFlightAvailabilities(ReqAvailabilityModel reqAvailabilityModel);

        void searchFoInsurances(ReqInsSearch searchFlight);

        void searchDoInsurances(ReqInsSearch searchFlight);

        /**
         * Cancels every request still running, so none of its callbacks reach the presenter
         * afterwards.
         */
        void destroy();

        void searchCip(ReqCipSearch reqCipSearch);
    }

    /**
     * Screen operations the presenter drives. Loading views are shown when a request starts and
     * hidden when its result or error arrives.
     */
    interface PresenterToView {

        void updateDoFlightList(List<RspDeparture> rspDepartures);

        void updateFoFlightList(List<RspFlightAvailability> rspAvailabilities);

        void showLoadingView();

        void hideLoadingView();

        void updateFoInsuranceList(List<RspFoInsSearch.Result> results);

        void updateDoInsuranceList(List<RspDoInsSearch.Result> results);

        void showErrorView(Throwable throwable);

        void goToDoInsuranceForm(Context context, RspDoInsSearch.Result selectedDoIns);

        void showPriceDoInsDetailsDialog(RspDoInsSearch.Result item);

        void finishActivity();

        void updateCipList(List<RspCipSearch.Result.Cip> cips);

        void goToCipForm(Context context, RspCipSearch.Result.Cip selectedCip);

        void showCipDescriptionDialog(List<String> descriptions);

        void showCipPriceDetails(RspCipSearch.Result.Cip cip);

        void showPriceFoInsDetailsDialog(RspFoInsSearch.Result item);

        void goToFoInsuranceForm(Context context, RspFoInsSearch.Result item);

        void showNoResultView();
    }

    /**
     * Calls the view makes into the presenter. onAttachView must come first, because the request
     * and click methods use the view it stores.
     */
    interface ViewToPresenter {

        void onDoFlightViewCreated(ReqAvailabilityModel reqAvailabilityModel);

        void onFoFlightViewCreated(ReqAvailabilityModel reqAvailabilityModel);

        void onAttachView(Context context, IResult.PresenterToView presenterToView);

        /**
         * After this call no results reach the screen, because pending requests are cancelled.
         */
        void onDetachView();

        void onFoInsViewCreated(ReqInsSearch reqInsSearch);

        void onDoInsViewCreated(ReqInsSearch reqInsSearch);

        void clickedDoInsPriceIssuing(ResultView temp_view, RspDoInsSearch.Result item);

        void clickedInsDoPriceDetails(RspDoInsSearch.Result item);

        void onCipViewCreated(ReqCipSearch reqCipSearch);

        void onClickCipReserve(AppCompatActivity activity, RspCipSearch.Result.Cip itemCip);

        void onClickCipDescription(List<String> descriptions);

        void onClickCipTxtPriceDetails(RspCipSearch.Result.Cip itemCip);

        void clickedFoInsPriceIssuing(Context context, RspFoInsSearch.Result item);

        void clickedInsFoPriceDetails(RspFoInsSearch.Result item);

        void setToolbarBackBtnClick();
    }
}
