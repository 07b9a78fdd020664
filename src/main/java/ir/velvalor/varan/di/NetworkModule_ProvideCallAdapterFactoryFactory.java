/*
 * Exposes NetworkModule.provideCallAdapterFactory as a Factory<CallAdapter.Factory>, the Retrofit
 * hook that adapts calls into other return types. get() delegates to the module on every call and
 * throws a NullPointerException if the result is null. The static proxy calls through without that
 * check.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class NetworkModule_ProvideCallAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  private final NetworkModule module;

  public NetworkModule_ProvideCallAdapterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return Preconditions.checkNotNull(
        module.provideCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallAdapter.Factory> create(NetworkModule module) {
    return new NetworkModule_ProvideCallAdapterFactoryFactory(module);
  }

  /** Proxies {@link NetworkModule#provideCallAdapterFactory} */
  public static CallAdapter.Factory proxyProvideCallAdapterFactory(NetworkModule instance) {
    return instance.provideCallAdapterFactory();
  }
}
