/*
 * Supplies the splash presenter, which needs no other dependency. get calls
 * PresenterModule.provideSplashPresenter on the held module and rejects a null result. create
 * builds the factory, and the static proxy makes the same call without a factory.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.splash.ISplash;

public final class PresenterModule_ProvideSplashPresenterFactory
    implements Factory<ISplash.ViewToPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideSplashPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ISplash.ViewToPresenter get() {
    // The module is called again on every get, so each call returns whatever the module builds at
    // that moment.
    return Preconditions.checkNotNull(
        module.provideSplashPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISplash.ViewToPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvideSplashPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideSplashPresenter()}. */
  public static ISplash.ViewToPresenter proxyProvideSplashPresenter(PresenterModule instance) {
    return instance.provideSplashPresenter();
  }
}
