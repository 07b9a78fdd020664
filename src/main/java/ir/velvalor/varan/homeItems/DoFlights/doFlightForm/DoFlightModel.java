/*
 * Model side of the flight search form. It holds the API client, the preferences and a disposable
 * container, and keeps the presenter it reports back to.
 */
package ir.velvalor.varan.homeItems.DoFlights.doFlightForm;

import io.reactivex.disposables.CompositeDisposable;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;

public class DoFlightModel implements IDoFlight.PresenterToModel {

    private VelvalorApi mVelvalorApi;
    private IDoFlight.ModelToPresenter mPresenter;
    private Prefs prefs;
    private CompositeDisposable mDisposable;


    public DoFlightModel(VelvalorApi mVelvalorApi, Prefs prefs) {
        this.mVelvalorApi = mVelvalorApi;
        this.prefs = prefs;
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void attachPresenter(IDoFlight.ModelToPresenter presenter) {
        // Called from the presenter's constructor, so the model never has to build a presenter
        // itself.
        this.mPresenter = presenter;
    }
}
