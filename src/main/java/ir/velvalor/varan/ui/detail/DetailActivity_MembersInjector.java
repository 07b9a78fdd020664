/*
 * Fills a DetailActivity's injected fields from three providers. BaseActivity's injector first
 * sets the base class's view-model factory and token presenter. Then the detail presenter and
 * DetailActivity's own view-model factory field are set. The factory provider is asked twice, so
 * each of the two factory fields holds the result of its own get() call. create only wraps the
 * constructor. The static inject methods each set one field from a provider.
 */
package ir.velvalor.varan.ui.detail;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ir.velvalor.varan.base.BaseActivity_MembersInjector;
import ir.velvalor.varan.base.token.ITokenPresenter;

import javax.inject.Provider;

public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ITokenPresenter> tokenPresenterProvider;

  private final Provider<IDetailPresenter> presenterProvider;

  public DetailActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ITokenPresenter> tokenPresenterProvider,
      Provider<IDetailPresenter> presenterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.tokenPresenterProvider = tokenPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ITokenPresenter> tokenPresenterProvider,
      Provider<IDetailPresenter> presenterProvider) {
    return new DetailActivity_MembersInjector(
        viewModelFactoryProvider, tokenPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    // A null activity fails here, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    BaseActivity_MembersInjector.injectTokenPresenter(instance, tokenPresenterProvider);
    instance.presenter = presenterProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectPresenter(DetailActivity instance, Provider<IDetailPresenter> presenter) {
    instance.presenter = presenter.get();
  }

  public static void injectViewModelFactory(DetailActivity instance,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory.get();
  }
}
