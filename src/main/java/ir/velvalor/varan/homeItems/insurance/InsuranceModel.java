/*
 * Serves as the model side of the insurance screen. It keeps the presenter given to
 * attachPresenter for callbacks and stores the chosen start date through Prefs.
 */
package ir.velvalor.varan.homeItems.insurance;

import io.reactivex.disposables.CompositeDisposable;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;

public class InsuranceModel implements IInsurance.PresenterToModel {

    private static final String TAG = "InsuranceModel";

    IInsurance.ModelToPresenter mPresenter;

    VelvalorApi mApi;
    Prefs mPrefs;

    private CompositeDisposable disposable;

    public InsuranceModel(VelvalorApi api, Prefs prefs) {
        this.mApi = api;
        this.mPrefs = prefs;
        disposable = new CompositeDisposable();
    }


    @Override
    public void attachPresenter(IInsurance.ModelToPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void saveStartDate(String startDate) {
        // The date string is passed to Prefs unchanged, with no format check here.
        mPrefs.saveInsStartDate(startDate);
    }
}
