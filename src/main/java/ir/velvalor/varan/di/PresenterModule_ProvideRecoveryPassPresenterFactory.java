/*
 * Provides an IPassRecoveryPresenter to Dagger by passing an IPassRecoveryModel from modelProvider
 * into PresenterModule.provideRecoveryPassPresenter. Because nothing is cached, each get() obtains
 * a model and runs the module method again.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.homeItems.cip.passRecovery.IPassRecoveryModel;
import ir.velvalor.varan.homeItems.cip.passRecovery.IPassRecoveryPresenter;

import javax.inject.Provider;

public final class PresenterModule_ProvideRecoveryPassPresenterFactory
    implements Factory<IPassRecoveryPresenter> {
  private final PresenterModule module;

  private final Provider<IPassRecoveryModel> modelProvider;

  public PresenterModule_ProvideRecoveryPassPresenterFactory(
      PresenterModule module, Provider<IPassRecoveryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IPassRecoveryPresenter get() {
    // The module's result must be non-null; otherwise checkNotNull throws a NullPointerException
    // with the message that follows.
    return Preconditions.checkNotNull(
        module.provideRecoveryPassPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPassRecoveryPresenter> create(
      PresenterModule module, Provider<IPassRecoveryModel> modelProvider) {
    // Builds the same factory the constructor would.
    return new PresenterModule_ProvideRecoveryPassPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideRecoveryPassPresenter(IPassRecoveryModel)}. */
  public static IPassRecoveryPresenter proxyProvideRecoveryPassPresenter(
      PresenterModule instance, IPassRecoveryModel model) {
    // The caller supplies the model, and the result is not null-checked.
    return instance.provideRecoveryPassPresenter(model);
  }
}
