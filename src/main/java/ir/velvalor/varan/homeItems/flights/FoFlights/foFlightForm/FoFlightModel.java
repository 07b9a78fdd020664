/*
 * Holds the dependencies that the flight form's presenter can reach through the PresenterToModel
 * interface: the API client, the preferences and a disposable container. The presenter registers
 * itself through attachPresenter so the model can call it back.
 */
package ir.velvalor.varan.homeItems.flights.FoFlights.foFlightForm;

import io.reactivex.disposables.CompositeDisposable;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;

public class FoFlightModel implements IFoFlight.PresenterToModel {

    private CompositeDisposable mDisposable;
    private VelvalorApi mVelvalorApi;
    private Prefs mPrefs;
    private IFoFlight.ModelToPresenter mPresenter;

    /**
     * Both dependencies come from the caller. The disposable container is created here so it
     * exists before anything could be added to it.
     */
    public FoFlightModel(VelvalorApi mVelvalorApi, Prefs mPrefs) {
        this.mVelvalorApi = mVelvalorApi;
        this.mPrefs = mPrefs;
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void attachPresenter(IFoFlight.ModelToPresenter iModelToPresenter) {
        this.mPresenter = iModelToPresenter;
    }
}
