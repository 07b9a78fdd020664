/*
 * Exposes DataModule.provideSharedPreferences as a Factory<SharedPreferences>. get() resolves a
 * Context from the injected provider, passes it to the module and rejects a null result. create
 * builds the factory, and the static proxy accepts an explicit Context and skips the null check.
 */
package ir.velvalor.varan.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideSharedPreferencesFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // contextProvider.get() runs before the module method, so a failure while resolving the
    // Context surfaces before any preferences are requested.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link DataModule#provideSharedPreferences} */
  public static SharedPreferences proxyProvideSharedPreferences(DataModule instance, Context context) {
    return instance.provideSharedPreferences(context);
  }
}
