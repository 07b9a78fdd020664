/*
 * Supplies the IRegisterModel to Dagger. get() resolves a VelvalorApi and a Prefs from providers
 * and passes them to ModelModule.provideRegisterModel.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.homeItems.cip.register.IRegisterModel;

import javax.inject.Provider;

public final class ModelModule_ProvideRegisterModelFactory implements Factory<IRegisterModel> {
  private final ModelModule module;

  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  public ModelModule_ProvideRegisterModelFactory(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    // References are stored unchecked; a null provider surfaces only as a NullPointerException
    // inside get().
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public IRegisterModel get() {
    // Lookup order is api, then prefs. Every call creates the result through the module again, and
    // a null result throws rather than being returned.
    return Preconditions.checkNotNull(
        module.provideRegisterModel(apiProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRegisterModel> create(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    return new ModelModule_ProvideRegisterModelFactory(module, apiProvider, prefsProvider);
  }

  /** Proxies {@link ModelModule#provideRegisterModel(VelvalorApi, Prefs)}. */
  public static IRegisterModel proxyProvideRegisterModel(
      ModelModule instance, VelvalorApi api, Prefs prefs) {
    // Bypasses the providers and returns the module's result unchecked.
    return instance.provideRegisterModel(api, prefs);
  }
}
