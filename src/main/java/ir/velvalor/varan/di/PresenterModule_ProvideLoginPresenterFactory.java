package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.ui.auth.IAuthPresenter;

import javax.inject.Provider;

/**
 * Supplies an IAuthPresenter built from a VelvalorApi rather than a model. The API is fetched from
 * its provider on each get(), and this class caches no presenter.
 */
public final class PresenterModule_ProvideLoginPresenterFactory
    implements Factory<IAuthPresenter> {
  private final PresenterModule module;

  private final Provider<VelvalorApi> velvalorApiProvider;

  public PresenterModule_ProvideLoginPresenterFactory(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider) {
    this.module = module;
    this.velvalorApiProvider = velvalorApiProvider;
  }

  @Override
  public IAuthPresenter get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(velvalorApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAuthPresenter> create(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider) {
    return new PresenterModule_ProvideLoginPresenterFactory(module, velvalorApiProvider);
  }

  /** Proxies {@link PresenterModule#provideLoginPresenter(VelvalorApi)}. */
  public static IAuthPresenter proxyProvideLoginPresenter(PresenterModule instance, VelvalorApi velvalorApi) {
    // Direct module call with no null check.
    return instance.provideLoginPresenter(velvalorApi);
  }
}
