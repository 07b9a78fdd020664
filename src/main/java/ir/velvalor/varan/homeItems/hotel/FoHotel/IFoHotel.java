/*
 * Contracts that link the hotel form's view, presenter and model. ViewToPresenter carries user
 * events in, and PresenterToView lets the presenter drive the fragment. PresenterToModel and
 * ModelToPresenter connect the model, and ModelToPresenter declares no methods.
 */
package ir.velvalor.varan.homeItems.hotel.FoHotel;

import saman.zamani.persiandate.PersianDate;

public interface IFoHotel {
    interface ViewToPresenter {
        void onAttachView(PresenterToView mView);

        void onCityClicked();


        void searchButtonClicked();

        void onEntranceDateClicked();

        void onExitDateClicked();

        /**
         * ChildCount is the number of room layouts now shown, and spn is the newly selected room
         * spinner position.
         */
        void getSpnRoomNumber(int ChildCount,int spn);

        void onCityReceived(String id);

        void onEntranceDateSelected(PersianDate date);

        void onExitDateSelected(PersianDate date);
    }

    interface PresenterToView {
        void searchCity();

        void showErrorView(Throwable throwable);

        void refreshRoomNumberList(int spinnerPosition);

        void refreshChildrenAgeList(int spinnerPosition);

        void createRequestParams();

        /**
         * true opens the picker for the check-in date, false for the check-out date.
         */
        void openDatePicker(Boolean isEntrance);

        void removePeopleLayout(int countIndex);

        void addPeopleLayout(int countIndex);

        void sendSpnRoomNumber();

        void setCity(String id);

        void setEntDate(PersianDate date);

        void setExiDate(PersianDate date);
    }

    interface PresenterToModel{

        void attachPresenter(ModelToPresenter mPresenter);
    }

    interface ModelToPresenter{


    }
}
