/*
 * Supplies the home page model to Dagger. get() asks the VelvalorApi, Prefs and VelvalorDao
 * providers for values and hands them to ModelModule.provideHomePageModel. The constructor and
 * create() build the same object. The providers are consulted only inside get(), so every call
 * repeats both the lookups and the module call.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.homePage.IHomePage;

import javax.inject.Provider;

public final class ModelModule_ProvideHomePageModelFactory
    implements Factory<IHomePage.PresenterToModel> {
  private final ModelModule module;

  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<VelvalorDao> velvalorDaoProvider;

  public ModelModule_ProvideHomePageModelFactory(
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
  public IHomePage.PresenterToModel get() {
    // The providers run in argument order: api, then prefs, then DAO. A null model is not
    // returned; checkNotNull raises NullPointerException carrying the message given here.
    return Preconditions.checkNotNull(
        module.provideHomePageModel(
            apiProvider.get(), prefsProvider.get(), velvalorDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHomePage.PresenterToModel> create(
      ModelModule module,
      Provider<VelvalorApi> apiProvider,
      Provider<Prefs> prefsProvider,
      Provider<VelvalorDao> velvalorDaoProvider) {
    // Static entry point that does nothing beyond the constructor, so neither path validates its
    // arguments.
    return new ModelModule_ProvideHomePageModelFactory(
        module, apiProvider, prefsProvider, velvalorDaoProvider);
  }

  /** Proxies {@link ModelModule#provideHomePageModel(VelvalorApi, Prefs, VelvalorDao)}. */
  public static IHomePage.PresenterToModel proxyProvideHomePageModel(
      ModelModule instance, VelvalorApi api, Prefs prefs, VelvalorDao dao) {
    // Calls the module directly with dependencies the caller already holds, without providers and
    // without the null check.
    return instance.provideHomePageModel(api, prefs, dao);
  }
}
