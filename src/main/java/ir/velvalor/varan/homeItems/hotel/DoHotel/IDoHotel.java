/*
 * Defines the view, presenter and model contract for the hotel search form. The view reports taps
 * and picked values through ViewToPresenter. The presenter drives the view through
 * PresenterToView, which covers the city search, the date pickers and adding or removing room
 * blocks. The model can only receive its presenter, and ModelToPresenter declares no methods.
 */
package ir.velvalor.varan.homeItems.hotel.DoHotel;

import saman.zamani.persiandate.PersianDate;

public interface IDoHotel
{
    interface ViewToPresenter
    {
        void onAttachView(PresenterToView view);

        void onCityClicked();

        void onCityReceived(String name);

        void onEntranceDateClicked();

        void onEntranceDateSelected(PersianDate persianDate);

        void onExitDateClicked();

        void onExitDateSelected(PersianDate persianDate);

        /**
         * whichSpinner is the number of room blocks now shown, and which is the newly chosen
         * count.
         */
        void getSpnRoomNumber(int whichSpinner ,int which);

        void searchButtonClicked();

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
        void searchCity();

        /**
         * true opens the picker for the entrance date, and false opens it for the exit date.
         */
        void openDatePicker(Boolean isEntrance);

        void setCity(String city);

        void setEntDate(PersianDate persianDate);

        void setExiDate(PersianDate persianDate);

        void addPeopleLayout(int which);
        void removePeopleLayout(int which);

        void createRequestParams();

        void refreshRoomNumberList(int which);

        void refreshChildrenAgeList(int which);

        void sendSpnRoomNumber();


        void showErrorView(Throwable cause);

    }
}
