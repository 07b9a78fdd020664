/*
 * Hands Dagger IDoHotel.ViewToPresenter values by passing a model from modelProvider into
 * PresenterModule.provideDoHotelPresenter. The module and the provider are fixed at construction,
 * and each get() repeats the whole lookup.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.homeItems.DoHotel.IDoHotel;

import javax.inject.Provider;

public final class PresenterModule_ProvideDoHotelPresenterFactory
    implements Factory<IDoHotel.ViewToPresenter> {
  private final PresenterModule module;

  private final Provider<IDoHotel.PresenterToModel> modelProvider;

  public PresenterModule_ProvideDoHotelPresenterFactory(
      PresenterModule module, Provider<IDoHotel.PresenterToModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IDoHotel.ViewToPresenter get() {
    // The model is fetched before the module is called. If the module returns a null presenter,
    // this fails with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideDoHotelPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDoHotel.ViewToPresenter> create(
      PresenterModule module, Provider<IDoHotel.PresenterToModel> modelProvider) {
    // This does the same as the constructor, but returns the result typed as Factory.
    return new PresenterModule_ProvideDoHotelPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideDoHotelPresenter(IDoHotel.PresenterToModel)}. */
  public static IDoHotel.ViewToPresenter proxyProvideDoHotelPresenter(
      PresenterModule instance, IDoHotel.PresenterToModel model) {
    return instance.provideDoHotelPresenter(model);
  }
}
