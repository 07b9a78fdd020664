/*
 * Exposes NetworkModule.provideBaseUrl as a Factory<String>. get() asks the module on each call
 * and throws a NullPointerException if the URL is null. proxyProvideBaseUrl returns the module's
 * value with no check.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideBaseUrlFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_ProvideBaseUrlFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(NetworkModule module) {
    return new NetworkModule_ProvideBaseUrlFactory(module);
  }

  /** Proxies {@link NetworkModule#provideBaseUrl} */
  public static String proxyProvideBaseUrl(NetworkModule instance) {
    return instance.provideBaseUrl();
  }
}
