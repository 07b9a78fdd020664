/*
 * Gives Dagger the ILoginModel. Whenever get() is called, it asks the VelvalorApi and Prefs
 * providers for values and passes them to ModelModule.provideLoginModel.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.homeItems.cip.login.ILoginModel;

import javax.inject.Provider;

public final class ModelModule_ProvideLoginModelFactory implements Factory<ILoginModel> {
  private final ModelModule module;

  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  public ModelModule_ProvideLoginModelFactory(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    // Only references are kept; a null provider would fail with a NullPointerException when get()
    // calls it.
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ILoginModel get() {
    // The api value is obtained first, then prefs. If the module yields null, the check throws
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.provideLoginModel(apiProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoginModel> create(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    return new ModelModule_ProvideLoginModelFactory(module, apiProvider, prefsProvider);
  }

  /** Proxies {@link ModelModule#provideLoginModel(VelvalorApi, Prefs)}. */
  public static ILoginModel proxyProvideLoginModel(
      ModelModule instance, VelvalorApi api, Prefs prefs) {
    // Skips the providers and the null check.
    return instance.provideLoginModel(api, prefs);
  }
}
