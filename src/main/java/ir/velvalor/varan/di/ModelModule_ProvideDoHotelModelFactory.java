/*
 * Supplies IDoHotel.PresenterToModel by calling ModelModule.provideDoHotelModel with an API client
 * and preferences from two providers.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.homeItems.DoHotel.IDoHotel;

import javax.inject.Provider;

public final class ModelModule_ProvideDoHotelModelFactory
    implements Factory<IDoHotel.PresenterToModel> {
  /**
   * Target of every construction call; since ModelModule has no fields, any instance gives the
   * same result.
   */
  private final ModelModule module;

  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  public ModelModule_ProvideDoHotelModelFactory(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public IDoHotel.PresenterToModel get() {
    // Produces one new DoHotelModel per call unless the component wraps this factory in a scoping
    // provider, and a null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDoHotelModel(apiProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDoHotel.PresenterToModel> create(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    return new ModelModule_ProvideDoHotelModelFactory(module, apiProvider, prefsProvider);
  }

  /** Proxies {@link ModelModule#provideDoHotelModel(VelvalorApi, Prefs)}. */
  public static IDoHotel.PresenterToModel proxyProvideDoHotelModel(
      ModelModule instance, VelvalorApi api, Prefs prefs) {
    // Static shortcut that takes resolved values, with no null check.
    return instance.provideDoHotelModel(api, prefs);
  }
}
