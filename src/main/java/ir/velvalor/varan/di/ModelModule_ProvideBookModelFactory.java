/*
 * Supplies IBook.PresenterToModel by calling ModelModule.provideBookModel with an API client and
 * preferences pulled from two providers.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.form.book.IBook;

import javax.inject.Provider;

public final class ModelModule_ProvideBookModelFactory implements Factory<IBook.PresenterToModel> {
  private final ModelModule module;

  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  public ModelModule_ProvideBookModelFactory(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public IBook.PresenterToModel get() {
    // Both providers are read on each call and the module builds a fresh BookModel each time, so
    // single-instance reuse depends on the component's @Singleton wrapping. A null result fails
    // fast with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBookModel(apiProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBook.PresenterToModel> create(
      ModelModule module, Provider<VelvalorApi> apiProvider, Provider<Prefs> prefsProvider) {
    return new ModelModule_ProvideBookModelFactory(module, apiProvider, prefsProvider);
  }

  /** Proxies {@link ModelModule#provideBookModel(VelvalorApi, Prefs)}. */
  public static IBook.PresenterToModel proxyProvideBookModel(
      ModelModule instance, VelvalorApi api, Prefs prefs) {
    // Direct call for callers that already hold the arguments, skipping the null check that get()
    // applies.
    return instance.provideBookModel(api, prefs);
  }
}
