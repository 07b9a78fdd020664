/*
 * Defines the contract for a two-leg flight search form that is split into view, presenter and
 * model roles. The view reports taps and picked airports or dates to the presenter. The presenter
 * answers by telling the view which picker to open or which value to show, and each leg has its
 * own origin, destination and date calls, suffixed 1 and 2. The view builds a ReqAvailabilityModel
 * and passes it back through requestParamsCreated; gotoResultView then receives those parameters.
 */
package ir.velvalor.varan.homeItems.FoFlights.foFlightForm;

import ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel;
import ir.velvalor.varan.models.api.response.RspAirport;

public interface IFoFlight {
    interface ViewToPresenter {



        void onAttachView(PresenterToView view);

        void searchButtonClicked();

        void onOrigin_1_Clicked();

        void onDestination_1_Clicked();

        void onDate_1_Clicked();

        void onDate_1_Selected(int[] date);

        void onOrigin_1_Received(RspAirport airport);

        void onDestination_1_Received(RspAirport airport);

        void onOrigin_2_Clicked();

        void onDestination_2_Clicked();

        void onDate_2_Clicked();

        void onDate_2_Selected(int[] date);

        void onOrigin_2_Received(RspAirport airport);

        void onDestination_2_Received(RspAirport airport);

        void requestParamsCreated(ReqAvailabilityModel requestParams);


    }

    interface PresenterToView {
        void searchOrigin1();

        void searchDestination1();

        void openDatePicker1();

        void setOrigin1(RspAirport airport);

        void setDestination1(RspAirport airport);

        void setOriginDate1(int[] date);

        void searchOrigin2();

        void searchDestination2();

        void openDatePicker2();

        void setOrigin2(RspAirport airport);

        void setDestination2(RspAirport airport);

        void setOriginDate2(int[] date);

        void createRequestParams();

        void gotoResultView(ReqAvailabilityModel requestParams);

        void showLoadingView();

        void hideLoadingView();

        void showErrorView(Throwable e);


    }

    /**
     * The model only receives its presenter, and ModelToPresenter declares no methods, so the
     * model has no callback to raise.
     */
    interface PresenterToModel {
        void attachPresenter(ModelToPresenter presenter);


    }

    interface ModelToPresenter {


    }


}
