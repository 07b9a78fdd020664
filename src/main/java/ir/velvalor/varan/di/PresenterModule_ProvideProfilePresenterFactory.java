/*
 * Supplies IProfile.ViewToPresenter to Dagger by feeding an IProfile.PresenterToModel from
 * modelProvider into PresenterModule.provideProfilePresenter. Every get() repeats the provider
 * lookup and the module call, and the factory stores no presenter.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.homeItems.cip.profile.IProfile;

import javax.inject.Provider;

public final class PresenterModule_ProvideProfilePresenterFactory
    implements Factory<IProfile.ViewToPresenter> {
  private final PresenterModule module;

  /**
   * Queried on each get().
   */
  private final Provider<IProfile.PresenterToModel> modelProvider;

  public PresenterModule_ProvideProfilePresenterFactory(
      PresenterModule module, Provider<IProfile.PresenterToModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IProfile.ViewToPresenter get() {
    // Rejects a null presenter with a NullPointerException carrying the message below, so no
    // injection target receives null from here.
    return Preconditions.checkNotNull(
        module.provideProfilePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IProfile.ViewToPresenter> create(
      PresenterModule module, Provider<IProfile.PresenterToModel> modelProvider) {
    return new PresenterModule_ProvideProfilePresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideProfilePresenter(IProfile.PresenterToModel)}. */
  public static IProfile.ViewToPresenter proxyProvideProfilePresenter(
      PresenterModule instance, IProfile.PresenterToModel model) {
    // A direct module call, with no provider and no null check.
    return instance.provideProfilePresenter(model);
  }
}
