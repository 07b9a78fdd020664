/*
 * Contract for the hotel search form's view, presenter and model. The view reports taps, the
 * picked city, Persian dates and room-spinner changes to the presenter. The presenter replies with
 * calls that open pickers, show values, or add and remove per-room guest sections. The model only
 * accepts its presenter, and ModelToPresenter declares nothing.
 */
package ir.velvalor.varan.homeItems.FoHotel;

import saman.zamani.persiandate.PersianDate;

public interface IFoHotel {
    interface ViewToPresenter {
        void onAttachView(PresenterToView view);

        void onCityClicked();

        void onEntranceDateClicked();

        void onExitDateClicked();

        void searchButtonClicked();

        void onCityReceived(String city);

        void onEntranceDateSelected(PersianDate date);

        void onExitDateSelected(PersianDate date);

        /**
         * rooms is the number of room sections now shown and Spinner is the chosen room position;
         * the presenter compares the two.
         */
        void getSpnRoomNumber(int rooms, int Spinner);
    }

    interface ModelToPresenter {

    }

    interface PresenterToView {

        void searchCity();

        /**
         * true opens the check-in picker and false the check-out picker.
         */
        void openDatePicker(Boolean dateType);

        void createRequestParams();

        void showErrorView(Throwable e);

        void setCity(String city);

        void setEntDate(PersianDate date);

        void setExiDate(PersianDate date);

        void removePeopleLayout(int roomCount);

        void addPeopleLayout(int roomCount);

        void sendSpnRoomNumber();

        void refreshRoomNumberList(int AdapterPosition);

        void refreshChildrenAgeList(int AdapterPosition);

    }

    interface PresenterToModel {
        void attachPresenter(ModelToPresenter presenter);
    }
}
