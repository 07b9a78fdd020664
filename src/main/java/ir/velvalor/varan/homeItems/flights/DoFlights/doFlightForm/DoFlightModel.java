/*
 * Holds the API client, preferences and a CompositeDisposable for the flight search form, and
 * keeps the presenter passed to attachPresenter as its callback target.
 */
package ir.velvalor.varan.homeItems.flights.DoFlights.doFlightForm;

import io.reactivex.disposables.CompositeDisposable;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;

public class DoFlightModel implements IDoFlight.PresenterToModel {
    private IDoFlight.ModelToPresenter mPresenter;
    private VelvalorApi mVelvalorApi;
    private Prefs prefs;
    private CompositeDisposable mDisposable;

    public DoFlightModel(VelvalorApi velvalorApi, Prefs prefs) {
        mVelvalorApi = velvalorApi;
        this.prefs = prefs;
        mDisposable = new CompositeDisposable();
    }


    @Override
    public void attachPresenter(IDoFlight.ModelToPresenter presenter) {
        // The presenter passes itself here from its own constructor, so this is set once the
        // presenter exists.
        mPresenter = presenter;

    }
}
