/*
 * Supplies IRegisterPresenter objects to Dagger, obtained from
 * PresenterModule.provideRegisterPresenter with an IRegisterModel pulled from modelProvider. No
 * presenter is stored, and each get() repeats the lookup and the module call.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.homeItems.cip.register.IRegisterModel;
import ir.velvalor.varan.homeItems.cip.register.IRegisterPresenter;

import javax.inject.Provider;

public final class PresenterModule_ProvideRegisterPresenterFactory
    implements Factory<IRegisterPresenter> {
  private final PresenterModule module;

  /**
   * Called once per get(), before the module.
   */
  private final Provider<IRegisterModel> modelProvider;

  public PresenterModule_ProvideRegisterPresenterFactory(
      PresenterModule module, Provider<IRegisterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IRegisterPresenter get() {
    // A null from the module ends here in a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRegisterPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRegisterPresenter> create(
      PresenterModule module, Provider<IRegisterModel> modelProvider) {
    return new PresenterModule_ProvideRegisterPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideRegisterPresenter(IRegisterModel)}. */
  public static IRegisterPresenter proxyProvideRegisterPresenter(
      PresenterModule instance, IRegisterModel model) {
    // Skips the provider and the null check.
    return instance.provideRegisterPresenter(model);
  }
}
