/*
 * Declares the contracts for the flight form's model, presenter and view, one nested interface per
 * direction of calls. The view reports user events through ViewToPresenter and receives commands
 * through PresenterToView. On the model side, only attachPresenter is declared.
 */
package ir.velvalor.varan.homeItems.DoFlights.doFlightForm;

import ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel;
import ir.velvalor.varan.models.api.response.RspAirport;

import saman.zamani.persiandate.PersianDate;

public interface IDoFlight {

    interface ModelToPresenter {

    }

    interface PresenterToModel {

        void attachPresenter(ModelToPresenter presenter);

    }

    /**
     * These are the commands the presenter can issue to the screen, such as opening pickers,
     * showing a chosen airport or date, building the request and moving to the results.
     */
    interface PresenterToView {

        void searchOrigin();

        void searchDestination();

        void openDatePicker();

        void showLoadingView();

        void hideLoadingView();

        void showErrorView(Throwable error);

        void setOrigin(RspAirport airport);

        void setDestination(RspAirport airport);

        void setOriginDate(PersianDate date);

        void createRequestParams();

        void gotoResultView(ReqAvailabilityModel params);
    }

    /**
     * These are the user events and picker results that the view reports. onAttachView has to come
     * first so that the presenter has a view to call back.
     */
    interface ViewToPresenter {

        void onAttachView(PresenterToView view);

        void onOriginClicked();

        void onDestinationClicked();

        void onDateClicked();

        void searchButtonClicked();

        void onOriginReceived(RspAirport airport);

        void onDestinationReceived(RspAirport airport);

        void onDateSelected(PersianDate date);

        void requestParamsCreated(ReqAvailabilityModel params);

    }
}
