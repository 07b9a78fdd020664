/*
 * Creates the ICreditModel for Dagger from a VelvalorApi and a Prefs only, with no DAO. It calls
 * ModelModule.provideIncCreditModel afresh each time get() runs.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.homeItems.cip.increaseCredit.ICreditModel;

import javax.inject.Provider;

public final class ModelModule_ProvideIncCreditModelFactory implements Factory<ICreditModel> {
  private final ModelModule module;

  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  public ModelModule_ProvideIncCreditModelFactory(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    // Storing the references here does not touch the providers, so building this factory has no
    // side effects on them.
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ICreditModel get() {
    // The api provider is asked before prefs. A null result from the module ends in a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideIncCreditModel(apiProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICreditModel> create(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    return new ModelModule_ProvideIncCreditModelFactory(module, apiProvider, prefsProvider);
  }

  /** Proxies {@link ModelModule#provideIncCreditModel(VelvalorApi, Prefs)}. */
  public static ICreditModel proxyProvideIncCreditModel(
      ModelModule instance, VelvalorApi api, Prefs prefs) {
    // Bypasses both providers and the null check.
    return instance.provideIncCreditModel(api, prefs);
  }
}
