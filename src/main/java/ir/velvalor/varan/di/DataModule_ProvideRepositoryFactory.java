/*
 * Supplies a Repository by combining a VelvalorDao and a Prefs taken from two providers and
 * passing them to DataModule.provideRepository. create builds the factory from those providers.
 * proxyProvideRepository calls the module with instances given directly.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.db.Repository;

import javax.inject.Provider;

public final class DataModule_ProvideRepositoryFactory implements Factory<Repository> {
  private final DataModule module;

  private final Provider<VelvalorDao> velvalorDaoProvider;

  private final Provider<Prefs> prefsProvider;

  public DataModule_ProvideRepositoryFactory(
      DataModule module, Provider<VelvalorDao> velvalorDaoProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.velvalorDaoProvider = velvalorDaoProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Repository get() {
    // Both providers are asked on every call, the DAO first and then Prefs. provideRepository
    // calls new, so each get() returns a fresh Repository, and a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRepository(velvalorDaoProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository> create(
      DataModule module, Provider<VelvalorDao> velvalorDaoProvider, Provider<Prefs> prefsProvider) {
    return new DataModule_ProvideRepositoryFactory(module, velvalorDaoProvider, prefsProvider);
  }

  public static Repository proxyProvideRepository(
      DataModule instance, VelvalorDao velvalorDao, Prefs prefs) {
    return instance.provideRepository(velvalorDao, prefs);
  }
}
