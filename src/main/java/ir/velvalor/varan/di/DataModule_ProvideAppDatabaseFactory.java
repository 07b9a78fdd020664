/*
 * Supplies an AppDatabase by calling DataModule.provideAppDatabase with the Context that
 * contextProvider returns on each get(). Nothing here keeps the result, so every get() builds a
 * new database object. A null return becomes a NullPointerException carrying the message below.
 * proxyProvideAppDatabase calls the module directly, skipping both the provider and that null
 * check.
 */
package ir.velvalor.varan.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.db.AppDatabase;

import javax.inject.Provider;

public final class DataModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideAppDatabaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return Preconditions.checkNotNull(
        module.provideAppDatabase(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDatabase> create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase proxyProvideAppDatabase(DataModule instance, Context context) {
    return instance.provideAppDatabase(context);
  }
}
