/*
 * Presenter contract for the passenger list: screen start, add, edit, two-step delete, and
 * receiving the loaded list from the model.
 */
package ir.velvalor.varan.homeItems.cip.passengerList;

import ir.velvalor.varan.db.model.Passenger;

import java.util.List;

public interface IPassengerListPresenter {
    void attachView(PassengerListView mView);
    void onClickAddPassenger();
    void createdView();
    void postPassengerList(List<Passenger> body);
    void deleteItem(int id);
    void onClickYesInDeleteItemDialog(int id);
    void editItem(Passenger passenger);
}
