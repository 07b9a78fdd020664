/*
 * Supplies ICreaditPresenter objects to Dagger by handing an ICreditModel from modelProvider to
 * PresenterModule.provideIncCreditPresenter. Each get() repeats that lookup and call, and the
 * factory keeps no presenter.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.homeItems.cip.increaseCredit.ICreaditPresenter;
import ir.velvalor.varan.homeItems.cip.increaseCredit.ICreditModel;

import javax.inject.Provider;

public final class PresenterModule_ProvideIncCreditPresenterFactory
    implements Factory<ICreaditPresenter> {
  private final PresenterModule module;

  private final Provider<ICreditModel> modelProvider;

  public PresenterModule_ProvideIncCreditPresenterFactory(
      PresenterModule module, Provider<ICreditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ICreaditPresenter get() {
    // A null from the module fails at this point as a NullPointerException with the text below, so
    // it is never injected.
    return Preconditions.checkNotNull(
        module.provideIncCreditPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICreaditPresenter> create(
      PresenterModule module, Provider<ICreditModel> modelProvider) {
    return new PresenterModule_ProvideIncCreditPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideIncCreditPresenter(ICreditModel)}. */
  public static ICreaditPresenter proxyProvideIncCreditPresenter(
      PresenterModule instance, ICreditModel model) {
    // Bypasses the provider and the null check; the caller chooses the model.
    return instance.provideIncCreditPresenter(model);
  }
}
