/*
 * Builds the splash screen's model for Dagger. It fetches a VelvalorApi, a Prefs and a VelvalorDao
 * from their providers and passes them to ModelModule.provideSplashModel. The constructor and
 * create() only record these references. All dependency lookups and the module call happen inside
 * get(), once per call, with nothing retained afterwards.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.splash.ISplash;

import javax.inject.Provider;

public final class ModelModule_ProvideSplashModelFactory
    implements Factory<ISplash.PresenterToModel> {
  private final ModelModule module;

  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<VelvalorDao> velvalorDaoProvider;

  public ModelModule_ProvideSplashModelFactory(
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
  public ISplash.PresenterToModel get() {
    // Java evaluates arguments left to right, so the api provider is asked first, then prefs, then
    // the DAO. A null model triggers a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSplashModel(
            apiProvider.get(), prefsProvider.get(), velvalorDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISplash.PresenterToModel> create(
      ModelModule module,
      Provider<VelvalorApi> apiProvider,
      Provider<Prefs> prefsProvider,
      Provider<VelvalorDao> velvalorDaoProvider) {
    // Static equivalent of the constructor; the arguments are not validated here.
    return new ModelModule_ProvideSplashModelFactory(
        module, apiProvider, prefsProvider, velvalorDaoProvider);
  }

  /** Proxies {@link ModelModule#provideSplashModel(VelvalorApi, Prefs, VelvalorDao)}. */
  public static ISplash.PresenterToModel proxyProvideSplashModel(
      ModelModule instance, VelvalorApi api, Prefs prefs, VelvalorDao dao) {
    // Runs the module method with caller-held dependencies and returns its result even when that
    // result is null.
    return instance.provideSplashModel(api, prefs, dao);
  }
}
