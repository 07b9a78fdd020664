/*
 * Builds the passenger list model for Dagger. It reads a VelvalorApi, a Prefs and a VelvalorDao
 * from their providers and passes them to ModelModule.providePassengerListModel. The module
 * instance and all three providers are fixed at construction. Lookups happen only inside get(), so
 * each request repeats them and gets whatever the module makes on that call.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.homeItems.cip.passengerList.IPassengerListModel;

import javax.inject.Provider;

public final class ModelModule_ProvidePassengerListModelFactory
    implements Factory<IPassengerListModel> {
  private final ModelModule module;

  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<VelvalorDao> velvalorDaoProvider;

  public ModelModule_ProvidePassengerListModelFactory(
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
  public IPassengerListModel get() {
    // The providers are asked in the order api, prefs, DAO, because Java evaluates arguments left
    // to right. A null model from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePassengerListModel(
            apiProvider.get(), prefsProvider.get(), velvalorDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPassengerListModel> create(
      ModelModule module,
      Provider<VelvalorApi> apiProvider,
      Provider<Prefs> prefsProvider,
      Provider<VelvalorDao> velvalorDaoProvider) {
    // Static alternative to the constructor; neither path checks its arguments for null.
    return new ModelModule_ProvidePassengerListModelFactory(
        module, apiProvider, prefsProvider, velvalorDaoProvider);
  }

  /** Proxies {@link ModelModule#providePassengerListModel(VelvalorApi, Prefs, VelvalorDao)}. */
  public static IPassengerListModel proxyProvidePassengerListModel(
      ModelModule instance, VelvalorApi api, Prefs prefs, VelvalorDao dao) {
    // Calls the module directly with caller-held dependencies. There are no providers and no null
    // check, so a null model is returned as is.
    return instance.providePassengerListModel(api, prefs, dao);
  }
}
