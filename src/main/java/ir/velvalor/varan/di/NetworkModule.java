/*
 * Builds the network stack for dependency injection. One OkHttpClient, one Gson converter factory
 * and one RxJava2 call adapter factory go into a single Retrofit pointed at the base URL, and that
 * Retrofit creates the VelvalorApi implementation. Every provider except the base URL is
 * @Singleton, so inside a scoped component all VelvalorApi users share one client and one
 * Retrofit. The base URL is fixed per module instance when it is constructed and is reached only
 * through the @Named String binding.
 */
package ir.velvalor.varan.di;

import dagger.Module;
import dagger.Provides;

import ir.velvalor.varan.api.VelvalorApi;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {

    /**
     * Qualifier that ties provideBaseUrl to the url parameter of provideRetrofit. Both sides must
     * use this same string, or the String binding will not resolve.
     */
    private static final String BASE_URL_NAME = "BASE_URL_NAME";

    private final String baseUrl;

    /**
     * Delegates to the one-argument constructor so that baseUrl is assigned in one place.
     */
    public NetworkModule() {
        this("https://api.example/api/v2.0/");
    }

    // Points Retrofit at another backend, e.g. a local test server; must end in "/".
    public NetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    VelvalorApi provideVelvalorApi(Retrofit retrofit) {
        return retrofit.create(VelvalorApi.class);
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(@Named(BASE_URL_NAME) String url, OkHttpClient client, Converter.Factory factory, CallAdapter.Factory callAdapterFactory) {
        // Retrofit uses the injected client, so the timeouts set in provideOkHttpClient apply to
        // every VelvalorApi call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(factory)
                .addCallAdapterFactory(callAdapterFactory)
                .build();
        return retrofit;
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // The connect timeout is 60 seconds. The read timeout of 7 minutes applies to each read of
        // a response, so a silent server can hold a call that long before it fails.
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(7, TimeUnit.MINUTES)
                .build();
    }

    @Provides
    @Singleton
    Converter.Factory provideConverterFactory() {
        return GsonConverterFactory.create();
    }

    @Provides
    @Singleton
    CallAdapter.Factory provideCallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @Provides
    @Named(BASE_URL_NAME)
    String provideBaseUrl() {
        // This binding is unscoped but only returns the final field, so every request for it
        // yields the same string.
        return baseUrl;
    }
}
