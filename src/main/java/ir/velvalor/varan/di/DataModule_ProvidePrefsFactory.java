/*
 * Supplies a Prefs instance. get() fetches SharedPreferences from its provider at call time,
 * passes it to DataModule.providePrefs, and turns a null result into a NullPointerException
 * through Preconditions.checkNotNull. create is the static way to build the factory.
 * proxyProvidePrefs calls the module directly with a given SharedPreferences, with no provider and
 * no null check.
 */
package ir.velvalor.varan.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.db.Prefs;

import javax.inject.Provider;

public final class DataModule_ProvidePrefsFactory implements Factory<Prefs> {
  private final DataModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DataModule_ProvidePrefsFactory(
      DataModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Prefs get() {
    return Preconditions.checkNotNull(
        module.providePrefs(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Prefs> create(
      DataModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DataModule_ProvidePrefsFactory(module, sharedPreferencesProvider);
  }

  public static Prefs proxyProvidePrefs(DataModule instance, SharedPreferences sharedPreferences) {
    return instance.providePrefs(sharedPreferences);
  }
}
