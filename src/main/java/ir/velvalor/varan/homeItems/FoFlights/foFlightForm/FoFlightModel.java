/*
 * Holds the API client and preferences passed in by its creator, plus a new CompositeDisposable,
 * and stores the presenter that registers itself through attachPresenter.
 */
package ir.velvalor.varan.homeItems.FoFlights.foFlightForm;

import io.reactivex.disposables.CompositeDisposable;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;

public class FoFlightModel implements IFoFlight.PresenterToModel {

    private IFoFlight.ModelToPresenter mPresenter;

    private VelvalorApi       mVelvalorApi;
    private Prefs            mPrefs;
    private CompositeDisposable mDisposable;

    public FoFlightModel(VelvalorApi velvalorApi, Prefs prefs) {
        mVelvalorApi = velvalorApi;
        mPrefs = prefs;
        mDisposable = new CompositeDisposable();
    }

    /**
     * FoFlightPresenter calls this from its constructor, so mPresenter is null until that
     * presenter exists.
     */
    @Override
    public void attachPresenter(IFoFlight.ModelToPresenter modelToPresenter) {
        mPresenter = modelToPresenter;
    }

}
