/*
 * Runs the result screen's network requests through VelvalorApi. Each request carries the token
 * read from Prefs, runs on the RxJava io scheduler and is delivered back on the Android main
 * thread to the attached presenter. Flight availability calls are Singles whose success flag is
 * checked before data is passed on. Insurance and CIP searches use a four-callback subscribe that
 * also reports subscription and completion. Every subscription is kept in one CompositeDisposable
 * so that destroy can cancel them together. attachPresenter must be called before any request,
 * since all callbacks go straight to mPresenter.
 */
package ir.velvalor.varan.result;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel;
import ir.velvalor.varan.models.api.request.ReqCipSearch;
import ir.velvalor.varan.models.api.request.ReqInsSearch;
import ir.velvalor.varan.models.api.response.RspCipSearch;
import ir.velvalor.varan.models.api.response.RspDoInsSearch;
import ir.velvalor.varan.models.api.response.RspDomesticFlight;
import ir.velvalor.varan.models.api.response.RspFlight;
import ir.velvalor.varan.models.api.response.RspFoInsSearch;

public class ResultModel implements IResult.PresenterToModel {

    private VelvalorApi mVelvalorApi;
    private Prefs mPrefs;
    /**
     * Holds each request's subscription. clear disposes them all but leaves the container usable
     * for later requests.
     */
    private CompositeDisposable mDisposable;
    private IResult.ModelToPresenter mPresenter;

    public ResultModel(VelvalorApi velvalorApi, Prefs prefs) {
        mVelvalorApi = velvalorApi;
        mPrefs = prefs;
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void attachPresenter(IResult.ModelToPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void provideDoFlightAvailabilities(ReqAvailabilityModel reqAvailabilityModel) {
        // The token is read when the call is made, so changing it later does not affect a request
        // already sent.
        mDisposable.add(mVelvalorApi.getDoFlightAvailabilities(reqAvailabilityModel, mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RspDomesticFlight>() {
                    @Override
                    public void onSuccess(RspDomesticFlight rspFlights) {
                        // A response whose success flag is false becomes a generic Throwable, so
                        // the presenter handles it the same way as a network failure. On success,
                        // only the departure list is passed on.
                        if(rspFlights.isSuccess())
                            mPresenter.onDoFlightAvailabilitiesProvided(rspFlights.getItems().getDeparture());
                        else
                            mPresenter.onApiError(new Throwable("response error"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        mPresenter.onApiError(e);
                    }
                }));
    }

    @Override
    public void provideFoFlightAvailabilities(ReqAvailabilityModel reqAvailabilityModel) {
        mDisposable.add(mVelvalorApi.getFoFlightAvailabilities(reqAvailabilityModel, mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RspFlight>() {
                    @Override
                    public void onSuccess(RspFlight rspFlights) {
                        // Unlike the domestic call, the whole item list is forwarded, not one
                        // field of it.
                        if(rspFlights.isSuccess())
                            mPresenter.onFoFlightAvailabilitiesProvided(rspFlights.getItems());
                        else
                            mPresenter.onApiError(new Throwable("response error"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        mPresenter.onApiError(e);
                    }
                }));
    }

    @Override
    public void searchFoInsurances(ReqInsSearch searchFlight) {
        // The four callbacks handle, in order, each emitted response, an error, completion and
        // subscription. Only the first two carry anything to the screen, since the presenter
        // leaves the last two empty.
        mDisposable.add(mVelvalorApi.searchFoInsurance(searchFlight, mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        flightInsurance -> mPresenter.postFoInsSearch(flightInsurance),
                        throwable -> mPresenter.onPostError(throwable),
                        () -> mPresenter.onPostComplete(),
                        disposable -> mPresenter.onPostSubscribe()
                ));
    }

    @Override
    public void searchDoInsurances(ReqInsSearch searchFlight) {
        mDisposable.add(mVelvalorApi.searchDoInsurance(searchFlight, mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        flightInsurance -> mPresenter.postDoInsSearch(flightInsurance),
                        throwable -> mPresenter.onPostError(throwable),
                        () -> mPresenter.onPostComplete(),
                        disposable -> mPresenter.onPostSubscribe()
                ));
    }

    @Override
    public void searchCip(ReqCipSearch reqCipSearch) {
        mDisposable.add(mVelvalorApi.searchCip(reqCipSearch, mPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        cipSearch -> mPresenter.postCipSearch(cipSearch),
                        throwable -> mPresenter.onPostError(throwable),
                        () -> mPresenter.onPostComplete(),
                        disposable -> mPresenter.onPostSubscribe()
                ));
    }

    @Override
    public void destroy() {
        // Uses clear rather than dispose, so this model can still start new requests after the
        // screen detaches. Results of the cancelled requests never arrive.
        mDisposable.clear();
    }



}
