/*
 * Produces IFoFlight.ViewToPresenter values for Dagger: get() pulls a model from modelProvider and
 * passes it to PresenterModule.provideFoFlightPresenter. Both collaborators are set once in the
 * constructor and then reused, while the presenter itself is never stored.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.homeItems.FoFlights.foFlightForm.IFoFlight;

import javax.inject.Provider;

public final class PresenterModule_ProvideFoFlightPresenterFactory
    implements Factory<IFoFlight.ViewToPresenter> {
  private final PresenterModule module;

  private final Provider<IFoFlight.PresenterToModel> modelProvider;

  public PresenterModule_ProvideFoFlightPresenterFactory(
      PresenterModule module, Provider<IFoFlight.PresenterToModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IFoFlight.ViewToPresenter get() {
    // The model is obtained first and the module is called second. A null presenter from the
    // module triggers a NullPointerException with the text below.
    return Preconditions.checkNotNull(
        module.provideFoFlightPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFoFlight.ViewToPresenter> create(
      PresenterModule module, Provider<IFoFlight.PresenterToModel> modelProvider) {
    // Static route to the constructor.
    return new PresenterModule_ProvideFoFlightPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideFoFlightPresenter(IFoFlight.PresenterToModel)}. */
  public static IFoFlight.ViewToPresenter proxyProvideFoFlightPresenter(
      PresenterModule instance, IFoFlight.PresenterToModel model) {
    return instance.provideFoFlightPresenter(model);
  }
}
