/*
 * Model side of the hotel form; it receives the API client and preferences but stores neither, and
 * it does nothing when a presenter attaches.
 */
package ir.velvalor.varan.homeItems.FoHotel;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;

public class FoHotelModel implements IFoHotel.PresenterToModel {

    public FoHotelModel(VelvalorApi api, Prefs prefs){

    }

    @Override
    public void attachPresenter(IFoHotel.ModelToPresenter presenter) {

    }

}
