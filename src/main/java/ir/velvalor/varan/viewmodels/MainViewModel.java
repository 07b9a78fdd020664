/*
 * Backs the main screen. It reads the token, auth and login state, stores the token and the hotel
 * session id, and saves the country list off the main thread. saveCountries hands the list to
 * SaveCountriesAsyncTask. That task writes the list in the background, then reports the saved flag
 * back to the repository on the main thread.
 */
package ir.velvalor.varan.viewmodels;

import android.arch.lifecycle.ViewModel;
import android.os.AsyncTask;

import ir.velvalor.varan.db.Repository;
import ir.velvalor.varan.models.api.response.RspCoreCountry;

import java.lang.ref.WeakReference;
import java.util.List;

public class MainViewModel extends ViewModel{
    private Repository repository;

    MainViewModel(Repository repository) {
        this.repository = repository;
    }

    public String getToken() {
        return repository.getToken();
    }

    public void saveCountries(List<RspCoreCountry> countries) {
        new SaveCountriesAsyncTask(repository).execute(countries);
    }

    private static class SaveCountriesAsyncTask extends AsyncTask<List<RspCoreCountry>, Void, Boolean> {
        private WeakReference<Repository> repo;

        SaveCountriesAsyncTask(Repository repository) {
            this.repo = new WeakReference<>(repository);
        }
        @Override
        protected Boolean doInBackground(List<RspCoreCountry>... lists) {
            // Only the first list passed to execute is saved. saveCountries always passes exactly
            // one list.
            return repo.get().saveCountries(lists[0]);
        }

        @Override
        protected void onPostExecute(Boolean isSaved) {
            super.onPostExecute(isSaved);
            // The saved flag goes back to the repository through countrySaved rather than to a
            // view.
            repo.get().countrySaved(isSaved);
        }
    }


    public boolean hasCountries() {
        return repository.hasCountries();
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

    public void saveHotelSessionId(String sessionId) {
        repository.saveHotelSessionId(sessionId);
    }
}
