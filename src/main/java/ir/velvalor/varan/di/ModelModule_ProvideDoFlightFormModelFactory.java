/*
 * Supplies IDoFlight.PresenterToModel by calling ModelModule.provideDoFlightFormModel with an API
 * client and preferences read from two providers.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.homeItems.DoFlights.doFlightForm.IDoFlight;

import javax.inject.Provider;

public final class ModelModule_ProvideDoFlightFormModelFactory
    implements Factory<IDoFlight.PresenterToModel> {
  private final ModelModule module;

  /**
   * Resolved only inside get(), never in the constructor.
   */
  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  public ModelModule_ProvideDoFlightFormModelFactory(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public IDoFlight.PresenterToModel get() {
    // Reads api then prefs, passes both to provideDoFlightFormModel, and throws
    // NullPointerException if the module returns null. No caching happens here.
    return Preconditions.checkNotNull(
        module.provideDoFlightFormModel(apiProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDoFlight.PresenterToModel> create(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    // Used by the component to build the binding, and the factory cannot change once created
    // because all its fields are final.
    return new ModelModule_ProvideDoFlightFormModelFactory(module, apiProvider, prefsProvider);
  }

  /** Proxies {@link ModelModule#provideDoFlightFormModel(VelvalorApi, Prefs)}. */
  public static IDoFlight.PresenterToModel proxyProvideDoFlightFormModel(
      ModelModule instance, VelvalorApi api, Prefs prefs) {
    return instance.provideDoFlightFormModel(api, prefs);
  }
}
