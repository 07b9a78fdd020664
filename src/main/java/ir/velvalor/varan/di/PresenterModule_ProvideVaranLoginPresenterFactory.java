/*
 * Supplies the login presenter. On each get, the factory takes an ILoginModel from its provider
 * and passes it to PresenterModule.provideVaranLoginPresenter. The factory stores only the module
 * and the provider, so it caches no presenter and each call asks the module again. create builds a
 * factory from the module and provider, and the static proxy calls the module method directly with
 * a model the caller holds.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.homeItems.cip.login.ILoginModel;
import ir.velvalor.varan.homeItems.cip.login.ILoginPresenter;

import javax.inject.Provider;

public final class PresenterModule_ProvideVaranLoginPresenterFactory implements Factory<ILoginPresenter> {
  private final PresenterModule module;

  private final Provider<ILoginModel> modelProvider;

  public PresenterModule_ProvideVaranLoginPresenterFactory(
      PresenterModule module, Provider<ILoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ILoginPresenter get() {
    // A null returned by the module throws a NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideVaranLoginPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoginPresenter> create(
      PresenterModule module, Provider<ILoginModel> modelProvider) {
    return new PresenterModule_ProvideVaranLoginPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideVaranLoginPresenter(ILoginModel)}. */
  public static ILoginPresenter proxyProvideVaranLoginPresenter(
      PresenterModule instance, ILoginModel model) {
    return instance.provideVaranLoginPresenter(model);
  }
}
