/*
 * Creates ICip.ViewToPresenter on each get() by taking an ICip.PresenterToModel from its provider
 * and passing it to PresenterModule.provideCipPresenter. The result is null-checked in get() but
 * not in proxyProvideCipPresenter. Nothing is cached, so each injection gets its own CipPresenter.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.homeItems.cip.ICip;

import javax.inject.Provider;

public final class PresenterModule_ProvideCipPresenterFactory implements Factory<ICip.ViewToPresenter> {
  private final PresenterModule module;

  private final Provider<ICip.PresenterToModel> modelProvider;

  public PresenterModule_ProvideCipPresenterFactory(
      PresenterModule module, Provider<ICip.PresenterToModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ICip.ViewToPresenter get() {
    ICip.ViewToPresenter provided = module.provideCipPresenter(modelProvider.get());
    // Guards against a null presenter by throwing NullPointerException with this message.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICip.ViewToPresenter> create(
      PresenterModule module, Provider<ICip.PresenterToModel> modelProvider) {
    return new PresenterModule_ProvideCipPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideCipPresenter} */
  public static ICip.ViewToPresenter proxyProvideCipPresenter(
      PresenterModule instance, ICip.PresenterToModel model) {
    // Calls the module with the caller's model and returns the result unchecked.
    return instance.provideCipPresenter(model);
  }
}
