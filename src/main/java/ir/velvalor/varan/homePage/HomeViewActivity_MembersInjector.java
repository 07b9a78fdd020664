/*
 * Fills HomeViewActivity's injected fields from two providers: one for the ViewModel factory and
 * one for the token presenter. injectMembers first runs BaseActivity's injections, then sets this
 * class's own viewModelFactory field by calling the factory provider again, so that provider's get
 * is called twice per injection. A null instance is rejected with NullPointerException before any
 * provider is called.
 */
package ir.velvalor.varan.homePage;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ir.velvalor.varan.base.BaseActivity_MembersInjector;
import ir.velvalor.varan.base.token.ITokenPresenter;

import javax.inject.Provider;

public final class HomeViewActivity_MembersInjector implements MembersInjector<HomeViewActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ITokenPresenter> tokenPresenterProvider;

  public HomeViewActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ITokenPresenter> tokenPresenterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.tokenPresenterProvider = tokenPresenterProvider;
  }

  /**
   * Only wraps the constructor; each call returns a new injector over the same two providers.
   */
  public static MembersInjector<HomeViewActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ITokenPresenter> tokenPresenterProvider) {
    return new HomeViewActivity_MembersInjector(viewModelFactoryProvider, tokenPresenterProvider);
  }

  @Override
  public void injectMembers(HomeViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    BaseActivity_MembersInjector.injectTokenPresenter(instance, tokenPresenterProvider);
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
