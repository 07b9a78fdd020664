/*
 * Relays hotel-form events between view and model: taps become view calls that open the city
 * search or a date picker, picked values are pushed back to the view for display, and room-count
 * changes become add or remove requests for the per-room guest sections. The view must call
 * onAttachView before any event arrives, because every handler dereferences mView.
 */
package ir.velvalor.varan.homeItems.FoHotel;

import saman.zamani.persiandate.PersianDate;

public class FoHotelPresenter implements IFoHotel.ViewToPresenter, IFoHotel.ModelToPresenter {

    private IFoHotel.PresenterToView mView;

    private IFoHotel.PresenterToModel mModel;

    public FoHotelPresenter(IFoHotel.PresenterToModel model) {
        mModel = model;
        mModel.attachPresenter(this);
    }

    @Override
    public void onAttachView(IFoHotel.PresenterToView view) {
        mView = view;
    }

    @Override
    public void searchButtonClicked() {

    }

    @Override
    public void onCityClicked() {
        mView.searchCity();
    }

    @Override
    public void onEntranceDateClicked() {
        mView.openDatePicker(true);
    }

    @Override
    public void onExitDateClicked() {
        mView.openDatePicker(false);
    }

    @Override
    public void getSpnRoomNumber(int rooms, int Spinner){
        // Example: with 3 sections shown and 1 chosen, removePeopleLayout(1) trims to one; with 1
        // shown and 4 chosen, addPeopleLayout(4) adds three; equal counts do nothing.
        if (rooms > Spinner) {
            mView.removePeopleLayout(Spinner);
        }
        else if (rooms < Spinner) {
            mView.addPeopleLayout(Spinner);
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

}
