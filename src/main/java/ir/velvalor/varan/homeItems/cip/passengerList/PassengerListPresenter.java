/*
 * Drives PassengerListView. Loading shows a dialog and asks the model for passengers; the model's
 * synchronous reply hides the dialog and shows either the list or the empty state. Deleting takes
 * two steps: deleteItem only opens the confirmation dialog, and on confirm the model deletes the
 * passenger and posts the list again.
 */
package ir.velvalor.varan.homeItems.cip.passengerList;

import ir.velvalor.varan.db.model.Passenger;

import java.util.List;

public class PassengerListPresenter implements IPassengerListPresenter {

    private PassengerListView mView;
    private final IPassengerListModel mModel;

    public PassengerListPresenter(IPassengerListModel model) {
        mModel = model;
        mModel.attachPresenter(this);
    }
    @Override
    public void attachView(PassengerListView view) {
        mView = view;
    }

    @Override
    public void onClickAddPassenger() {
        mView.goToAddPassengerView();
    }

    @Override
    public void createdView() {
        mView.showLoadingView();
        mModel.postPassengerList();
    }

    @Override
    public void postPassengerList(List<Passenger> body) {

        mView.hideLoadingView();
        // An empty list, including the one posted after the last passenger is deleted, shows the
        // add-passenger layout instead of the list.
        if(body.size() == 0)
            mView.showNoPassengerView();
        else
            mView.setPassengerList(body);
    }

    @Override
    public void deleteItem(int id) {
        mView.showDeleteItemDialog(id);
    }

    @Override
    public void onClickYesInDeleteItemDialog(int id) {
        mModel.deleteItem(id);
    }

    @Override
    public void editItem(Passenger passenger) {

        mView.goToEditPassengerView(passenger);
    }
}
