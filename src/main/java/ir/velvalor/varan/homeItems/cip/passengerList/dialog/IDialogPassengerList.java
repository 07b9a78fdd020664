/*
 * Callback through which a passenger-list dialog receives the passenger chosen from its list.
 */
package ir.velvalor.varan.homeItems.cip.passengerList.dialog;

import ir.velvalor.varan.db.model.Passenger;

public interface IDialogPassengerList {
    void onSelectedPassenger(Passenger passenger);
}
