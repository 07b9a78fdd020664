package ir.velvalor.varan.homeItems.flights.DoFlights.doFlightForm;

import ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel;
import ir.velvalor.varan.models.api.response.RspAirport;

import saman.zamani.persiandate.PersianDate;

/**
 * Contracts linking the view, presenter and model of the flight search form; each side only knows
 * the others through these.
 */
public interface IDoFlight {
    /**
     * ضرورت وجود اینترفیسهای زیر برای ارتباط بین کلاسهای ام وی پی می باشد.
     */

    interface ModelToPresenter {

    }

    interface PresenterToView {
        //نمایش حال ظهور لودینگ
        void showLoadingView();

        //مخفی کردن لودینگ ویو
        void hideLoadingView();

        //نمایش صفحه جستجو فرودگاه مبدا.
        void searchOrigin();
        //نمایش صفحه جستجو مقصد.
        void searchDestination();
        //نمایش صفحه انتخاب تاریخ
        void openDatePicker();


        void setOrigin(RspAirport rspAirport);

        void setDestination(RspAirport rspAirport);

        void setOriginDate(PersianDate persianDate);

        /**
         * The view reads its own fields and calls back ViewToPresenter.requestParamsCreated with
         * the built model, or shows a message if a field is missing.
         */
        void createRequestParams();

        void gotoResultView(ReqAvailabilityModel reqAvailabilityModel);

        void showErrorView(Throwable throwable);

    }

    interface PresenterToModel {
        /**
         * The presenter calls this from its constructor, so the model can call it back from then
         * on.
         */
        void attachPresenter(ModelToPresenter presenter);

    }

    interface ViewToPresenter {
        /**
         * Must come before any other call here, since the presenter forwards everything to this
         * view.
         */
        void onAttachView(PresenterToView presenterToView);

        void onOriginClicked();

        void onDestinationClicked();

        void onDateClicked();

        void onOriginReceived(RspAirport rspAirport);

        void onDestinationReceived(RspAirport rspAirport);

        void onDateSelected(PersianDate persianDate);

        void searchButtonClicked();

        void requestParamsCreated(ReqAvailabilityModel reqAvailabilityModel);
    }
}
