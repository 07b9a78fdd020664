/*
 * Makes IInsurance.ViewToPresenter instances available to Dagger: get() takes an
 * IInsurance.PresenterToModel from modelProvider and passes it to
 * PresenterModule.provideInsurancePresenter. The module and the provider are held for the
 * factory's lifetime, but no presenter is held.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.homeItems.insurance.IInsurance;

import javax.inject.Provider;

public final class PresenterModule_ProvideInsurancePresenterFactory
    implements Factory<IInsurance.ViewToPresenter> {
  private final PresenterModule module;

  /**
   * Invoked once on each get(), before the module method runs.
   */
  private final Provider<IInsurance.PresenterToModel> modelProvider;

  public PresenterModule_ProvideInsurancePresenterFactory(
      PresenterModule module, Provider<IInsurance.PresenterToModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IInsurance.ViewToPresenter get() {
    // checkNotNull raises a NullPointerException with the message below when the module returns
    // null.
    return Preconditions.checkNotNull(
        module.provideInsurancePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInsurance.ViewToPresenter> create(
      PresenterModule module, Provider<IInsurance.PresenterToModel> modelProvider) {
    return new PresenterModule_ProvideInsurancePresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideInsurancePresenter(IInsurance.PresenterToModel)}. */
  public static IInsurance.ViewToPresenter proxyProvideInsurancePresenter(
      PresenterModule instance, IInsurance.PresenterToModel model) {
    // This path has no null check.
    return instance.provideInsurancePresenter(model);
  }
}
