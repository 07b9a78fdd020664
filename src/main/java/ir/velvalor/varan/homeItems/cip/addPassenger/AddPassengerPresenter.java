/*
 * Sits between the add-passenger screen and its model. A submit from the view is validated and
 * routed to add or update, and the model's results come back here to be shown. A duplicate
 * national id takes two steps: repetitivePassenger opens a dialog, and a yes answer returns as an
 * update.
 */
package ir.velvalor.varan.homeItems.cip.addPassenger;

import ir.velvalor.varan.db.model.Passenger;

public class AddPassengerPresenter implements IAddPassengerPresenter {


    private final IAddPassengerModel mModel;

    private AddPassengerView mView;


    public AddPassengerPresenter(IAddPassengerModel model) {
        this.mModel = model;
        // Registering here lets the model call back as soon as this presenter exists.
        mModel.attachPresenter(this);
    }

    @Override
    public void attachView(AddPassengerView view) {
        // Callbacks use mView directly, so attachView must come before any model result arrives.
        this.mView = view;
    }

    @Override
    public void addedPassenger(String name) {
        mView.showAddedPassengerView(name);
    }

    @Override
    public void editModeIsActive(Passenger mPassenger) {
        mView.setPassengerDataToField(mPassenger);
    }


    /**
     * Add or update a passenger by click to submit button
     */
    @Override
    public void onClickSubmitBtn(boolean isEditMode) {
        // Invalid fields stop the submit here; checkField shows its own messages.
        if (mView.checkField()) {
            if (isEditMode) {
                mModel.updatePassenger(mView.getPassenger());
            } else
                mModel.addPassenger(mView.getPassenger());
        }
    }

    @Override
    public void updatePassenger(String name) {
        mView.showUpdatePassengerView(name);
    }

    @Override
    public void postNationality(String countryNameEn, String countryText) {
        mView.setNationality(countryNameEn, countryText);
    }

    @Override
    public void repetitivePassenger(Passenger passenger) {
        mView.showRepetitivePassengerDialog(passenger);
    }

    @Override
    public void onClickYesInRepetitivePassengerDialog(Passenger passenger) {
        mModel.updatePassenger(passenger);
    }
}
