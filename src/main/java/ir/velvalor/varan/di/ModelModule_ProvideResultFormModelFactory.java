/*
 * Produces the model behind the result screen for Dagger. It gives a VelvalorApi and a Prefs,
 * obtained from providers at call time, to ModelModule.provideResultFormModel.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.result.IResult;

import javax.inject.Provider;

public final class ModelModule_ProvideResultFormModelFactory
    implements Factory<IResult.PresenterToModel> {
  private final ModelModule module;

  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  public ModelModule_ProvideResultFormModelFactory(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    // Only stores the references; a null provider is not detected until get() calls it.
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public IResult.PresenterToModel get() {
    // Each call asks the api provider, then prefs, and then invokes the module again. If the
    // module returns null, checkNotNull throws NullPointerException instead of passing it on.
    return Preconditions.checkNotNull(
        module.provideResultFormModel(apiProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IResult.PresenterToModel> create(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    // Equivalent to the constructor.
    return new ModelModule_ProvideResultFormModelFactory(module, apiProvider, prefsProvider);
  }

  /** Proxies {@link ModelModule#provideResultFormModel(VelvalorApi, Prefs)}. */
  public static IResult.PresenterToModel proxyProvideResultFormModel(
      ModelModule instance, VelvalorApi api, Prefs prefs) {
    // Calls the module directly without providers; a null result is returned as is.
    return instance.provideResultFormModel(api, prefs);
  }
}
