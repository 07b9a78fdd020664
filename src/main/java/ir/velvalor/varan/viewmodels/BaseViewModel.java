/*
 * Gives shared screens access to logout, the login state, a text summary of the user info built
 * with a Context, and the stored auth and token. Each call is passed straight through to the
 * repository.
 */
package ir.velvalor.varan.viewmodels;

import android.arch.lifecycle.ViewModel;
import android.content.Context;

import ir.velvalor.varan.db.Repository;

public class BaseViewModel extends ViewModel{

    private Repository repository;

    BaseViewModel(Repository repository) {
        this.repository = repository;
    }

    public void logout(){
        repository.logout();
    }

    public boolean isLoggedIn(){
        return repository.isLoggedIn();
    }

    public String getUserInfoString(Context context){
        return repository.getUserInfoString(context);
    }

    public String getAuth() {
        return repository.getAuth();
    }

    public void saveToken(String token) {
        repository.saveToken(token);
    }
}
