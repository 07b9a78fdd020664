/*
 * Stores passengers in the local database and reports each outcome to the attached presenter.
 * attachPresenter must run before any add or update, because the callbacks go to mPresenter
 * directly.
 */
package ir.velvalor.varan.homeItems.cip.addPassenger;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.db.model.Passenger;

public class AddPassengerModel implements IAddPassengerModel {

  private final VelvalorApi mVelvalorApi;

  private final Prefs mPrefs;

  private final VelvalorDao mDb;

  private AddPassengerPresenter mPresenter;

  public AddPassengerModel(VelvalorApi velvalorApi, Prefs prefs, VelvalorDao velvalorDao) {
    mVelvalorApi = velvalorApi;
    mPrefs = prefs;
    mDb = velvalorDao;
  }

  @Override
  public void attachPresenter(AddPassengerPresenter addPassengerPresenter) {
    mPresenter = addPassengerPresenter;
  }

  /**
   * Insert Passenger to DB
   */
  @Override
  public void addPassenger(Passenger passenger) {
    // A national id that is already stored yields a record, so only an unknown id leads to an
    // insert.
    if (mDb.isThisPassenger(passenger.getNat_id()) == null) {
      mDb.insertPassenger(passenger);
      mPresenter.addedPassenger(mDb.getLastPassenger().getName_fa());
    } else {
      // The stored row's id is copied onto the new data, so a later update from the duplicate
      // dialog replaces that row.
      passenger.setId(mDb.isThisPassenger(passenger.getNat_id()).getId());
      mPresenter.repetitivePassenger(passenger);
    }

  }

  @Override
  public void updatePassenger(Passenger mPassenger) {
    mDb.updatePassenger(mPassenger);
    mPresenter.updatePassenger(mPassenger.getName_fa());
  }
}
