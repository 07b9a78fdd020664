/*
 * Supplies the top-level IEditProfileInfoModel binding by calling
 * ModelModule.provideEditProfileModel with an API client and preferences from two providers.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.homeItems.cip.editProfileInfo.IEditProfileInfoModel;

import javax.inject.Provider;

public final class ModelModule_ProvideEditProfileModelFactory
    implements Factory<IEditProfileInfoModel> {
  private final ModelModule module;

  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  public ModelModule_ProvideEditProfileModelFactory(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public IEditProfileInfoModel get() {
    // Only the API client and preferences are fetched, because provideEditProfileModel takes no
    // DAO. A null result raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideEditProfileModel(apiProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IEditProfileInfoModel> create(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    // Creation only stores references, and no dependency is touched until get().
    return new ModelModule_ProvideEditProfileModelFactory(module, apiProvider, prefsProvider);
  }

  /** Proxies {@link ModelModule#provideEditProfileModel(VelvalorApi, Prefs)}. */
  public static IEditProfileInfoModel proxyProvideEditProfileModel(
      ModelModule instance, VelvalorApi api, Prefs prefs) {
    // Direct call that accepts already-resolved arguments and returns whatever the module returns,
    // null included.
    return instance.provideEditProfileModel(api, prefs);
  }
}
