/*
 * Creates the report screen's model for Dagger. Each time get() is called, it hands a VelvalorApi
 * and a Prefs from their providers to ModelModule.provideReportModel.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.ui.report.IReport;

import javax.inject.Provider;

public final class ModelModule_ProvideReportModelFactory implements Factory<IReport.PresenterToModel> {
  private final ModelModule module;

  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  public ModelModule_ProvideReportModelFactory(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    // Nothing is resolved during construction, so the providers are first consulted on the first
    // get().
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public IReport.PresenterToModel get() {
    // The providers run in argument order. A null model leads to NullPointerException with the
    // message given, and nothing is cached between calls.
    return Preconditions.checkNotNull(
        module.provideReportModel(apiProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IReport.PresenterToModel> create(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    return new ModelModule_ProvideReportModelFactory(module, apiProvider, prefsProvider);
  }

  /** Proxies {@link ModelModule#provideReportModel(VelvalorApi, Prefs)}. */
  public static IReport.PresenterToModel proxyProvideReportModel(
      ModelModule instance, VelvalorApi api, Prefs prefs) {
    // Uses the caller's values and skips the null check.
    return instance.provideReportModel(api, prefs);
  }
}
