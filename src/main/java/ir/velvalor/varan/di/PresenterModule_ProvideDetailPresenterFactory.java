/*
 * Supplies IDetailPresenter by passing the provider's VelvalorApi to
 * PresenterModule.provideDetailPresenter each time get() runs. A new DetailPresenter is made on
 * every call because nothing is stored here. create builds the factory, and
 * proxyProvideDetailPresenter accepts a ready VelvalorApi, skipping the provider and the null
 * check.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.ui.detail.IDetailPresenter;

import javax.inject.Provider;

public final class PresenterModule_ProvideDetailPresenterFactory
    implements Factory<IDetailPresenter> {
  private final PresenterModule module;

  /**
   * The presenter's only dependency; it takes no model.
   */
  private final Provider<VelvalorApi> velvalorApiProvider;

  public PresenterModule_ProvideDetailPresenterFactory(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider) {
    this.module = module;
    this.velvalorApiProvider = velvalorApiProvider;
  }

  @Override
  public IDetailPresenter get() {
    // Shares the VelvalorApi singleton when the component scopes it.
    IDetailPresenter provided = module.provideDetailPresenter(velvalorApiProvider.get());
    // Throws NullPointerException if the module returns null, so no null presenter is injected.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDetailPresenter> create(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider) {
    return new PresenterModule_ProvideDetailPresenterFactory(module, velvalorApiProvider);
  }

  /** Proxies {@link PresenterModule#provideDetailPresenter} */
  public static IDetailPresenter proxyProvideDetailPresenter(
      PresenterModule instance, VelvalorApi velvalorApi) {
    // Returns whatever the module builds from the given API, with no null check.
    return instance.provideDetailPresenter(velvalorApi);
  }
}
