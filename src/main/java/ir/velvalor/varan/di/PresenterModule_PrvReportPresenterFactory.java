/*
 * Supplies the report presenter. On each get, the factory takes a report model from its provider
 * and passes it to PresenterModule.prvReportPresenter. The factory caches no presenter, so whether
 * instances are shared depends on the module and the provider. The static create builds the
 * factory from the two, and the proxy calls the module method directly with a model the caller
 * provides.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.ui.report.IReport;

import javax.inject.Provider;

public final class PresenterModule_PrvReportPresenterFactory implements Factory<IReport.ViewToPresenter> {
  private final PresenterModule module;

  private final Provider<IReport.PresenterToModel> modelProvider;

  public PresenterModule_PrvReportPresenterFactory(
      PresenterModule module, Provider<IReport.PresenterToModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IReport.ViewToPresenter get() {
    // If the module returns null, this throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.prvReportPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IReport.ViewToPresenter> create(
      PresenterModule module, Provider<IReport.PresenterToModel> modelProvider) {
    return new PresenterModule_PrvReportPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#prvReportPresenter(IReport.PresenterToModel)}. */
  public static IReport.ViewToPresenter proxyPrvReportPresenter(
      PresenterModule instance, IReport.PresenterToModel model) {
    return instance.prvReportPresenter(model);
  }
}
