/*
 * Supplies the VelvalorDao by taking an AppDatabase from its provider on each get() and asking
 * DataModule.provideVelvalorDao for its DAO. A null DAO is rejected with a NullPointerException
 * through Preconditions.checkNotNull. create builds the factory. proxyProvideVelvalorDao does the
 * same module call for a given database, without the provider and without the null check.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.db.AppDatabase;
import ir.velvalor.varan.db.VelvalorDao;

import javax.inject.Provider;

public final class DataModule_ProvideVelvalorDaoFactory implements Factory<VelvalorDao> {
  private final DataModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DataModule_ProvideVelvalorDaoFactory(
      DataModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public VelvalorDao get() {
    return Preconditions.checkNotNull(
        module.provideVelvalorDao(appDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VelvalorDao> create(
      DataModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DataModule_ProvideVelvalorDaoFactory(module, appDatabaseProvider);
  }

  public static VelvalorDao proxyProvideVelvalorDao(DataModule instance, AppDatabase appDatabase) {
    return instance.provideVelvalorDao(appDatabase);
  }
}
