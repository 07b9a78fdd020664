/*
 * Supplies the search presenter from two inputs: a VelvalorApi and a search model. On every get,
 * both providers are asked for a value and the results are passed to
 * PresenterModule.provideSearchPresenter. The factory keeps the module and the two providers but
 * caches no presenter itself. The static create builds the factory, and the proxy calls the module
 * method directly with values the caller already has.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.ui.search.ISearch;
import ir.velvalor.varan.ui.search.ISearchPresenter;

import javax.inject.Provider;

public final class PresenterModule_ProvideSearchPresenterFactory implements Factory<ISearchPresenter> {
  private final PresenterModule module;

  private final Provider<VelvalorApi> velvalorApiProvider;

  private final Provider<ISearch.PresenterToModel> modelProvider;

  public PresenterModule_ProvideSearchPresenterFactory(
      PresenterModule module,
      Provider<VelvalorApi> velvalorApiProvider,
      Provider<ISearch.PresenterToModel> modelProvider) {
    this.module = module;
    this.velvalorApiProvider = velvalorApiProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ISearchPresenter get() {
    // Java evaluates arguments left to right, so the API provider is queried before the model
    // provider on each call. A null result from the module throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideSearchPresenter(velvalorApiProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISearchPresenter> create(
      PresenterModule module,
      Provider<VelvalorApi> velvalorApiProvider,
      Provider<ISearch.PresenterToModel> modelProvider) {
    return new PresenterModule_ProvideSearchPresenterFactory(module, velvalorApiProvider, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideSearchPresenter(VelvalorApi, ISearch.PresenterToModel)}. */
  public static ISearchPresenter proxyProvideSearchPresenter(
      PresenterModule instance, VelvalorApi velvalorApi, ISearch.PresenterToModel model) {
    return instance.provideSearchPresenter(velvalorApi, model);
  }
}
