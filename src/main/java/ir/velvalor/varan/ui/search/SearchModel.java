/*
 * Fetches the lists the search screen offers for insurance and CIP bookings and hands each one to
 * the attached presenter. Remote lists come from VelvalorApi on an I/O thread and are delivered on
 * the Android main thread through ModelToPresenter, with onPostSubscribe, onPostError and
 * onPostComplete reporting each request's lifecycle; the CIP airport list is read synchronously
 * from the local VelvalorDao instead. attachPresenter must run before any getter, since every
 * callback goes through mPresenter.
 */
package ir.velvalor.varan.ui.search;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;

public class SearchModel implements ISearch.PresenterToModel {

    private static final String TAG = "SearchModel";
    private VelvalorApi velvalorApi;
    /**
     * Holds the subscription of every remote request started here.
     */
    private CompositeDisposable disposable;
    /**
     * Null until attachPresenter runs; every getter dereferences it.
     */
    private ISearch.ModelToPresenter mPresenter;
    private Prefs prefs;
    private final VelvalorDao mDb;

    public SearchModel(VelvalorApi velvalorApi, Prefs prefs,VelvalorDao mDb) {
        this.velvalorApi = velvalorApi;
        this.prefs = prefs;
        this.mDb = mDb;
        disposable = new CompositeDisposable();
    }

    @Override
    public void attachPresenter(ISearch.ModelToPresenter modelToPresenter) {
        mPresenter = modelToPresenter;
    }

    @Override
    public void getFoInsCountryList(String token) {
        // The callbacks arrive in order: onPostSubscribe when the request starts, then
        // postFoInsCountryList with the response's result and onPostComplete, or onPostError alone
        // if the call fails.
        disposable.add(velvalorApi.foInsCountryList(token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> mPresenter.postFoInsCountryList(rsp.getResult()),
                        e -> mPresenter.onPostError(e),
                        () -> mPresenter.onPostComplete(),
                        subscription -> mPresenter.onPostSubscribe()));
    }

    @Override
    public void getDoInsCityList(String token) {
        disposable.add(velvalorApi.doInsCityList(token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> mPresenter.postDoInsCityList(rsp.getResult()),
                        e -> mPresenter.onPostError(e),
                        () -> mPresenter.onPostComplete(),
                        subscription -> mPresenter.onPostSubscribe()));
    }

    @Override
    public void getCipAirportName(String token) {
        // Reads airports straight from the local database on the calling thread, so unlike the
        // other getters the token plays no part and no subscribe, error or complete callback is
        // sent.
        mPresenter.postCipAirportNameList(mDb.getAirports());;
    }

    @Override
    public void getCipLocation(String token, String location) {
       // Passes the token and the search text to the API in that order; results follow the same
       // callback order as the other remote getters.
       disposable.add(velvalorApi.searchCipLocation(token,location)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspCipSearchLocation -> mPresenter.postCipSearchLocationList(rspCipSearchLocation.getResult()),
                        e -> mPresenter.onPostError(e),
                        () -> mPresenter.onPostComplete(),
                        subscription -> mPresenter.onPostSubscribe()));
    }

    @Override
    public void getCipAirLineName(String token) {
       // Only the response's result list reaches the presenter, delivered on the main thread.
       disposable.add(velvalorApi.airlineNameCip(token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspCipAirLineName -> mPresenter.postCipAirlineNameList(rspCipAirLineName.getResult()),
                        e -> mPresenter.onPostError(e),
                        () -> mPresenter.onPostComplete(),
                        subscription -> mPresenter.onPostSubscribe()));

    }
}
