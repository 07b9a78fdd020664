/*
 * Supplies IBuyPresenter by passing the provider's VelvalorApi to
 * PresenterModule.provideBuyPresenter on each get(). Because no presenter is cached, every
 * injection creates a new BuyPresenter, even when the API itself is shared. create wraps a module
 * and provider into a new factory instance. The static proxy lets callers supply the API
 * themselves.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.ui.buy.IBuyPresenter;

import javax.inject.Provider;

public final class PresenterModule_ProvideBuyPresenterFactory
    implements Factory<IBuyPresenter> {
  private final PresenterModule module;

  /**
   * The only dependency this presenter takes, with no model involved.
   */
  private final Provider<VelvalorApi> velvalorApiProvider;

  public PresenterModule_ProvideBuyPresenterFactory(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider) {
    this.module = module;
    this.velvalorApiProvider = velvalorApiProvider;
  }

  @Override
  public IBuyPresenter get() {
    // Reuses the singleton VelvalorApi where the component caches it.
    IBuyPresenter provided = module.provideBuyPresenter(velvalorApiProvider.get());
    // Throws NullPointerException if provideBuyPresenter returns null, so dependants never receive
    // null.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBuyPresenter> create(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider) {
    return new PresenterModule_ProvideBuyPresenterFactory(module, velvalorApiProvider);
  }

  /** Proxies {@link PresenterModule#provideBuyPresenter} */
  public static IBuyPresenter proxyProvideBuyPresenter(
      PresenterModule instance, VelvalorApi velvalorApi) {
    // Passes a caller's VelvalorApi straight through, skipping the null check.
    return instance.provideBuyPresenter(velvalorApi);
  }
}
