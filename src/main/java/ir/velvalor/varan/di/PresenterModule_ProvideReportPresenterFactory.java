/*
 * Adapts PresenterModule.provideReportPresenter, which takes both a VelvalorApi and an
 * IReport.PresenterToModel, to Dagger's Factory contract. The constructor and create() store the
 * module and the two providers. get() combines them, while the static proxy accepts both values
 * directly.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.ui.report.IReport;
import ir.velvalor.varan.ui.report.IReportPresenter;

import javax.inject.Provider;

/**
 * Supplies an IReportPresenter built from a VelvalorApi and the report model. Both are obtained
 * from their providers on every get(), and this class holds no presenter between calls.
 */
public final class PresenterModule_ProvideReportPresenterFactory
    implements Factory<IReportPresenter> {
  private final PresenterModule module;

  /**
   * Its get() runs before modelProvider.get(), because Java evaluates arguments left to right. If
   * this call throws, the model is never requested.
   */
  private final Provider<VelvalorApi> velvalorApiProvider;

  private final Provider<IReport.PresenterToModel> modelProvider;

  public PresenterModule_ProvideReportPresenterFactory(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider,
      Provider<IReport.PresenterToModel> modelProvider) {
    this.module = module;
    this.velvalorApiProvider = velvalorApiProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public IReportPresenter get() {
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideReportPresenter(velvalorApiProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IReportPresenter> create(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider,
      Provider<IReport.PresenterToModel> modelProvider) {
    return new PresenterModule_ProvideReportPresenterFactory(module, velvalorApiProvider, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideReportPresenter(VelvalorApi, IReport.PresenterToModel)}. */
  public static IReportPresenter proxyProvideReportPresenter(
      PresenterModule instance, VelvalorApi velvalorApi, IReport.PresenterToModel model) {
    // Both values come from the caller, and the result is not null-checked.
    return instance.provideReportPresenter(velvalorApi, model);
  }
}
