/*
 * Model side of the hotel form. It keeps the API and preference objects it is built with, plus a
 * back-reference to its presenter.
 */
package ir.velvalor.varan.homeItems.DoHotel;

import io.reactivex.disposables.CompositeDisposable;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;

public class DoHotelModel implements IDoHotel.PresenterToModel {

    private IDoHotel.ModelToPresenter mPresenter;
    private VelvalorApi mVelvalorApi;
    private Prefs prefs;
    private CompositeDisposable mDisposable;

    public DoHotelModel(VelvalorApi velvalorApi, Prefs prefs) {
        mVelvalorApi = velvalorApi;
        this.prefs = prefs;
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void attachPresenter(IDoHotel.ModelToPresenter presenter) {
        // DoHotelPresenter's constructor calls this, so the reference exists as soon as the
        // presenter is built.
        mPresenter = presenter;
    }
}
