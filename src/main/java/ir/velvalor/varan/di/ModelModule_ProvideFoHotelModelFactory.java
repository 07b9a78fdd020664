/*
 * Supplies IFoHotel.PresenterToModel by calling ModelModule.provideFoHotelModel with an API client
 * and preferences from two providers.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.homeItems.FoHotel.IFoHotel;

import javax.inject.Provider;

public final class ModelModule_ProvideFoHotelModelFactory
    implements Factory<IFoHotel.PresenterToModel> {
  private final ModelModule module;

  private final Provider<VelvalorApi> apiProvider;

  /**
   * Only two providers are needed, since provideFoHotelModel takes no DAO.
   */
  private final Provider<Prefs> prefsProvider;

  public ModelModule_ProvideFoHotelModelFactory(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public IFoHotel.PresenterToModel get() {
    // Each call evaluates api then prefs and asks the module for a new FoHotelModel, throwing
    // NullPointerException with the message below if that comes back null.
    return Preconditions.checkNotNull(
        module.provideFoHotelModel(apiProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFoHotel.PresenterToModel> create(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    // Component-side creation point that only stores its arguments.
    return new ModelModule_ProvideFoHotelModelFactory(module, apiProvider, prefsProvider);
  }

  /** Proxies {@link ModelModule#provideFoHotelModel(VelvalorApi, Prefs)}. */
  public static IFoHotel.PresenterToModel proxyProvideFoHotelModel(
      ModelModule instance, VelvalorApi api, Prefs prefs) {
    // Direct call with resolved values, skipping the null check.
    return instance.provideFoHotelModel(api, prefs);
  }
}
