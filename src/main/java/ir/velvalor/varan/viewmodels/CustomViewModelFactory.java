/*
 * Creates each screen's ViewModel around the single shared Repository, so every view model built
 * here reads and writes the same stored state. The ViewModelProvider asks create for a class. The
 * method then checks the candidates in a fixed order and returns the first match.
 */
package ir.velvalor.varan.viewmodels;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import ir.velvalor.varan.db.Repository;

import javax.inject.Singleton;

@Singleton

public class CustomViewModelFactory implements ViewModelProvider.Factory {

    private Repository repository;

    public CustomViewModelFactory(Repository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when the requested class is the candidate or one of its
        // supertypes. A request for ViewModel itself therefore gets a BaseViewModel, because that
        // candidate is tested first. The unchecked cast holds because of that match.
        if (modelClass.isAssignableFrom(BaseViewModel.class)) {
            return (T) new BaseViewModel(repository);
        } else if (modelClass.isAssignableFrom(SplashViewModel.class)) {
            return (T) new SplashViewModel(repository);
        } else if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(repository);
        } else if (modelClass.isAssignableFrom(AuthViewModel.class)) {
            return (T) new AuthViewModel(repository);
        } else if (modelClass.isAssignableFrom(RuleViewModel.class)) {
            return (T) new RuleViewModel(repository);
        } else if (modelClass.isAssignableFrom(BuyViewModel.class)) {
            return (T) new BuyViewModel(repository);
        } else if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            return (T) new SearchViewModel(repository);
        } else if (modelClass.isAssignableFrom(PaymentViewModel.class)) {
            return (T) new PaymentViewModel(repository);
        } else if (modelClass.isAssignableFrom(TrackViewModel.class)) {
            return (T) new TrackViewModel(repository);
        } else if (modelClass.isAssignableFrom(ReportViewModel.class)) {
            return (T) new ReportViewModel(repository);
        } else if (modelClass.isAssignableFrom(DetailViewModel.class)) {
            return (T) new DetailViewModel(repository);
        }

        // Any class not listed ends here, and so does a subclass of one of the listed classes.
        throw new IllegalArgumentException("View model not found");
    }
}
