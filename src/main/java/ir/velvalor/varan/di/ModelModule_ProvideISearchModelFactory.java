/*
 * Produces the search screen's model on demand for Dagger. It fetches VelvalorApi, Prefs and
 * VelvalorDao instances from providers and feeds them into ModelModule.provideISearchModel. No
 * model is kept between calls. Whether callers end up sharing one model depends on the module and
 * providers, not on this class.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.ui.search.ISearch;

import javax.inject.Provider;

public final class ModelModule_ProvideISearchModelFactory
    implements Factory<ISearch.PresenterToModel> {
  private final ModelModule module;

  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<VelvalorDao> velvalorDaoProvider;

  public ModelModule_ProvideISearchModelFactory(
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
  public ISearch.PresenterToModel get() {
    // All three providers are asked, in the written order, before the module runs. A null model is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideISearchModel(
            apiProvider.get(), prefsProvider.get(), velvalorDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISearch.PresenterToModel> create(
      ModelModule module,
      Provider<VelvalorApi> apiProvider,
      Provider<Prefs> prefsProvider,
      Provider<VelvalorDao> velvalorDaoProvider) {
    // Equivalent to calling the constructor. The arguments are kept as given, and any problem with
    // them surfaces only when get() is called.
    return new ModelModule_ProvideISearchModelFactory(
        module, apiProvider, prefsProvider, velvalorDaoProvider);
  }

  /** Proxies {@link ModelModule#provideISearchModel(VelvalorApi, Prefs, VelvalorDao)}. */
  public static ISearch.PresenterToModel proxyProvideISearchModel(
      ModelModule instance, VelvalorApi api, Prefs prefs, VelvalorDao dao) {
    // Direct route to the module method: the caller supplies the dependencies and gets back
    // whatever the module returns, null included.
    return instance.provideISearchModel(api, prefs, dao);
  }
}
