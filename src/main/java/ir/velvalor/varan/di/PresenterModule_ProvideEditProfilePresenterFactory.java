/*
 * Builds an IEditProfileInfoPresenter for Dagger from an IEditProfileInfoModel supplied by
 * modelProvider, through PresenterModule.provideEditProfilePresenter. Each call to get() fetches
 * the model and invokes the module anew, so the factory holds only the module and the provider.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.homeItems.cip.editProfileInfo.IEditProfileInfoModel;
import ir.velvalor.varan.homeItems.cip.editProfileInfo.IEditProfileInfoPresenter;

import javax.inject.Provider;

public final class PresenterModule_ProvideEditProfilePresenterFactory
    implements Factory<IEditProfileInfoPresenter> {
  private final PresenterModule module;

  private final Provider<IEditProfileInfoModel> modelProvider;

  public PresenterModule_ProvideEditProfilePresenterFactory(
      PresenterModule module, Provider<IEditProfileInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IEditProfileInfoPresenter get() {
    // If provideEditProfilePresenter returns null, checkNotNull throws a NullPointerException
    // instead of passing null on to the injected class.
    return Preconditions.checkNotNull(
        module.provideEditProfilePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IEditProfileInfoPresenter> create(
      PresenterModule module, Provider<IEditProfileInfoModel> modelProvider) {
    return new PresenterModule_ProvideEditProfilePresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideEditProfilePresenter(IEditProfileInfoModel)}. */
  public static IEditProfileInfoPresenter proxyProvideEditProfilePresenter(
      PresenterModule instance, IEditProfileInfoModel model) {
    // This path uses no provider and no null check; the caller passes the model.
    return instance.provideEditProfilePresenter(model);
  }
}
