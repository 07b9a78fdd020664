package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.ui.report.IReportPresenter;

import javax.inject.Provider;

/**
 * Supplies an IReportPresenter built from a VelvalorApi. The API is obtained from
 * velvalorApiProvider on every get(), and this class holds no presenter between calls.
 */
public final class PresenterModule_ProvideReportPresenterFactory
    implements Factory<IReportPresenter> {
  private final PresenterModule module;

  private final Provider<VelvalorApi> velvalorApiProvider;

  public PresenterModule_ProvideReportPresenterFactory(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider) {
    this.module = module;
    this.velvalorApiProvider = velvalorApiProvider;
  }

  @Override
  public IReportPresenter get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideReportPresenter(velvalorApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IReportPresenter> create(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider) {
    return new PresenterModule_ProvideReportPresenterFactory(module, velvalorApiProvider);
  }

  /** Proxies {@link PresenterModule#provideReportPresenter(VelvalorApi)}. */
  public static IReportPresenter proxyProvideReportPresenter(PresenterModule instance, VelvalorApi velvalorApi) {
    // Direct module call with no null check.
    return instance.provideReportPresenter(velvalorApi);
  }
}
