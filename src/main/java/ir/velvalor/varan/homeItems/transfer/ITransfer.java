/*
 * Sets the contracts between the transfer form's view, presenter and model. The view sends clicks
 * and picked dates to the presenter through ViewToPresenter, and the presenter drives the view
 * back through PresenterToView. onAttachView has to run before any other ViewToPresenter call,
 * because the presenter uses the view it receives there.
 */
package ir.velvalor.varan.homeItems.transfer;

import ir.velvalor.varan.base.IBaseView;

import saman.zamani.persiandate.PersianDate;

public interface ITransfer extends IBaseView {
    interface PresenterToModel {
        void attachPresenter(ModelToPresenter presenter);
    }

    interface PresenterToView {
        void searchOrigin();

        void searchDestination();

        void setEntDate(PersianDate date);

        void setExiDate(PersianDate date);

        /**
         * true aims the picker at the entrance date and false at the exit date.
         */
        void openDatePicker(Boolean isEntrance);

        void showExitFields();

        void hideExitFields();
    }

    interface ViewToPresenter {
        void onAttachView(PresenterToView mView);

        void onOriginClicked();

        void onDestinationClicked();

        void onEntranceDateClicked();

        void onExitDateClicked();

        void onEntranceDateSelected(PersianDate date);

        void onExitDateSelected(PersianDate date);

        void getEntranceHours(int item);

        void getEntranceMinutes(int item);

        void oneWaySelected();

        void twoWaySelected();

        void searchButtonClicked();
    }

    interface ModelToPresenter {

    }
}
