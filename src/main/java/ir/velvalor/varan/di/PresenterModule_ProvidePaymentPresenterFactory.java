/*
 * Wires PresenterModule.providePaymentPresenter into Dagger's Factory contract, with a VelvalorApi
 * as its only input instead of a screen model. The constructor and create() both just store the
 * module and the provider. get() combines them and null-checks the result, while the static proxy
 * calls the module directly.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.ui.payment.IPaymentPresenter;

import javax.inject.Provider;

/**
 * Supplies an IPaymentPresenter built from a VelvalorApi. The API is obtained from
 * velvalorApiProvider on every get(), and this class holds no presenter between calls.
 */
public final class PresenterModule_ProvidePaymentPresenterFactory
    implements Factory<IPaymentPresenter> {
  private final PresenterModule module;

  private final Provider<VelvalorApi> velvalorApiProvider;

  public PresenterModule_ProvidePaymentPresenterFactory(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider) {
    this.module = module;
    this.velvalorApiProvider = velvalorApiProvider;
  }

  @Override
  public IPaymentPresenter get() {
    // A null presenter from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePaymentPresenter(velvalorApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPaymentPresenter> create(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider) {
    return new PresenterModule_ProvidePaymentPresenterFactory(module, velvalorApiProvider);
  }

  /** Proxies {@link PresenterModule#providePaymentPresenter(VelvalorApi)}. */
  public static IPaymentPresenter proxyProvidePaymentPresenter(PresenterModule instance, VelvalorApi velvalorApi) {
    // The caller provides the API, and the result is returned without a null check.
    return instance.providePaymentPresenter(velvalorApi);
  }
}
