/*
 * Used at start-up to read and replace the stored auth value and token and to read or set the
 * logged-in flag. Each of these is one call to the shared repository.
 */
package ir.velvalor.varan.viewmodels;

import android.arch.lifecycle.ViewModel;

import ir.velvalor.varan.db.Repository;

public class SplashViewModel extends ViewModel {

    private Repository repository;

    SplashViewModel(Repository repository) {
        this.repository = repository;
    }

    public String getAuth(){
        return repository.getAuth();
    }

    public void saveAuth(String auth){
        repository.saveAuth(auth);
    }

    public void saveToken(String token){
        repository.saveToken(token);
    }

    public void setLoggedIn(boolean loggedIn){
        repository.setLoggedIn(loggedIn);
    }

    public boolean isLoggedIn(){
        return repository.isLoggedIn();
    }
}
