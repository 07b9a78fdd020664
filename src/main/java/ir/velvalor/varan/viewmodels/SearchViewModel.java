/*
 * Backs the search screen. Token and auth are read and the token is stored directly, while
 * getCountries loads the country list on a background thread. GetCountries queries the repository
 * in doInBackground and passes the list to ISearchView.onCountriesListed on the main thread. The
 * repository and the view are held weakly, so a pending load does not keep the screen in memory.
 */
package ir.velvalor.varan.viewmodels;

import android.arch.lifecycle.ViewModel;
import android.os.AsyncTask;

import ir.velvalor.varan.db.Repository;
import ir.velvalor.varan.models.api.response.RspCoreCountry;
import ir.velvalor.varan.ui.search.ISearchView;

import java.lang.ref.WeakReference;
import java.util.List;

public class SearchViewModel extends ViewModel{

    private Repository repository;

    SearchViewModel(Repository repository) {
        this.repository = repository;
    }

    public String getToken() {
        return repository.getToken();
    }

    /**
     * Each call starts its own task, and the list comes back through the view callback rather than
     * as a return value.
     */
    public void getCountries(ISearchView view) {
        new GetCountries(repository ,view).execute();
    }

    public void saveToken(String token) {
        repository.saveToken(token);
    }

    public String getAuth() {
        return repository.getAuth();
    }

    private static class GetCountries extends AsyncTask<Void, Void, List<RspCoreCountry>> {

        private WeakReference<Repository> repo;
        private WeakReference<ISearchView> iView;

        GetCountries(Repository repository, ISearchView searchView) {
            this.repo = new WeakReference<>(repository);
            this.iView = new WeakReference<>(searchView);
        }

        @Override
        protected List<RspCoreCountry> doInBackground(Void... voids) {
            return repo.get().getCountries();
        }

        @Override
        protected void onPostExecute(List<RspCoreCountry> countries) {
            super.onPostExecute(countries);
            // Main thread; a collected view is skipped and the list is dropped.
            ISearchView view = iView.get();
            if (view != null) {
                view.onCountriesListed(countries);
            }
        }
    }
}
