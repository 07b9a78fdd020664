/*
 * Model side of the hotel form. It holds the API client, the preferences, a CompositeDisposable
 * and a back-reference to its presenter. That reference is set by attachPresenter, which
 * DoHotelPresenter's constructor calls.
 */
package ir.velvalor.varan.homeItems.hotel.DoHotel;

import io.reactivex.disposables.CompositeDisposable;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;

public class DoHotelModel implements IDoHotel.PresenterToModel
{
    private IDoHotel.ModelToPresenter mPresenter;
    private VelvalorApi mVelvalorApi;
    private CompositeDisposable mDisposable;
    private Prefs prefs;

    public DoHotelModel(VelvalorApi api, Prefs prefs)
    {
        this.mVelvalorApi = api;
        this.prefs = prefs;
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void attachPresenter(IDoHotel.ModelToPresenter presenter)
    {
        this.mPresenter = presenter;
    }
}
