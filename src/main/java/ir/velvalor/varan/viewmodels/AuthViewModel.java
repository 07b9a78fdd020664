/*
 * Wraps a Repository for the sign-in screens. The two setUser overloads write the user's identity,
 * password and a derived auth value into it, and the getters read those values back. The longer
 * overload also stores the token and the logged-in flag. setUserInfo marks the user as logged in
 * and stores the server's user info. Every call goes straight to the one repository that the
 * factory passes in.
 */
package ir.velvalor.varan.viewmodels;

import android.arch.lifecycle.ViewModel;

import ir.velvalor.varan.db.Repository;
import ir.velvalor.varan.models.api.response.RspUserInfo;
import ir.velvalor.varan.utils.Utils;

public class AuthViewModel extends ViewModel {

    private Repository repository;

    AuthViewModel(Repository repository) {
        this.repository = repository;
    }

    public void setUser(String countryAbb, String countryCode, String username, String email, String userId, String password,
            String token, boolean loggedIn) {
        repository.saveUsername(countryAbb, countryCode, username, email, username);
        repository.savePassword(password);
        repository.saveToken(token);
        repository.setLoggedIn(loggedIn);
        // The auth value is built from the country code joined directly to the username, paired
        // with the password. For example, code "44" and username "7700" give the login "447700".
        repository.saveAuth(Utils.createAuth(countryCode + username, password));
    }

    /**
     * Unlike the longer overload, this one leaves the stored token and the logged-in flag as they
     * were.
     */
    public void setUser(String countryAbb, String countryCode, String username, String email, String userId, String password) {
        repository.saveUsername(countryAbb, countryCode, username, email, username);
        repository.savePassword(password);
        repository.saveAuth(Utils.createAuth(countryCode + username, password));
    }

    public String getToken() {
        return repository.getToken();
    }

    public String getUsername() {
        return repository.getUsername();
    }

    public String getCountryCode() {
        return repository.getCountryCode();
    }

    public String getCountryAbb() {
        return repository.getCountryAbb();
    }

    public String getEmail() {
        return repository.getEmail();
    }

    public String getPassword() {
        return repository.getPassword();
    }

    public boolean isLoggedIn() {
        return repository.isLoggedIn();
    }

    public void setUserInfo(RspUserInfo userInfo) {
        repository.setLoggedIn(true);
        repository.setUserInfo(userInfo);
    }

    public String getAuth() {
        return repository.getAuth();
    }

    public void saveToken(String token) {
        repository.saveToken(token);
    }
}
