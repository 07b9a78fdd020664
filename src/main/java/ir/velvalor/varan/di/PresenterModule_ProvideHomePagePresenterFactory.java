/*
 * Yields IHomePage.ViewToPresenter objects to Dagger: get() asks modelProvider for an
 * IHomePage.PresenterToModel and hands it to PresenterModule.provideHomePagePresenter. The factory
 * stores only these two collaborators and repeats the lookup on every request.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.homePage.IHomePage;

import javax.inject.Provider;

public final class PresenterModule_ProvideHomePagePresenterFactory
    implements Factory<IHomePage.ViewToPresenter> {
  private final PresenterModule module;

  /**
   * Asked for a model each time get() runs.
   */
  private final Provider<IHomePage.PresenterToModel> modelProvider;

  public PresenterModule_ProvideHomePagePresenterFactory(
      PresenterModule module, Provider<IHomePage.PresenterToModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IHomePage.ViewToPresenter get() {
    // Throws a NullPointerException with the message below if the module method returns null.
    return Preconditions.checkNotNull(
        module.provideHomePagePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHomePage.ViewToPresenter> create(
      PresenterModule module, Provider<IHomePage.PresenterToModel> modelProvider) {
    // Equivalent to the public constructor, but returned as the Factory interface.
    return new PresenterModule_ProvideHomePagePresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideHomePagePresenter(IHomePage.PresenterToModel)}. */
  public static IHomePage.ViewToPresenter proxyProvideHomePagePresenter(
      PresenterModule instance, IHomePage.PresenterToModel model) {
    return instance.provideHomePagePresenter(model);
  }
}
