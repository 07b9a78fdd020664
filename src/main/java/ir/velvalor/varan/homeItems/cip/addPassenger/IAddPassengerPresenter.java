/*
 * Presenter contract for adding passengers: it takes view events such as nationality, edit mode,
 * submit and duplicate confirmation, and the model's duplicate, added and updated outcomes.
 */
package ir.velvalor.varan.homeItems.cip.addPassenger;

import ir.velvalor.varan.db.model.Passenger;

public interface IAddPassengerPresenter {
    void attachView(AddPassengerView view);
    void postNationality(String CC, String NN);
    void editModeIsActive(Passenger passenger);
    void onClickSubmitBtn(boolean editPassenger);
    void onClickYesInRepetitivePassengerDialog(Passenger passenger);
    void repetitivePassenger(Passenger passenger);
    void addedPassenger(String passengerName);
    void updatePassenger(String passengerName);
}
