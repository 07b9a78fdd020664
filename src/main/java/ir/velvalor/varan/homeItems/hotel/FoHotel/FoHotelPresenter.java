/*
 * Relays the hotel form's events back to calls on the view. Its only state is the view and model
 * references. onAttachView must come before any event method, since mView stays null until then.
 */
package ir.velvalor.varan.homeItems.hotel.FoHotel;

import saman.zamani.persiandate.PersianDate;

public class FoHotelPresenter implements IFoHotel.ViewToPresenter, IFoHotel.ModelToPresenter
{
    private IFoHotel.PresenterToView mView;
    private IFoHotel.PresenterToModel mModel;

    public FoHotelPresenter(IFoHotel.PresenterToModel mModel)
    {
        this.mModel = mModel;
        // The presenter registers itself with the model as soon as it is built.
        mModel.attachPresenter(this);
    }

    @Override
    public void onAttachView(IFoHotel.PresenterToView mView)
    {
        this.mView = mView;
    }

    @Override
    public void onCityClicked()
    {
        mView.searchCity();
    }


    @Override
    public void searchButtonClicked()
    {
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
    public void getSpnRoomNumber(int count, int value)
    {
        // count is the number of room layouts now shown, and value is the new spinner position.
        // For example, 3 and 1 removes two rooms, 1 and 3 adds two, and equal values change
        // nothing.
        if (count > value)
            mView.removePeopleLayout(value);
        else if (count < value)
            mView.addPeopleLayout(value);
    }

    @Override
    public void onCityReceived(String id)
    {
        mView.setCity(id);
    }

    @Override
    public void onEntranceDateSelected(PersianDate date)
    {
        mView.setEntDate(date);
    }

    @Override
    public void onExitDateSelected(PersianDate date)
    {
        mView.setExiDate(date);
    }
}
