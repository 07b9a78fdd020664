/*
 * Model side of the transfer form: the constructor takes an API client and preferences but keeps
 * neither, and attachPresenter stores nothing.
 */
package ir.velvalor.varan.homeItems.transfer;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;

public class TransferModel implements ITransfer.PresenterToModel {

    public TransferModel(VelvalorApi api, Prefs prefs) {

    }

    @Override
    public void attachPresenter(ITransfer.ModelToPresenter presenter) {

    }
}
