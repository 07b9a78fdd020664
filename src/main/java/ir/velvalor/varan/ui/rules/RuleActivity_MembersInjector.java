/*
 * Fills RuleActivity's injected fields, the presenter and the view-model factory, from Dagger
 * providers. create builds the injector, and injectMembers assigns both fields in one call.
 * RuleActivity relies on this running before onCreate uses either field.
 */
package ir.velvalor.varan.ui.rules;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RuleActivity_MembersInjector implements MembersInjector<RuleActivity> {
  private final Provider<IRulePresenter> presenterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RuleActivity_MembersInjector(
      Provider<IRulePresenter> presenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(RuleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static MembersInjector<RuleActivity> create(
      Provider<IRulePresenter> presenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RuleActivity_MembersInjector(presenterProvider, viewModelFactoryProvider);
  }

  /**
   * Sets only the presenter field and leaves the factory untouched.
   */
  public static void injectPresenter(RuleActivity instance, Provider<IRulePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectViewModelFactory(RuleActivity instance, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
