/*
 * Builds IChangePass.ViewToPresenter by drawing an IChangePass.PresenterToModel from its provider
 * and calling PresenterModule.provideChangePassPresenter on each get(). The result is null-checked
 * before it is returned. proxyProvideChangePassPresenter takes a model directly and returns
 * without that check. No presenter instance is retained between calls.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.homeItems.cip.changePass.IChangePass;

import javax.inject.Provider;

public final class PresenterModule_ProvideChangePassPresenterFactory
    implements Factory<IChangePass.ViewToPresenter> {
  private final PresenterModule module;

  /**
   * Queried once per get(), so each presenter is paired with whatever model this provider hands
   * out at that moment.
   */
  private final Provider<IChangePass.PresenterToModel> modelProvider;

  public PresenterModule_ProvideChangePassPresenterFactory(
      PresenterModule module, Provider<IChangePass.PresenterToModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IChangePass.ViewToPresenter get() {
    IChangePass.ViewToPresenter provided =
        module.provideChangePassPresenter(modelProvider.get());
    // A null from the module method surfaces as a NullPointerException here rather than in the
    // screen that injects it.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IChangePass.ViewToPresenter> create(
      PresenterModule module, Provider<IChangePass.PresenterToModel> modelProvider) {
    return new PresenterModule_ProvideChangePassPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideChangePassPresenter} */
  public static IChangePass.ViewToPresenter proxyProvideChangePassPresenter(
      PresenterModule instance, IChangePass.PresenterToModel model) {
    // Bypasses the provider and the null check.
    return instance.provideChangePassPresenter(model);
  }
}
