/*
 * Supplies the payment screen with the token, the auth value and the hotel and IncCredit session
 * ids read from the repository, and lets it replace the stored token. Each method is a single
 * pass-through call.
 */
package ir.velvalor.varan.viewmodels;

import android.arch.lifecycle.ViewModel;

import ir.velvalor.varan.db.Repository;

public class PaymentViewModel extends ViewModel{

    private Repository repository;

    PaymentViewModel(Repository repository) {
        this.repository = repository;
    }

    public String getToken() {
        return repository.getToken();
    }

    public String getAuth() {
        return repository.getAuth();
    }

    public void saveToken(String token) {
        repository.saveToken(token);
    }

    public String getHotelSessionId() {
        return repository.getHotelSessionId();
    }

    /**
     * The stored String id, or "" when none was saved.
     */
    public String getIncCreditSessionId() {
        return repository.getIncCreditSessionId();
    }
}
