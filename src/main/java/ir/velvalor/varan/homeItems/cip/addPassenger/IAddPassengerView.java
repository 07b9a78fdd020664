/*
 * View contract the presenter drives: it reads the form as a Passenger, fills fields for editing,
 * sets nationality, and shows duplicate, added or updated results.
 */
package ir.velvalor.varan.homeItems.cip.addPassenger;

import ir.velvalor.varan.db.model.Passenger;

public interface IAddPassengerView {
    void showRepetitivePassengerDialog(Passenger passenger);
    Passenger getPassenger();
    void showAddedPassengerView(String name);
    void showUpdatePassengerView(String name);
    void setNationality(String CC, String NN);
    void setPassengerDataToField(Passenger passenger);
}
