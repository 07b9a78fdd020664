/*
 * Supplies the ViewModelProvider.Factory. get() takes a Repository from its provider and passes it
 * to DataModule.provideViewModelFactory, which wraps it in a new CustomViewModelFactory on every
 * call. A null result throws NullPointerException with the message below. create builds this
 * factory. proxyProvideViewModelFactory calls the module directly with a given Repository and
 * skips the null check.
 */
package ir.velvalor.varan.di;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.db.Repository;

import javax.inject.Provider;

public final class DataModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final DataModule module;

  private final Provider<Repository> repositoryProvider;

  public DataModule_ProvideViewModelFactoryFactory(
      DataModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return Preconditions.checkNotNull(
        module.provideViewModelFactory(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewModelProvider.Factory> create(
      DataModule module, Provider<Repository> repositoryProvider) {
    return new DataModule_ProvideViewModelFactoryFactory(module, repositoryProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(DataModule instance, Repository repository) {
    return instance.provideViewModelFactory(repository);
  }
}
