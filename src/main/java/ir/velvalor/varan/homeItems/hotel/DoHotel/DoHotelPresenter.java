/*
 * Presenter of the hotel search form. It turns view events straight into display calls on the
 * view: a city tap opens the city search, and a picked date is shown. The constructor registers
 * this presenter with the model. onAttachView must run before any event method, because each of
 * them calls mView.
 */
package ir.velvalor.varan.homeItems.hotel.DoHotel;

import saman.zamani.persiandate.PersianDate;

public class DoHotelPresenter implements IDoHotel.ViewToPresenter, IDoHotel.ModelToPresenter
{
    private IDoHotel.PresenterToModel mModel;
    private IDoHotel.PresenterToView mView;
    public DoHotelPresenter(IDoHotel.PresenterToModel model)
    {
        this.mModel = model;
        mModel.attachPresenter(this);
    }

    @Override
    public void onAttachView(IDoHotel.PresenterToView view)
    {
        this.mView = view;
    }

    @Override
    public void onCityClicked() {
        mView.searchCity();
    }

    @Override
    public void onEntranceDateClicked()
    {
        mView.openDatePicker(true);
    }

    @Override
    public void onExitDateClicked()
    {
        mView.openDatePicker(false);
    }

    @Override
    public void getSpnRoomNumber(int whichSpinner ,int which)
    {
        // whichSpinner is the number of room blocks shown and which is the chosen count. For
        // example, 3 shown and 1 chosen removes two blocks, 1 shown and 3 chosen adds two, and
        // equal counts change nothing.
        if(whichSpinner > which)
        {
            mView.removePeopleLayout(which);

        }
        else if(whichSpinner < which)
        {
            mView.addPeopleLayout(which);
        }
    }

    @Override
    public void onCityReceived(String city)
    {
        mView.setCity(city);
    }

    @Override
    public void onEntranceDateSelected(PersianDate persianDate) {
        mView.setEntDate(persianDate);
    }

    @Override
    public void onExitDateSelected(PersianDate persianDate) {
        mView.setExiDate(persianDate);
    }

    @Override
    public void searchButtonClicked() {

    }
}
