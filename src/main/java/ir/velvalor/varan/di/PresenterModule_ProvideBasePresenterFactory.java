/*
 * Supplies ITokenPresenter by taking VelvalorApi from its provider and passing it to
 * PresenterModule.provideBasePresenter, which constructs a TokenPresenter. Each get() yields a new
 * presenter, since nothing is cached here. create builds the factory from a module and an API
 * provider, and proxyProvideBasePresenter skips the provider and the null check.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.base.token.ITokenPresenter;

import javax.inject.Provider;

public final class PresenterModule_ProvideBasePresenterFactory
    implements Factory<ITokenPresenter> {
  private final PresenterModule module;

  /**
   * Every presenter from this factory receives whatever VelvalorApi this provider returns at that
   * moment.
   */
  private final Provider<VelvalorApi> velvalorApiProvider;

  public PresenterModule_ProvideBasePresenterFactory(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider) {
    this.module = module;
    this.velvalorApiProvider = velvalorApiProvider;
  }

  @Override
  public ITokenPresenter get() {
    // All token presenters built here share the singleton VelvalorApi when the component scopes it.
    ITokenPresenter provided = module.provideBasePresenter(velvalorApiProvider.get());
    // Rejects a null from provideBasePresenter with a NullPointerException before it can be
    // injected.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITokenPresenter> create(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider) {
    return new PresenterModule_ProvideBasePresenterFactory(module, velvalorApiProvider);
  }

  /** Proxies {@link PresenterModule#provideBasePresenter} */
  public static ITokenPresenter proxyProvideBasePresenter(
      PresenterModule instance, VelvalorApi velvalorApi) {
    // Uses the VelvalorApi passed in and returns the result unchecked.
    return instance.provideBasePresenter(velvalorApi);
  }
}
