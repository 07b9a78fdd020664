/*
 * Supplies IFoFlight.PresenterToModel by calling ModelModule.provideFoFlightFormModel with an API
 * client and preferences read from two providers.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.homeItems.FoFlights.foFlightForm.IFoFlight;

import javax.inject.Provider;

public final class ModelModule_ProvideFoFlightFormModelFactory
    implements Factory<IFoFlight.PresenterToModel> {
  private final ModelModule module;

  /**
   * Read at every get(), so a provider that returns different instances yields models with
   * different API clients.
   */
  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  public ModelModule_ProvideFoFlightFormModelFactory(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public IFoFlight.PresenterToModel get() {
    // Builds through provideFoFlightFormModel and enforces non-null, throwing NullPointerException
    // otherwise. This factory is separate from the DoFlight one, so the two bindings are built
    // independently.
    return Preconditions.checkNotNull(
        module.provideFoFlightFormModel(apiProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFoFlight.PresenterToModel> create(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    return new ModelModule_ProvideFoFlightFormModelFactory(module, apiProvider, prefsProvider);
  }

  /** Proxies {@link ModelModule#provideFoFlightFormModel(VelvalorApi, Prefs)}. */
  public static IFoFlight.PresenterToModel proxyProvideFoFlightFormModel(
      ModelModule instance, VelvalorApi api, Prefs prefs) {
    // No provider lookup and no null check on this path.
    return instance.provideFoFlightFormModel(api, prefs);
  }
}
