/*
 * Supplies IForm.ViewToPresenter to Dagger by running PresenterModule.provideFormPresenter on a
 * model drawn from modelProvider. Each get() performs a fresh provider lookup and module call, and
 * the factory holds no presenter.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.form.form.IForm;

import javax.inject.Provider;

public final class PresenterModule_ProvideFormPresenterFactory
    implements Factory<IForm.ViewToPresenter> {
  private final PresenterModule module;

  private final Provider<IForm.PresenterToModel> modelProvider;

  public PresenterModule_ProvideFormPresenterFactory(
      PresenterModule module, Provider<IForm.PresenterToModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IForm.ViewToPresenter get() {
    // A null from provideFormPresenter is rejected here with a NullPointerException, so injection
    // through this factory never delivers null.
    return Preconditions.checkNotNull(
        module.provideFormPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IForm.ViewToPresenter> create(
      PresenterModule module, Provider<IForm.PresenterToModel> modelProvider) {
    return new PresenterModule_ProvideFormPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideFormPresenter(IForm.PresenterToModel)}. */
  public static IForm.ViewToPresenter proxyProvideFormPresenter(
      PresenterModule instance, IForm.PresenterToModel model) {
    // Skips the provider and the null check; the model comes from the caller.
    return instance.provideFormPresenter(model);
  }
}
