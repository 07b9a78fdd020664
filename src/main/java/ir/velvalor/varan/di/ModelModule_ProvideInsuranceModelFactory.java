/*
 * Turns a VelvalorApi and a Prefs, taken from providers at call time, into the insurance screen's
 * model through ModelModule.provideInsuranceModel. create() and the constructor produce the same
 * factory.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.homeItems.insurance.IInsurance;

import javax.inject.Provider;

public final class ModelModule_ProvideInsuranceModelFactory
    implements Factory<IInsurance.PresenterToModel> {
  private final ModelModule module;

  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  public ModelModule_ProvideInsuranceModelFactory(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public IInsurance.PresenterToModel get() {
    // Each call asks both providers again and invokes the module again, so nothing is cached here.
    // A null model causes a NullPointerException rather than being returned.
    return Preconditions.checkNotNull(
        module.provideInsuranceModel(apiProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInsurance.PresenterToModel> create(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    return new ModelModule_ProvideInsuranceModelFactory(module, apiProvider, prefsProvider);
  }

  /** Proxies {@link ModelModule#provideInsuranceModel(VelvalorApi, Prefs)}. */
  public static IInsurance.PresenterToModel proxyProvideInsuranceModel(
      ModelModule instance, VelvalorApi api, Prefs prefs) {
    // Uses caller-given values instead of providers and returns the module's result without
    // checking it for null.
    return instance.provideInsuranceModel(api, prefs);
  }
}
