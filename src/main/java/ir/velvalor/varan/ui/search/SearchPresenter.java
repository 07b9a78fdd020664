/*
 * Runs the search screen's requests and routes their results to the attached ISearchView. Airport,
 * hotel and transfer-location searches call VelvalorApi directly after checking the JWT's expiry
 * locally, while insurance and CIP lists are delegated to the model, whose results return through
 * the ModelToPresenter callbacks here. Tapped insurance items are passed straight back to the
 * view. The presenter registers itself with the model in its constructor; attachView must run
 * before any request whose result reaches mView, and destroy cancels direct requests and drops the
 * view.
 */
package ir.velvalor.varan.ui.search;

import com.auth0.android.jwt.JWT;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.base.BasePresenter;
import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.db.model.Airport;
import ir.velvalor.varan.models.api.response.RspCipSearchAirlineName;
import ir.velvalor.varan.models.api.response.RspCipSearchLocation;
import ir.velvalor.varan.models.api.response.RspDoInsCityList;
import ir.velvalor.varan.models.api.response.RspFoInsCountryList;

import java.util.Date;
import java.util.List;

public class SearchPresenter extends BasePresenter implements ISearchPresenter, ISearch.ModelToPresenter {

    private VelvalorApi velvalorApi;
    private ISearchView mView;
    /**
     * Holds only the requests started here; the model keeps its own subscriptions, so clearing
     * this affects only the airport, hotel, location and token calls.
     */
    private CompositeDisposable disposable;
    private ISearch.PresenterToModel mModel;

    public SearchPresenter(VelvalorApi velvalorApi, ISearch.PresenterToModel model) {
        this.velvalorApi = velvalorApi;
        disposable = new CompositeDisposable();
        mModel = model;
        // Registering here means the model always has a presenter before any request can reach it.
        mModel.attachPresenter(this);
    }

    @Override
    public void attachView(IBaseView view) {
        // The cast throws ClassCastException if the view does not implement ISearchView.
        mView = (ISearchView) view;
    }

    @Override
    public void airportsList(String token, String language, String type) {
        // new JWT decodes the token's payload and throws if it is not a well-formed JWT;
        // getExpiresAt reads the exp claim and is null when it is absent.
        Date expire_date = new JWT(token).getExpiresAt();

        // A token is used only when its expiry is not earlier than now: an exp one second ahead
        // passes, while no exp or a past exp goes to onTokenExpired with no network call.
        if (expire_date != null && expire_date.getTime() >= System.currentTimeMillis()) {
            // Runs on an I/O thread, delivers on the main thread, and gives the view only the
            // response's item list.
            disposable.add(velvalorApi.airportsList(token, language, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(airPorts -> mView.onAirportsListReceived(airPorts.getItems()),
                            throwable -> mView.onError(throwable),
                            () -> {

                            },
                            disposable -> {

                            }
                    ));
        } else {
            // mView is null after destroy, so the expired-token signal is skipped once the screen
            // is gone.
            if (mView != null)
                mView.onTokenExpired();
        }
    }

    @Override
    public void hotelList(String token, String language, String search_term) {
        Date expire_date = new JWT(token).getExpiresAt();

        if (expire_date != null && expire_date.getTime() >= System.currentTimeMillis()) {
            // Same expiry rule as airportsList, but the whole hotel response is handed to the
            // view.
            disposable.add(velvalorApi.hotelList(token, language, search_term)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(hotels -> mView.onHotelListReceived(hotels),
                            throwable -> mView.onError(throwable),
                            () -> {

                            },
                            disposable -> {

                            }
                    ));
        } else {
            if (mView != null)
                mView.onTokenExpired();
        }
    }

    @Override
    public void searchLocation(String token, String search) {
        Date expire_date = new JWT(token).getExpiresAt();

        if (expire_date != null && expire_date.getTime() >= System.currentTimeMillis()) {
            // Same expiry rule as airportsList; the whole location response is handed to the view.
            disposable.add(velvalorApi.searchLocation(token, search)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(locations -> mView.onSearchLocationReceived(locations),
                            throwable -> mView.onError(throwable),
                            () -> {

                            },
                            disposable -> {

                            }
                    ));
        } else {
            if (mView != null)
                mView.onTokenExpired();
        }
    }

    @Override
    public void viewTypeIsFoInsurance(String language) {
        // Delegates to the model; the country list arrives later through postFoInsCountryList.
        mModel.getFoInsCountryList(language);
    }

    @Override
    public void insCountryClicked(RspFoInsCountryList.Result country) {
        mView.sendFoInsCountrySelected(country);
    }

    @Override
    public void viewTypeIsDoInsurance(String token) {
        // Delegates to the model; the city list arrives later through postDoInsCityList.
        mModel.getDoInsCityList(token);
    }

    @Override
    public void foInsCityClicked(RspDoInsCityList.Result city) {
        mView.sendDoInsCitySelected(city);
    }

    @Override
    public void viewTypeIsCipSubIsCip(String token) {
        // The model answers from the database synchronously, so postCipAirportNameList runs before
        // this method returns.
        mModel.getCipAirportName(token);
    }

    @Override
    public void viewTypeIsCipSubIsAirline(String token) {
        mModel.getCipAirLineName(token);
    }

    @Override
    public void viewTypeIsCipSubIsLocation(String search, String token) {
        mModel.getCipLocation(search,token);
    }

    @Override
    public void destroy() {
        // clear disposes the direct requests but leaves the container usable for later ones; mView
        // is dropped so nothing calls back into a destroyed screen.
        disposable.clear();
        mView = null;
    }

    @Override
    public void cancelRequest() {
        // Stops direct requests in flight but keeps the view attached, unlike destroy.
        disposable.clear();
    }

    @Override
    public void newToken(String token) {
        // Exchanges the token with the authentication service and hands the response to the view's
        // onTokenReceived; failures are printed as a stack trace and passed to the view's onError.
        disposable.add(velvalorApi.authenticate(token, "https://service.example")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspToken -> {
                            mView.onTokenReceived(rspToken);
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            mView.onError(throwable);
                        },
                        () -> {

                        },
                        disposable -> {

                        }));
    }

    @Override
    public void searchInsCountries(String newText, List<RspFoInsCountryList.Result> apiList) {

    }

    @Override
    public void onPostComplete() {

    }

    @Override
    public void onPostError(Throwable e) {
        if (mView == null)
            return;
        mView.hideLoadingView();
        mView.onError(e);
    }

    @Override
    public void onPostSubscribe() {

    }

    @Override
    public void postFoInsCountryList(List<RspFoInsCountryList.Result> result) {
        // Called on the main thread by the model, so the view can be updated directly; no loading
        // signal is sent here.
        if (mView == null)
            return;
        mView.setFoInsCountryList(result);
    }

    @Override
    public void postDoInsCityList(List<RspDoInsCityList.Result> result) {
        if (mView == null)
            return;
        mView.setDoInsCityList(result);
    }

    @Override
    public void postCipAirportNameList(List<Airport> result) {
        // Hides the loading indicator before filling the list, a step the insurance posts above do
        // not take.
        if (mView == null)
            return;
        mView.hideLoadingView();
        mView.setCipAirportNameList(result);
    }

    @Override
    public void postCipAirlineNameList(List<RspCipSearchAirlineName.Result> result) {
        if (mView == null)
            return;
        mView.hideLoadingView();
        mView.setCipAirlineNameList(result);
    }

    @Override
    public void postCipSearchLocationList(List<RspCipSearchLocation.Result> result) {
        if (mView == null)
            return;
        mView.hideLoadingView();
        mView.setCipSearchLocationList(result);
    }
}
