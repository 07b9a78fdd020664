/*
 * Builds the form screen's model for Dagger. It takes a VelvalorApi, Prefs and VelvalorDao from
 * their providers and passes them to ModelModule.provideFormModel. The module and providers are
 * stored at construction, but no provider is asked for a value until get() runs. Each get()
 * therefore repeats the lookups and the module call, with no caching in this class.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.form.form.IForm;

import javax.inject.Provider;

public final class ModelModule_ProvideFormModelFactory implements Factory<IForm.PresenterToModel> {
  private final ModelModule module;

  private final Provider<VelvalorApi> apiProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<VelvalorDao> velvalorDaoProvider;

  public ModelModule_ProvideFormModelFactory(
      ModelModule module,
      Provider<VelvalorApi> apiProvider,
      Provider<Prefs> prefsProvider,
      Provider<VelvalorDao> velvalorDaoProvider) {
    // The constructor only stores the references and does not check them for null, so a null
    // provider fails later with a NullPointerException inside get().
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.velvalorDaoProvider = velvalorDaoProvider;
  }

  @Override
  public IForm.PresenterToModel get() {
    // Java evaluates arguments left to right, so the api provider is asked first, then prefs, then
    // the DAO. If the module returns null, checkNotNull throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideFormModel(apiProvider.get(), prefsProvider.get(), velvalorDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IForm.PresenterToModel> create(
      ModelModule module,
      Provider<VelvalorApi> apiProvider,
      Provider<Prefs> prefsProvider,
      Provider<VelvalorDao> velvalorDaoProvider) {
    return new ModelModule_ProvideFormModelFactory(
        module, apiProvider, prefsProvider, velvalorDaoProvider);
  }

  /** Proxies {@link ModelModule#provideFormModel(VelvalorApi, Prefs, VelvalorDao)}. */
  public static IForm.PresenterToModel proxyProvideFormModel(
      ModelModule instance, VelvalorApi api, Prefs prefs, VelvalorDao dao) {
    // Takes caller-supplied values instead of providers and skips the null check, so a null from
    // the module reaches the caller unchanged.
    return instance.provideFormModel(api, prefs, dao);
  }
}
