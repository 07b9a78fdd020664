/*
 * Produces VelvalorApi by taking a Retrofit from its provider and passing it to
 * NetworkModule.provideVelvalorApi. The result is null-checked in get() but not in
 * proxyProvideVelvalorApi. A Retrofit is requested on every get(), so whether the API shares one
 * Retrofit depends on how that provider is scoped.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideVelvalorApiFactory implements Factory<VelvalorApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideVelvalorApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VelvalorApi get() {
    VelvalorApi provided = module.provideVelvalorApi(retrofitProvider.get());
    // Fails fast with NullPointerException rather than injecting a null API.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VelvalorApi> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideVelvalorApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideVelvalorApi} */
  public static VelvalorApi proxyProvideVelvalorApi(NetworkModule instance, Retrofit retrofit) {
    return instance.provideVelvalorApi(retrofit);
  }
}
