/*
 * Exposes NetworkModule.provideConverterFactory as a Factory<Converter.Factory>, the Retrofit hook
 * that converts request and response bodies. get() delegates to the module each time and throws a
 * NullPointerException on null. The static proxy skips that check.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class NetworkModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  private final NetworkModule module;

  public NetworkModule_ProvideConverterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    return Preconditions.checkNotNull(
        module.provideConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter.Factory> create(NetworkModule module) {
    return new NetworkModule_ProvideConverterFactoryFactory(module);
  }

  /** Proxies {@link NetworkModule#provideConverterFactory} */
  public static Converter.Factory proxyProvideConverterFactory(NetworkModule instance) {
    return instance.provideConverterFactory();
  }
}
