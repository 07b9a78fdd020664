/*
 * Groups the four contracts of the search screen's layered design: what the presenter calls on the
 * view, what the view calls on the presenter, what the model reports back to the presenter and
 * what the presenter asks of the model. SearchModel implements PresenterToModel and
 * SearchPresenter implements ModelToPresenter, while the presenter and view themselves use the
 * separate ISearchPresenter and ISearchView types. Requests go from presenter to model, and
 * results come back through the post callbacks.
 */
package ir.velvalor.varan.ui.search;

import ir.velvalor.varan.base.IBasePresenter;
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

public interface ISearch {

    interface PresenterToView extends IBaseView {
        void onError(Throwable e);

        void onTokenExpired();

        void onAirportsListReceived(List<RspAirport> airports);

        void onAirportClicked(RspAirport airport);

        void onHotelListReceived(RspHotelList hotelList);

        void onHotelClicked(RspHotelList.Item hotel);

        void onTransferLocationClicked(RspSearchLocation.Location location);

        void onSearchLocationReceived(RspSearchLocation locations);

        void onCountriesListed(List<RspCoreCountry> countries);

        void onCountryClicked(RspCoreCountry country);
    }

    interface ViewToPresenter extends IBasePresenter {
        void airportsList(String lastUpdate, String token, String ownerID);

        void hotelList(String token, String clientLanguage, String search_term);

        void viewTypeIsInsurance(String search);

        void searchLocation(String token, String search);
    }

    /**
     * Callbacks the model uses to deliver results; SearchModel invokes the remote ones on the
     * Android main thread, so an implementation may update the view directly.
     */
    interface ModelToPresenter {

        void postFoInsCountryList(List<RspFoInsCountryList.Result> result);

        void postDoInsCityList(List<RspDoInsCityList.Result> result);

        void postCipAirportNameList(List<Airport> result);

        void searchInsCountries(String newText, List<RspFoInsCountryList.Result> apiList);

        void postCipAirlineNameList(List<RspCipSearchAirlineName.Result> result);

        void postCipSearchLocationList(List<RspCipSearchLocation.Result> result);

        /**
         * For a remote request, onPostSubscribe fires when it starts, then onPostComplete after
         * the result or onPostError alone on failure.
         */
        void onPostComplete();

        void onPostError(Throwable e);

        void onPostSubscribe();
    }

    interface PresenterToModel {

        /**
         * Must be called before any get method, since the model stores this callback and sends
         * every result through it; SearchPresenter does so in its constructor.
         */
        void attachPresenter(ModelToPresenter modelToPresenter);

        void getFoInsCountryList(String token);

        void getDoInsCityList(String token);

        void getCipAirportName(String token);

        /**
         * Takes the token first, then the search text.
         */
        void getCipLocation(String token,String search);

        void getCipAirLineName(String token);
    }
}
