/*
 * Model side of the hotel form. Its constructor and attachPresenter take their arguments and keep
 * nothing.
 */
package ir.velvalor.varan.homeItems.hotel.FoHotel;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;

public class FoHotelModel implements IFoHotel.PresenterToModel
{
    public FoHotelModel(VelvalorApi mApi, Prefs mPrefs)
    {

    }


    @Override
    public void attachPresenter(IFoHotel.ModelToPresenter mPresenter)
    {

    }

}
