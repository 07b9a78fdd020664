/*
 * Dagger member injector for BaseActivity: it holds one Provider per injected field and, in
 * injectMembers, takes a value from each and assigns viewModelFactory and tokenPresenter, which
 * BaseActivity.onCreate then relies on.
 */
package ir.velvalor.varan.base;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ir.velvalor.varan.base.token.ITokenPresenter;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ITokenPresenter> tokenPresenterProvider;

  public BaseActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ITokenPresenter> tokenPresenterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.tokenPresenterProvider = tokenPresenterProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ITokenPresenter> tokenPresenterProvider) {
    return new BaseActivity_MembersInjector(viewModelFactoryProvider, tokenPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null target fails at once with a clear message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.tokenPresenter = tokenPresenterProvider.get();
  }

  /**
   * Static single-field variants assign one dependency from its provider without needing an
   * injector instance.
   */
  public static void injectViewModelFactory(
      BaseActivity instance, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectTokenPresenter(
      BaseActivity instance, Provider<ITokenPresenter> tokenPresenterProvider) {
    instance.tokenPresenter = tokenPresenterProvider.get();
  }
}
