/*
 * Gives the tracking screen the auth value, the token, the login state and a mobile string, and
 * lets it replace the stored token.
 */
package ir.velvalor.varan.viewmodels;

import android.arch.lifecycle.ViewModel;

import ir.velvalor.varan.db.Repository;

public class TrackViewModel extends ViewModel {

    private Repository repository;

    TrackViewModel(Repository repository) {
        this.repository = repository;
    }

    public String getAuth() {
        return repository.getAuth();
    }

    public void saveToken(String token) {
        repository.saveToken(token);
    }

    public boolean isLoggedIn() {
        return repository.isLoggedIn();
    }

    public String getUserMobile() {
        // Joins the country code and username with no separator. For example, "44" and "7700" give
        // "447700".
        return repository.getCountryCode() + repository.getUsername();
    }

    public String getToken() {
        return repository.getToken();
    }
}
