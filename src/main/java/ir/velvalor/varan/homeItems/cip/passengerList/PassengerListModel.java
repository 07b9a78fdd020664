/*
 * Reads passengers from the local database and hands the list synchronously to the attached
 * presenter, so attachPresenter must run first.
 */
package ir.velvalor.varan.homeItems.cip.passengerList;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;

public class PassengerListModel implements IPassengerListModel {

    private final VelvalorApi mVelvalorApi;
    private final Prefs mPrefs;
    private final VelvalorDao mDb;

    private PassengerListPresenter mPresenter;

    public PassengerListModel(VelvalorApi VelvalorApi, Prefs prefs, VelvalorDao db) {
        mVelvalorApi = VelvalorApi;
        mPrefs = prefs;
        mDb = db;
    }

    @Override
    public void attachPresenter(PassengerListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void postPassengerList() {
        mPresenter.postPassengerList(mDb.getPassengers());
    }

    @Override
    public void deleteItem(int id) {

        // The passenger is fetched by id and deleted, then the whole list is read again so the
        // screen shows the remaining rows or the empty view.
        mDb.deletePassenger(mDb.getPassenger(id));
        mPresenter.postPassengerList(mDb.getPassengers());
    }
}
