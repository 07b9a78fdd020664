/*
 * Gives Dagger the transfer screen's model. get() reads a VelvalorApi and a Prefs from providers
 * and passes them to ModelModule.provideTransferModel.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.homeItems.transfer.ITransfer;

import javax.inject.Provider;

public final class ModelModule_ProvideTransferModelFactory implements Factory<ITransfer.PresenterToModel> {
  private final ModelModule module;

  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  public ModelModule_ProvideTransferModelFactory(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    // The references are stored without null checks; a null provider fails only when get() uses
    // it.
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ITransfer.PresenterToModel get() {
    // The api value is obtained before prefs. Each call invokes the module again, and a null
    // result throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideTransferModel(apiProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITransfer.PresenterToModel> create(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    // Same as calling the constructor.
    return new ModelModule_ProvideTransferModelFactory(module, apiProvider, prefsProvider);
  }

  /** Proxies {@link ModelModule#provideTransferModel(VelvalorApi, Prefs)}. */
  public static ITransfer.PresenterToModel proxyProvideTransferModel(
      ModelModule instance, VelvalorApi api, Prefs prefs) {
    // Skips the providers and the null check.
    return instance.provideTransferModel(api, prefs);
  }
}
