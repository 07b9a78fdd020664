/*
 * Screen operations for the passenger list: navigation to add or edit, the loading dialog, showing
 * the list or the empty state, and the delete confirmation.
 */
package ir.velvalor.varan.homeItems.cip.passengerList;

import ir.velvalor.varan.db.model.Passenger;

import java.util.List;

public interface IPassengerListView {
    void goToAddPassengerView();
    void showLoadingView();
    void hideLoadingView();
    void setPassengerList(List<Passenger> body);
    void deleteItem(int id);
    void showDeleteItemDialog(int id);
    void showNoPassengerView();
    void editItem(Passenger passenger);
    void goToEditPassengerView(Passenger passenger);
}
