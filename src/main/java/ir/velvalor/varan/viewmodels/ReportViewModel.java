/*
 * Lets the report screen read the auth value, the token and the login state and replace the stored
 * token. Each call forwards to the shared repository with no logic of its own.
 */
package ir.velvalor.varan.viewmodels;

import android.arch.lifecycle.ViewModel;

import ir.velvalor.varan.db.Repository;

public class ReportViewModel extends ViewModel {
    private Repository repository;

    ReportViewModel(Repository repository) {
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
}
