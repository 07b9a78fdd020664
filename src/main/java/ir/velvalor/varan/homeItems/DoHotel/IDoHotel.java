/*
 * Contracts for the hotel form's view, presenter and model. DoHotelView implements PresenterToView
 * and holds a ViewToPresenter, linked through onAttachView.
 */
package ir.velvalor.varan.homeItems.DoHotel;

import saman.zamani.persiandate.PersianDate;

/**
 * This is for communication structure of presenters
 */
public interface IDoHotel {

    interface ViewToPresenter {
        /**
         * DoHotelView passes its current number of room layouts as childPos and the selected
         * room-count position as position.
         */
        void getSpnRoomNumber(int childPos, int position);

        void onCityClicked();

        void onCityReceived(String city);

        void onEntranceDateClicked();

        void onExitDateClicked();

        void onEntranceDateSelected(PersianDate date);

        void onExitDateSelected(PersianDate date);

        void searchButtonClicked();

        void onAttachView(PresenterToView view);
    }

    interface PresenterToView {

        void createRequestParams();

        void searchCity();

        /**
         * True for the entrance date, false for the exit date.
         */
        void openDatePicker(Boolean isEntranceDate);

        void refreshRoomNumberList(int diff);

        void refreshChildrenAgeList(int diff);

        void sendSpnRoomNumber();

        void removePeopleLayout(int peopleCount);

        void addPeopleLayout(int peopleCount);

        void setCity(String cityName);

        void setEntDate(PersianDate persianDate);

        void setExiDate(PersianDate persianDate);

        void showErrorView(Throwable error);
    }

    interface PresenterToModel {
        /**
         * Gives the model the presenter to report to; ModelToPresenter declares no methods.
         */
        void attachPresenter(ModelToPresenter presenter);
    }

    interface ModelToPresenter {

    }
}
