/*
 * Gives the rules screen the token and the auth value and lets it replace the token, each through
 * one direct call to the shared repository.
 */
package ir.velvalor.varan.viewmodels;

import android.arch.lifecycle.ViewModel;

import ir.velvalor.varan.db.Repository;

public class RuleViewModel extends ViewModel {

    private Repository repository;

    RuleViewModel(Repository repository) {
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
}
