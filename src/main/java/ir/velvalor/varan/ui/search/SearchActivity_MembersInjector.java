/*
 * Fills SearchActivity's injected fields for Dagger: the presenter and the ViewModel factory, each
 * taken from its Provider on every injection. injectMembers sets both at once, while the static
 * methods set one field each for callers that inject them separately.
 */
package ir.velvalor.varan.ui.search;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<ISearchPresenter> mPresenterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchActivity_MembersInjector(
      Provider<ISearchPresenter> mPresenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<ISearchPresenter> mPresenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchActivity_MembersInjector(mPresenterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null activity is rejected up front so the exception carries a clear message rather than
    // failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get may hand back a new or a shared instance depending on the binding's scope, so
    // injecting again can replace the presenter.
    instance.mPresenter = mPresenterProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectMPresenter(
      SearchActivity instance, Provider<ISearchPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectViewModelFactory(
      SearchActivity instance, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
