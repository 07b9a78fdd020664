/*
 * Supplies IAddPassengerModel to the component by calling ModelModule.provideAddPassengerModel
 * with the API client, preferences and DAO taken from three providers at call time.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.homeItems.cip.addPassenger.IAddPassengerModel;

import javax.inject.Provider;

public final class ModelModule_ProvideAddPassengerModelFactory implements Factory<IAddPassengerModel> {
  /**
   * Module instance whose provide method does the construction.
   */
  private final ModelModule module;

  /**
   * Providers are stored unresolved, and nothing is fetched until get() runs.
   */
  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<VelvalorDao> velvalorDaoProvider;

  public ModelModule_ProvideAddPassengerModelFactory(
      ModelModule module,
      Provider<VelvalorApi> apiProvider,
      Provider<Prefs> prefsProvider,
      Provider<VelvalorDao> velvalorDaoProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.velvalorDaoProvider = velvalorDaoProvider;
  }

  @Override
  public IAddPassengerModel get() {
    // Arguments are fetched left to right (api, prefs, dao) on every call, and the factory caches
    // nothing, so reuse comes from the component's scoping. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAddPassengerModel(
            apiProvider.get(), prefsProvider.get(), velvalorDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses to wire this binding.
   */
  public static Factory<IAddPassengerModel> create(
      ModelModule module,
      Provider<VelvalorApi> apiProvider,
      Provider<Prefs> prefsProvider,
      Provider<VelvalorDao> velvalorDaoProvider) {
    return new ModelModule_ProvideAddPassengerModelFactory(
        module, apiProvider, prefsProvider, velvalorDaoProvider);
  }

  /** Proxies {@link ModelModule#provideAddPassengerModel(VelvalorApi, Prefs, VelvalorDao)}. */
  public static IAddPassengerModel proxyProvideAddPassengerModel(
      ModelModule instance, VelvalorApi api, Prefs prefs, VelvalorDao velvalorDao) {
    // Calls the module directly with already-resolved values, with no provider lookup and no null
    // check.
    return instance.provideAddPassengerModel(api, prefs, velvalorDao);
  }
}
