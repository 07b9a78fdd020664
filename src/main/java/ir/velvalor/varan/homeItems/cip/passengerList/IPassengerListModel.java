/*
 * Model contract for loading and deleting stored passengers for the passenger list.
 */
package ir.velvalor.varan.homeItems.cip.passengerList;

public interface IPassengerListModel {
    void postPassengerList();
    void attachPresenter(PassengerListPresenter mPresenter);
    void deleteItem(int id);
}
