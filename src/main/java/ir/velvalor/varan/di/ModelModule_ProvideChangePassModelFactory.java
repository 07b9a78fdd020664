/*
 * Supplies IChangePass.PresenterToModel by handing the API client, preferences and DAO from three
 * providers to ModelModule.provideChangePassModel.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.homeItems.cip.changePass.IChangePass;

import javax.inject.Provider;

public final class ModelModule_ProvideChangePassModelFactory
    implements Factory<IChangePass.PresenterToModel> {
  /**
   * Held so get() can call the instance method provideChangePassModel; ModelModule itself has no
   * fields.
   */
  private final ModelModule module;

  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * This third provider exists because provideChangePassModel takes the DAO, and it appears in
   * both the constructor and create().
   */
  private final Provider<VelvalorDao> velvalorDaoProvider;

  public ModelModule_ProvideChangePassModelFactory(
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
  public IChangePass.PresenterToModel get() {
    // Evaluates the api, prefs and DAO providers in that order, then checks the returned model for
    // null, throwing NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideChangePassModel(apiProvider.get(), prefsProvider.get(), velvalorDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IChangePass.PresenterToModel> create(
      ModelModule module,
      Provider<VelvalorApi> apiProvider,
      Provider<Prefs> prefsProvider,
      Provider<VelvalorDao> velvalorDaoProvider) {
    return new ModelModule_ProvideChangePassModelFactory(
        module, apiProvider, prefsProvider, velvalorDaoProvider);
  }

  /** Proxies {@link ModelModule#provideChangePassModel(VelvalorApi, Prefs, VelvalorDao)}. */
  public static IChangePass.PresenterToModel proxyProvideChangePassModel(
      ModelModule instance, VelvalorApi api, Prefs prefs, VelvalorDao velvalorDao) {
    // Bypasses the providers and the null check.
    return instance.provideChangePassModel(api, prefs, velvalorDao);
  }
}
