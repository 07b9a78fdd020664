/*
 * Exposes NetworkModule.provideOkHttpClient as a Factory<OkHttpClient>. get() calls the module
 * afresh on each use and throws a NullPointerException on null. This class caches no instance, so
 * whether one client is shared depends on how the module and the component scope it.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module) {
    return new NetworkModule_ProvideOkHttpClientFactory(module);
  }

  /** Proxies {@link NetworkModule#provideOkHttpClient} */
  public static OkHttpClient proxyProvideOkHttpClient(NetworkModule instance) {
    return instance.provideOkHttpClient();
  }
}
