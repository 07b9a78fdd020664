/*
 * Connects the hotel form's view and model by turning view events directly into view commands. The
 * model is linked in the constructor and the view in onAttachView.
 */
package ir.velvalor.varan.homeItems.DoHotel;

import saman.zamani.persiandate.PersianDate;

public class DoHotelPresenter implements IDoHotel.ViewToPresenter, IDoHotel.ModelToPresenter {

    private IDoHotel.PresenterToView mView;
    private IDoHotel.PresenterToModel mModel;

    public DoHotelPresenter(final IDoHotel.PresenterToModel model) {
        mModel = model;
        // Gives the model its back-reference immediately, so the model and the presenter point at
        // each other from construction onward.
        mModel.attachPresenter(this);
    }

    @Override
    public void onAttachView(final IDoHotel.PresenterToView view) {
        // Every event method below calls mView, so this has to run before any of them or they
        // throw a NullPointerException.
        mView = view;
    }

    @Override
    public void onCityClicked() {
        mView.searchCity();
    }

    @Override
    public void onEntranceDateClicked() {
        // The boolean tells the view which date is being picked: true for entrance and false for
        // exit.
        mView.openDatePicker(true);
    }

    @Override
    public void onExitDateClicked() {
        mView.openDatePicker(false);
    }

    @Override
    public void getSpnRoomNumber(int prePosition, int newPosition) {

        // This compares the room spinner's old and new positions. For example, going from 2 to 1
        // calls removePeopleLayout(1), going from 1 to 3 calls addPeopleLayout(3), and equal
        // positions change nothing.
        if (prePosition > newPosition) {
            mView.removePeopleLayout(newPosition);
        } else if (prePosition < newPosition) {
            mView.addPeopleLayout(newPosition);
        }

    }

    @Override
    public void onCityReceived(String city) {
        mView.setCity(city);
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
    public void searchButtonClicked() {}
}
