/*
 * Supplies IPassengerListPresenter objects to Dagger by calling
 * PresenterModule.providePassengerListPresenter with an IPassengerListModel from modelProvider.
 * The factory holds just those two references, and every get() fetches a model and invokes the
 * module again.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.homeItems.cip.passengerList.IPassengerListModel;
import ir.velvalor.varan.homeItems.cip.passengerList.IPassengerListPresenter;

import javax.inject.Provider;

public final class PresenterModule_ProvidePassengerListPresenterFactory
    implements Factory<IPassengerListPresenter> {
  private final PresenterModule module;

  private final Provider<IPassengerListModel> modelProvider;

  public PresenterModule_ProvidePassengerListPresenterFactory(
      PresenterModule module, Provider<IPassengerListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IPassengerListPresenter get() {
    // The model is obtained first. If the module then returns null, checkNotNull throws a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providePassengerListPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPassengerListPresenter> create(
      PresenterModule module, Provider<IPassengerListModel> modelProvider) {
    // A static alternative to the constructor, typed as Factory.
    return new PresenterModule_ProvidePassengerListPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#providePassengerListPresenter(IPassengerListModel)}. */
  public static IPassengerListPresenter proxyProvidePassengerListPresenter(
      PresenterModule instance, IPassengerListModel model) {
    // The model comes from the caller, and there is no null check.
    return instance.providePassengerListPresenter(model);
  }
}
