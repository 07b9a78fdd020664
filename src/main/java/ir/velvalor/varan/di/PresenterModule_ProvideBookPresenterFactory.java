/*
 * Builds IBook.ViewToPresenter on each get() by taking an IBook.PresenterToModel from its provider
 * and passing it to PresenterModule.provideBookPresenter. The result is null-checked here but not
 * in proxyProvideBookPresenter. Nothing is cached, so repeated injections give separate
 * BookPresenter instances.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.form.book.IBook;

import javax.inject.Provider;

public final class PresenterModule_ProvideBookPresenterFactory
    implements Factory<IBook.ViewToPresenter> {
  private final PresenterModule module;

  private final Provider<IBook.PresenterToModel> modelProvider;

  public PresenterModule_ProvideBookPresenterFactory(
      PresenterModule module, Provider<IBook.PresenterToModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IBook.ViewToPresenter get() {
    IBook.ViewToPresenter provided = module.provideBookPresenter(modelProvider.get());
    // Turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBook.ViewToPresenter> create(
      PresenterModule module, Provider<IBook.PresenterToModel> modelProvider) {
    return new PresenterModule_ProvideBookPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideBookPresenter} */
  public static IBook.ViewToPresenter proxyProvideBookPresenter(
      PresenterModule instance, IBook.PresenterToModel model) {
    // Direct call with a model the caller supplies, without the null check.
    return instance.provideBookPresenter(model);
  }
}
