/*
 * Does the splash screen's data work: fetching an auth token and storing it, fetching the airport
 * list and replacing the local airport table with it, and comparing the server's app version with
 * the installed one. Network calls run on the io scheduler and deliver results on the main thread
 * to the attached presenter, which chooses the next step. attachPresenter must therefore be called
 * before any request. All subscriptions go into one CompositeDisposable created in the
 * constructor.
 */
package ir.velvalor.varan.splash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.velvalor.varan.App;
import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.db.model.Airport;
import ir.velvalor.varan.models.api.response.AppVersion;
import ir.velvalor.varan.models.api.response.RspCipAirportName;

import java.util.List;

public class SplashModel implements ISplash.PresenterToModel {
    private Prefs prefs;
    private VelvalorApi velvalorApi;
    private CompositeDisposable disposable;
    /**
     * Set only by attachPresenter. Every callback below uses it with no null check.
     */
    private ISplash.ModelToPresenter presenter;
    private final VelvalorDao mDb;


    public SplashModel(VelvalorApi velvalorApi, Prefs prefs,VelvalorDao velvalorDao) {
        this.velvalorApi = velvalorApi;
        this.prefs = prefs;
        disposable = new CompositeDisposable();
        this.mDb=velvalorDao;
    }


    @Override
    public void attachPresenter(ISplash.ModelToPresenter p) {
        this.presenter = p;
    }

    @Override
    public void getToken() {
        // Sends the stored credentials with a fixed origin value. Success passes the whole token
        // response to the presenter, an error is reported without its cause, and completion is
        // ignored.
        disposable.add(
                velvalorApi.authenticate(prefs.getAuth(), "https://app-origin.example")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                rspToken -> presenter.onTokenReceived(rspToken),
                                throwable -> presenter.onTokenError(),
                                () -> {
                                },
                                disposable -> presenter.onTokenSubscribe()
                        )
        );
    }

    @Override
    public void checkVersion() {
        // Uses the token stored by saveToken, so this must follow a successful token fetch.
        disposable.add(
                velvalorApi.checkVersion(prefs.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                appVersion -> presenter.onUpdateInformationReceived(appVersion),
                                throwable -> presenter.onUpdateError(throwable),
                                () -> presenter.onUpdateComplete(),
                                disposable -> presenter.onUpdateSubscribe()
                        )
        );
    }

    @Override
    public void saveToken(String t) {
        // The presenter is told once this call returns, and that starts the airport fetch.
        prefs.saveToken(t);
        presenter.tokenSaved();
    }

    @Override
    public void checkUpdate(AppVersion appVersion) {
        Context context = App.get();
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            String version = pInfo.versionName;
            int verCode = pInfo.versionCode;
            // No update is reported when the server's code is not above the installed code, or
            // when the names match exactly. For example, server code 12 named 2.1 against
            // installed 11 named 2.0 gives hasUpdate("2.1"), while server code 11 gives
            // hasNotUpdate.
            if (appVersion.getVersion_code() <= verCode ||
                    appVersion.getVersion_name().equals(version))
                 presenter.hasNotUpdate();
            else
                  presenter.hasUpdate(appVersion.getVersion_name());
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, only a stack trace is printed and the presenter gets
            // neither callback.
            e.printStackTrace();
        }


    }

    @Override
    public void getCipAirportName() {
        disposable.add(
                velvalorApi.airportNameCip(prefs.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                rspCipAirportName -> {

                                },
                                throwable -> {

                                },
                                () -> {
                                },
                                disposable -> {

                                })
        );

        // Passes on only the response's result list, which the presenter saves before starting the
        // version check.
        disposable.add(
                velvalorApi.airportNameCip(prefs.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                rspCipAirportName -> presenter.postCipAirportNameList(rspCipAirportName.getResult()),
                                throwable -> presenter.onPostError(throwable),
                                () -> presenter.onPostComplete(),
                                disposable -> presenter.onPostSubscribe())
        );

    }

    @Override
    public void saveCipAirportName(List<RspCipAirportName.Result> resultList) {
        // The table is emptied first, so the stored airports match the latest list exactly; an
        // empty list leaves the table empty.
        mDb.deleteAllAirport();
        for (RspCipAirportName.Result result : resultList) {
            Airport airport;
              // Most fields come from each result's nested data object, but the IATA code comes
              // from the result itself.
              airport = new Airport(result.getData().getOrder(), result.getData().getCityCode(), result.getData().getCityName(), result.getData().getTypeCode(), result.getData().getCityNameFa(), result.getData().getAirportCode(), result.getData().getAirportName(), result.getData().getCountryCode(), result.getData().getAirportNameFa(), result.getData().getCountryNameFa(), result.getData().getCipAvailable(),result.getIataCode());
            // Rows are inserted one at a time on the calling thread, which here is the main
            // thread.
            mDb.insertAirport(airport);
        }
    }
}
