/*
 * Declares the view, presenter and model contract for a two-leg flight search form, where each leg
 * has its own origin, destination and date. The view reports taps and picked airports or dates
 * through ViewToPresenter. The presenter answers through PresenterToView: it opens pickers, fills
 * fields, shows loading or errors and moves to the result screen. PresenterToModel only lets the
 * model hold its presenter, and ModelToPresenter declares no methods.
 */
package ir.velvalor.varan.homeItems.flights.FoFlights.foFlightForm;

import ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel;
import ir.velvalor.varan.models.api.response.RspAirport;

public interface IFoFlight
{

    interface ViewToPresenter
    {
        void onAttachView(PresenterToView view);

        void onOrigin_1_Clicked();

        void onOrigin_1_Received(RspAirport airport);

        void onDestination_1_Clicked();

        void onDestination_1_Received(RspAirport airport);

        void onDate_1_Clicked();

        void onDate_1_Selected(int[] gregorian);

        void onOrigin_2_Clicked();

        void onOrigin_2_Received(RspAirport airport);

        void onDestination_2_Clicked();

        void onDestination_2_Received(RspAirport airport);

        void onDate_2_Clicked();

        void onDate_2_Selected(int[] gregorian);

        void searchButtonClicked();

        void requestParamsCreated(ReqAvailabilityModel reqAvailabilityModel);
    }

    interface PresenterToModel
    {
        void attachPresenter(ModelToPresenter presenter);
    }

    interface ModelToPresenter
    {
    }

    interface PresenterToView
    {
        /**
         * Pairs with ViewToPresenter.requestParamsCreated, the only presenter method that takes a
         * ReqAvailabilityModel; gotoResultView hands such a model back to the view.
         */
        void createRequestParams();

        void setOrigin1(RspAirport airport);

        void setDestination1(RspAirport airport);

        void openDatePicker1();

        void setOriginDate1(int[] gregorian);

        void setOrigin2(RspAirport airport);

        void setDestination2(RspAirport airport);

        void openDatePicker2();

        void setOriginDate2(int[] gregorian);

        void searchOrigin1();

        void searchDestination1();

        void searchOrigin2();

        void searchDestination2();

        void showLoadingView();

        void hideLoadingView();

        void showErrorView(Throwable e);

        void gotoResultView(ReqAvailabilityModel reqAvailabilityModel);
    }
}
