/*
 * Serves the purchase screen. Its getters and saveToken delegate to the repository, and getIran
 * loads one country record off the main thread. IranAsyncTask runs the repository lookup in the
 * background and hands the result to the view on the main thread. Both the repository and the view
 * are held through weak references, so a pending task does not keep the screen alive.
 */
package ir.velvalor.varan.viewmodels;

import android.arch.lifecycle.ViewModel;
import android.os.AsyncTask;

import ir.velvalor.varan.db.Repository;
import ir.velvalor.varan.models.api.response.RspCoreCountry;
import ir.velvalor.varan.ui.buy.IBuyView;

import java.lang.ref.WeakReference;

public class BuyViewModel extends ViewModel{

    private Repository repository;

    BuyViewModel(Repository repository) {
        this.repository = repository;
    }

    public String getToken() {
        return repository.getToken();
    }

    /**
     * Each call starts a new task, and the result arrives later through IBuyView.OnIran rather
     * than as a return value.
     */
    public void getIran(IBuyView view) {
        new IranAsyncTask(repository, view).execute();
    }

    public String getHotelSessionId() {
        return repository.getHotelSessionId();
    }

    public String getAuth() {
        return repository.getAuth();
    }

    public void saveToken(String token) {
        repository.saveToken(token);
    }

    /**
     * The user counts as a guest whenever the repository reports no logged-in user, so this is the
     * negation of isLoggedIn.
     */
    public boolean isGuest() {
        return !repository.isLoggedIn();
    }

    public String getCountryAbb() {
        return repository.getCountryAbb();
    }

    public String getCountryCode() {
        return repository.getCountryCode();
    }

    public String getUsername() {
        return repository.getUsername();
    }

    public String getUserEmail() {
        return repository.getUserEmail();
    }

    private static class IranAsyncTask extends AsyncTask<Void, Void, RspCoreCountry>{

        private WeakReference<Repository> repo;
        private WeakReference<IBuyView> iView;

        IranAsyncTask(Repository repository, IBuyView buyView) {
            this.repo = new WeakReference<>(repository);
            this.iView = new WeakReference<>(buyView);
        }

        @Override
        protected RspCoreCountry doInBackground(Void... voids) {
            return repo.get().getIran();
        }

        @Override
        protected void onPostExecute(RspCoreCountry o) {
            super.onPostExecute(o);
            // Runs on the main thread; skips delivery if the view was collected before the task
            // ended.
            IBuyView view = iView.get();
            if (view != null) {
                view.OnIran(o);
            }
        }
    }
}
