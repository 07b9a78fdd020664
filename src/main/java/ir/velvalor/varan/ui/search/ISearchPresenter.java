/*
 * Lists the requests the search screen makes of its presenter: remote airport, hotel and location
 * searches, insurance country and city lists, CIP airport, airline and location lists, and passing
 * a tapped insurance item back to the view.
 */
package ir.velvalor.varan.ui.search;

import ir.velvalor.varan.base.IBasePresenter;
import ir.velvalor.varan.models.api.response.RspDoInsCityList;
import ir.velvalor.varan.models.api.response.RspFoInsCountryList;

public interface ISearchPresenter extends IBasePresenter {
    void airportsList(String token, String language, String type);

    void hotelList(String token, String language, String search_term);

    void searchLocation(String token, String search);

    void viewTypeIsFoInsurance(String search);

    void insCountryClicked(RspFoInsCountryList.Result country);

    void viewTypeIsDoInsurance(String token);

    void foInsCityClicked(RspDoInsCityList.Result city);

    void viewTypeIsCipSubIsCip(String token);

    void viewTypeIsCipSubIsAirline(String token);

    void viewTypeIsCipSubIsLocation(String search, String token);
}
