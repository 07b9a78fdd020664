/*
 * Fills the injected fields of MainActivity from three providers: injectMembers sets the
 * BaseActivity view-model factory and token presenter first, then this class's presenter and
 * viewModelFactory. The static helpers each set a single field from a provider.
 */
package ir.velvalor.varan.ui.main;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ir.velvalor.varan.base.BaseActivity_MembersInjector;
import ir.velvalor.varan.base.token.ITokenPresenter;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ITokenPresenter> tokenPresenterProvider;

  private final Provider<IMainPresenter> presenterProvider;

  public MainActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ITokenPresenter> tokenPresenterProvider,
      Provider<IMainPresenter> presenterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.tokenPresenterProvider = tokenPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ITokenPresenter> tokenPresenterProvider,
      Provider<IMainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(
        viewModelFactoryProvider, tokenPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance fails at once instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    BaseActivity_MembersInjector.injectTokenPresenter(instance, tokenPresenterProvider);
    // Each field calls get() on its own, and the factory provider is called twice, once for the
    // base-class field and once here; whether both calls return the same object depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectPresenter(MainActivity instance, Provider<IMainPresenter> presenter) {
    instance.presenter = presenter.get();
  }

  public static void injectViewModelFactory(MainActivity instance,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory.get();
  }
}
