/*
 * Connects Dagger to PresenterModule.provideFoHotelPresenter, feeding it an
 * IFoHotel.PresenterToModel from modelProvider to yield an IFoHotel.ViewToPresenter. No result is
 * kept between calls, so every get() reaches the module again.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.homeItems.FoHotel.IFoHotel;

import javax.inject.Provider;

public final class PresenterModule_ProvideFoHotelPresenterFactory
    implements Factory<IFoHotel.ViewToPresenter> {
  private final PresenterModule module;

  /**
   * Consulted on every get(). The constructor stores it without checking it for null.
   */
  private final Provider<IFoHotel.PresenterToModel> modelProvider;

  public PresenterModule_ProvideFoHotelPresenterFactory(
      PresenterModule module, Provider<IFoHotel.PresenterToModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IFoHotel.ViewToPresenter get() {
    // checkNotNull turns a null presenter into a NullPointerException with the message given
    // below.
    return Preconditions.checkNotNull(
        module.provideFoHotelPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFoHotel.ViewToPresenter> create(
      PresenterModule module, Provider<IFoHotel.PresenterToModel> modelProvider) {
    return new PresenterModule_ProvideFoHotelPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideFoHotelPresenter(IFoHotel.PresenterToModel)}. */
  public static IFoHotel.ViewToPresenter proxyProvideFoHotelPresenter(
      PresenterModule instance, IFoHotel.PresenterToModel model) {
    // A direct call that bypasses modelProvider and the null check.
    return instance.provideFoHotelPresenter(model);
  }
}
