/*
 * Gives the detail screen the stored auth value, the token and a way to replace it, the login
 * state and the saved hotel session id. All of these are read from or written to the shared
 * repository.
 */
package ir.velvalor.varan.viewmodels;

import android.arch.lifecycle.ViewModel;

import ir.velvalor.varan.db.Repository;

public class DetailViewModel extends ViewModel {

    private Repository repository;

    DetailViewModel(Repository repository) {
        this.repository = repository;
    }

    public String getAuth() {
        return repository.getAuth();
    }

    public String getToken() {
        return repository.getToken();
    }

    public void saveToken(String token) {
        repository.saveToken(token);
    }

    public boolean isLoggedIn() {
        return repository.isLoggedIn();
    }

    public String getHotelSessionId() {
        return repository.getHotelSessionId();
    }
}
