/*
 * Supplies the password recovery model to Dagger. It resolves a VelvalorApi and a Prefs from
 * providers and hands them to ModelModule.providePassRecoveryModel. The providers are held from
 * construction but are read only inside get().
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.homeItems.cip.passRecovery.IPassRecoveryModel;

import javax.inject.Provider;

public final class ModelModule_ProvidePassRecoveryModelFactory
    implements Factory<IPassRecoveryModel> {
  private final ModelModule module;

  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  public ModelModule_ProvidePassRecoveryModelFactory(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public IPassRecoveryModel get() {
    // Each call resolves the providers and calls the module again, so the result is never reused
    // by this class. A null model throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePassRecoveryModel(apiProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPassRecoveryModel> create(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    // Same result as calling the constructor with these arguments.
    return new ModelModule_ProvidePassRecoveryModelFactory(module, apiProvider, prefsProvider);
  }

  /** Proxies {@link ModelModule#providePassRecoveryModel(VelvalorApi, Prefs)}. */
  public static IPassRecoveryModel proxyProvidePassRecoveryModel(
      ModelModule instance, VelvalorApi api, Prefs prefs) {
    // Calls the module with values the caller already has; a null result is passed back unchanged.
    return instance.providePassRecoveryModel(api, prefs);
  }
}
