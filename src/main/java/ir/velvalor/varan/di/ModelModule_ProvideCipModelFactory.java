/*
 * Supplies ICip.PresenterToModel by passing three provider-resolved dependencies to
 * ModelModule.provideCipModel whenever get() runs.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.homeItems.cip.ICip;

import javax.inject.Provider;

public final class ModelModule_ProvideCipModelFactory implements Factory<ICip.PresenterToModel> {
  private final ModelModule module;

  /**
   * These are providers rather than instances, so dependencies are resolved at get() time and may
   * be scoped or unscoped as DataModule decides.
   */
  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<VelvalorDao> velvalorDaoProvider;

  public ModelModule_ProvideCipModelFactory(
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
  public ICip.PresenterToModel get() {
    // Every call constructs through the module, and the check makes a null model impossible on
    // this path by throwing NullPointerException instead.
    return Preconditions.checkNotNull(
        module.provideCipModel(apiProvider.get(), prefsProvider.get(), velvalorDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICip.PresenterToModel> create(
      ModelModule module,
      Provider<VelvalorApi> apiProvider,
      Provider<Prefs> prefsProvider,
      Provider<VelvalorDao> velvalorDaoProvider) {
    // Static creation hook for the component that stores its arguments without validating them.
    return new ModelModule_ProvideCipModelFactory(module, apiProvider, prefsProvider, velvalorDaoProvider);
  }

  /** Proxies {@link ModelModule#provideCipModel(VelvalorApi, Prefs, VelvalorDao)}. */
  public static ICip.PresenterToModel proxyProvideCipModel(
      ModelModule instance, VelvalorApi api, Prefs prefs, VelvalorDao velvalorDao) {
    // Same construction path as get(), minus the null check.
    return instance.provideCipModel(api, prefs, velvalorDao);
  }
}
