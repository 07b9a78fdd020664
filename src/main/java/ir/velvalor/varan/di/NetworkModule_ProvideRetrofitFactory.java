/*
 * Builds Retrofit lazily. On each get() it pulls the base URL, client, converter and call adapter
 * from their providers in that order, hands them to NetworkModule.provideRetrofit and rejects a
 * null result. create wraps a module and four providers in a new factory, and proxyProvideRetrofit
 * calls the module method directly with ready values. The factory keeps no instance of its own, so
 * any single-instance behaviour comes from how the component wraps it.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Converter.Factory> converterProvider;

  private final Provider<CallAdapter.Factory> adapterProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory> converterProvider,
      Provider<CallAdapter.Factory> adapterProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public Retrofit get() {
    // Each provider is queried once per get(), so an unscoped provider would give a fresh object
    // to every Retrofit built here.
    Retrofit provided =
        module.provideRetrofit(
            baseUrlProvider.get(),
            clientProvider.get(),
            converterProvider.get(),
            adapterProvider.get());
    // Turns a null from provideRetrofit into a NullPointerException with this message, instead of
    // passing null on to dependants such as the VelvalorApi factory.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory> converterProvider,
      Provider<CallAdapter.Factory> adapterProvider) {
    return new NetworkModule_ProvideRetrofitFactory(
        module, baseUrlProvider, clientProvider, converterProvider, adapterProvider);
  }

  /** Proxies {@link NetworkModule#provideRetrofit} */
  public static Retrofit proxyProvideRetrofit(
      NetworkModule instance,
      String url,
      OkHttpClient client,
      Converter.Factory factory,
      CallAdapter.Factory callFactory) {
    // This path does not apply the null check that get() performs.
    return instance.provideRetrofit(url, client, factory, callFactory);
  }
}
