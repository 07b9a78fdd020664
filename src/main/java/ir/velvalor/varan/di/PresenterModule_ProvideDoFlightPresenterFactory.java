/*
 * Supplies IDoFlight.ViewToPresenter objects to Dagger by handing a model from modelProvider to
 * PresenterModule.provideDoFlightPresenter. Nothing is cached, so every get() fetches a model and
 * calls the module again.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.homeItems.DoFlights.doFlightForm.IDoFlight;

import javax.inject.Provider;

public final class PresenterModule_ProvideDoFlightPresenterFactory
    implements Factory<IDoFlight.ViewToPresenter> {
  private final PresenterModule module;

  /**
   * This is read once per get(), so whether the model is new or shared depends only on how this
   * provider was built.
   */
  private final Provider<IDoFlight.PresenterToModel> modelProvider;

  public PresenterModule_ProvideDoFlightPresenterFactory(
      PresenterModule module, Provider<IDoFlight.PresenterToModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IDoFlight.ViewToPresenter get() {
    return Preconditions.checkNotNull(
        module.provideDoFlightPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDoFlight.ViewToPresenter> create(
      PresenterModule module, Provider<IDoFlight.PresenterToModel> modelProvider) {
    return new PresenterModule_ProvideDoFlightPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideDoFlightPresenter(IDoFlight.PresenterToModel)}. */
  public static IDoFlight.ViewToPresenter proxyProvideDoFlightPresenter(
      PresenterModule instance, IDoFlight.PresenterToModel model) {
    // Unlike get(), this path takes the model from the caller and applies no null check.
    return instance.provideDoFlightPresenter(model);
  }
}
