/*
 * Operations the main screen's presenter offers. Each one takes an endpoint URL string, plus a
 * request model for hotel, flight or route searches, and starts the lookup of credit, countries,
 * hotels, routes or availability.
 */
package ir.velvalor.varan.ui.main;

import ir.velvalor.varan.base.IBasePresenter;
import ir.velvalor.varan.models.api.request.ReqFAvailability;
import ir.velvalor.varan.models.api.request.ReqHotelSearch;
import ir.velvalor.varan.models.api.request.ReqSearchRoute;

/**
 * Presenter for activity main to handle its' business logic
 */
public interface IMainPresenter extends IBasePresenter {

  void getCredit(String UrlMethode);

  void getCountries(String URL);

  void getHotels(ReqHotelSearch reqSearch, String URL);

  void getFlightAvailability(ReqFAvailability reqSearch, String URL);

  void searchRoutes(ReqSearchRoute reqSearchRoute, String URL);

  void getDFlightAvailability(ReqFAvailability reqSearch, String URL);
}
