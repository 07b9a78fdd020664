/*
 * A Dagger MembersInjector that fills AuthActivity's injected fields from the providers it holds.
 * injectMembers first sets the fields declared in BaseActivity and then this class's own presenter
 * and viewModelFactory. The static helpers each set a single field.
 */
package ir.velvalor.varan.ui.auth;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ir.velvalor.varan.base.BaseActivity_MembersInjector;
import ir.velvalor.varan.base.token.ITokenPresenter;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ITokenPresenter> tokenPresenterProvider;

  private final Provider<IAuthPresenter> presenterProvider;

  public AuthActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ITokenPresenter> tokenPresenterProvider,
      Provider<IAuthPresenter> presenterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.tokenPresenterProvider = tokenPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ITokenPresenter> tokenPresenterProvider,
      Provider<IAuthPresenter> presenterProvider) {
    return new AuthActivity_MembersInjector(
        viewModelFactoryProvider, tokenPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // Fails fast on null, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The same factory provider feeds both BaseActivity's field and AuthActivity's own field.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    BaseActivity_MembersInjector.injectTokenPresenter(instance, tokenPresenterProvider);
    // Each get() call asks the provider afresh. Whether the two factory fields end up as the same
    // object depends on the provider's scope.
    instance.presenter = presenterProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  /**
   * Sets only the presenter and leaves every other field as it is.
   */
  public static void injectPresenter(AuthActivity instance, Provider<IAuthPresenter> presenter) {
    instance.presenter = presenter.get();
  }

  public static void injectViewModelFactory(AuthActivity instance,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory.get();
  }
}
