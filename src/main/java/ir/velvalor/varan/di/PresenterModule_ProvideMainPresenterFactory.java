package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.ui.main.IMainPresenter;

import javax.inject.Provider;

/**
 * Supplies an IMainPresenter built from a VelvalorApi rather than a model. The API is fetched from
 * its provider on each get(), and this class caches no presenter.
 */
public final class PresenterModule_ProvideMainPresenterFactory
    implements Factory<IMainPresenter> {
  private final PresenterModule module;

  private final Provider<VelvalorApi> velvalorApiProvider;

  public PresenterModule_ProvideMainPresenterFactory(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider) {
    this.module = module;
    this.velvalorApiProvider = velvalorApiProvider;
  }

  @Override
  public IMainPresenter get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideMainPresenter(velvalorApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMainPresenter> create(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider) {
    return new PresenterModule_ProvideMainPresenterFactory(module, velvalorApiProvider);
  }

  /** Proxies {@link PresenterModule#provideMainPresenter(VelvalorApi)}. */
  public static IMainPresenter proxyProvideMainPresenter(PresenterModule instance, VelvalorApi velvalorApi) {
    // Direct module call with no null check.
    return instance.provideMainPresenter(velvalorApi);
  }
}
