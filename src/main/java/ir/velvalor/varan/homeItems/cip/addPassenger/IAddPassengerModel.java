/*
 * Model contract for adding passengers: it receives its presenter, then stores new or edited
 * passengers.
 */
package ir.velvalor.varan.homeItems.cip.addPassenger;

import ir.velvalor.varan.db.model.Passenger;

public interface IAddPassengerModel {
    void attachPresenter(AddPassengerPresenter presenter);
    void addPassenger(Passenger passenger);
    void updatePassenger(Passenger passenger);
}
