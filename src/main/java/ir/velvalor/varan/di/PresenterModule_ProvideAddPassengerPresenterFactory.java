/*
 * Creates an IAddPassengerPresenter on each get() by pulling an IAddPassengerModel from its
 * provider and calling PresenterModule.provideAddPassengerPresenter. No instance is kept between
 * calls, which matches the unscoped binding, so every injection point gets a new presenter. create
 * wraps a module and a provider, while proxyProvideAddPassengerPresenter calls the module with a
 * model the caller supplies.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.homeItems.cip.addPassenger.IAddPassengerModel;
import ir.velvalor.varan.homeItems.cip.addPassenger.IAddPassengerPresenter;

import javax.inject.Provider;

public final class PresenterModule_ProvideAddPassengerPresenterFactory
    implements Factory<IAddPassengerPresenter> {
  private final PresenterModule module;

  /**
   * Source of the model handed to each new presenter. If this provider is unscoped, each presenter
   * also gets its own model.
   */
  private final Provider<IAddPassengerModel> modelProvider;

  public PresenterModule_ProvideAddPassengerPresenterFactory(
      PresenterModule module, Provider<IAddPassengerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IAddPassengerPresenter get() {
    IAddPassengerPresenter provided = module.provideAddPassengerPresenter(modelProvider.get());
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // injected field.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAddPassengerPresenter> create(
      PresenterModule module, Provider<IAddPassengerModel> modelProvider) {
    return new PresenterModule_ProvideAddPassengerPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideAddPassengerPresenter} */
  public static IAddPassengerPresenter proxyProvideAddPassengerPresenter(
      PresenterModule instance, IAddPassengerModel model) {
    // The caller's model goes straight to the module, and this path does not apply the null check
    // that get() performs.
    return instance.provideAddPassengerPresenter(model);
  }
}
