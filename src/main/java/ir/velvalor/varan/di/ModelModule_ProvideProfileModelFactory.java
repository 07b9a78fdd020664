/*
 * Provides the profile screen's model to Dagger. It takes a VelvalorApi, Prefs and VelvalorDao
 * from providers and passes them to ModelModule.provideProfileModel. Storing the providers does
 * not use them. Each get() resolves them anew and calls the module again, so this class keeps no
 * instance between calls.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.homeItems.cip.profile.IProfile;

import javax.inject.Provider;

public final class ModelModule_ProvideProfileModelFactory
    implements Factory<IProfile.PresenterToModel> {
  private final ModelModule module;

  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<VelvalorDao> velvalorDaoProvider;

  public ModelModule_ProvideProfileModelFactory(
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
  public IProfile.PresenterToModel get() {
    // The api provider is read first, then prefs, then the DAO. Returning null from the module is
    // rejected with a NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(
        module.provideProfileModel(apiProvider.get(), prefsProvider.get(), velvalorDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IProfile.PresenterToModel> create(
      ModelModule module,
      Provider<VelvalorApi> apiProvider,
      Provider<Prefs> prefsProvider,
      Provider<VelvalorDao> velvalorDaoProvider) {
    // Same as the constructor; a null module or provider is not caught until get() uses it.
    return new ModelModule_ProvideProfileModelFactory(
        module, apiProvider, prefsProvider, velvalorDaoProvider);
  }

  /** Proxies {@link ModelModule#provideProfileModel(VelvalorApi, Prefs, VelvalorDao)}. */
  public static IProfile.PresenterToModel proxyProvideProfileModel(
      ModelModule instance, VelvalorApi api, Prefs prefs, VelvalorDao dao) {
    // Direct module call with caller-supplied values, without the null check that get() applies.
    return instance.provideProfileModel(api, prefs, dao);
  }
}
