/*
 * Passes transfer-form events back to the view. Each click or picked date becomes the matching
 * PresenterToView call at once, and the trip-type choice becomes a show or hide of the exit
 * fields. The constructor registers this presenter with the model. onAttachView must come before
 * any handler, because every handler dereferences mView.
 */
package ir.velvalor.varan.homeItems.transfer;

import saman.zamani.persiandate.PersianDate;

public class TransferPresenter implements ITransfer.ViewToPresenter,ITransfer.ModelToPresenter {
    private ITransfer.PresenterToModel mModel;
    private ITransfer.PresenterToView mView;

    public TransferPresenter(ITransfer.PresenterToModel mModel) {
        this.mModel = mModel;
        // Registering in the constructor gives the model its callback target before any view is
        // attached.
        this.mModel.attachPresenter(this);
    }

    @Override
    public void onAttachView(ITransfer.PresenterToView mView) {
        this.mView = mView;
    }

    @Override
    public void onOriginClicked() {
        mView.searchOrigin();
    }

    @Override
    public void oneWaySelected() {
        mView.hideExitFields();
    }

    @Override
    public void twoWaySelected() {
        mView.showExitFields();
    }

    @Override
    public void onDestinationClicked() {
        mView.searchDestination();
    }

    @Override
    public void onEntranceDateClicked() {
        // true opens the picker for the entrance date; onExitDateClicked passes false for the exit
        // date.
        mView.openDatePicker(true);
    }

    @Override
    public void onExitDateClicked() {
        mView.openDatePicker(false);
    }

    @Override
    public void onEntranceDateSelected(PersianDate date) {
        mView.setEntDate(date);
    }

    @Override
    public void onExitDateSelected(PersianDate date) {
        mView.setExiDate(date);
    }

    @Override
    public void getEntranceHours(int item) {

    }

    @Override
    public void getEntranceMinutes(int item) {

    }

    @Override
    public void searchButtonClicked() {
    }
}
