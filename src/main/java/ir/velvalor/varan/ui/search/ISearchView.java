/*
 * Declares every callback the search presenter makes on its screen: results for airports, hotels,
 * transfer locations, countries, insurance places and CIP airports, airlines and locations, plus
 * error, expired-token and loading signals. The set and received methods fill the result list,
 * while the selected methods hand a chosen item back, so a screen implementing this must handle
 * each search type it shows.
 */
package ir.velvalor.varan.ui.search;

import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.db.model.Airport;
import ir.velvalor.varan.models.api.response.RspAirport;
import ir.velvalor.varan.models.api.response.RspCipSearchAirlineName;
import ir.velvalor.varan.models.api.response.RspCipSearchLocation;
import ir.velvalor.varan.models.api.response.RspCoreCountry;
import ir.velvalor.varan.models.api.response.RspDoInsCityList;
import ir.velvalor.varan.models.api.response.RspFoInsCountryList;
import ir.velvalor.varan.models.api.response.RspHotelList;
import ir.velvalor.varan.models.api.response.RspSearchLocation;

import java.util.List;

public interface ISearchView extends IBaseView {

    void onError(Throwable throwable);

    /**
     * SearchPresenter calls this instead of starting a request when the JWT has no expiry or has
     * already expired.
     */
    void onTokenExpired();

    void onAirportsListReceived(List<RspAirport> airports);

    void onAirportClicked(RspAirport airport);

    void onHotelListReceived(RspHotelList hotelList);

    void onHotelClicked(RspHotelList.Item hotel);

    void onTransferLocationClicked(RspSearchLocation.Location location);

    void onSearchLocationReceived(RspSearchLocation location);

    void onCountriesListed(List<RspCoreCountry> countries);

    void onCountryClicked(RspCoreCountry country);

    /**
     * Insurance
     * */
    void onInsCountryClicked(RspFoInsCountryList.Result country);

    void setFoInsCountryList(List<RspFoInsCountryList.Result> result);

    void setDoInsCityList(List<RspDoInsCityList.Result> result);

    /**
     * SearchPresenter calls this from foInsCityClicked to pass the tapped domestic city on.
     */
    void sendDoInsCitySelected(RspDoInsCityList.Result result);

    void sendFoInsCountrySelected(RspFoInsCountryList.Result result);

    void onInsCityClicked(RspDoInsCityList.Result result);

    /**
     * Cip
     * */

    void setCipAirportNameList(List<Airport> result);

    void cipAirportSelected(Airport result);

    void setCipAirlineNameList(List<RspCipSearchAirlineName.Result> result);

    void cipAirlineSelected(RspCipSearchAirlineName.Result result);

    void setCipSearchLocationList(List<RspCipSearchLocation.Result> result);

    void cipLocationSelected(RspCipSearchLocation.Result result);

    void showLoadingView();

    /**
     * SearchPresenter calls this before setting each CIP list, so the loading indicator is gone
     * once those results appear.
     */
    void hideLoadingView();
}
