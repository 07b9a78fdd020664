/*
 * Supplies the result screen's presenter. On every call, get asks the model provider for a model,
 * passes it to PresenterModule.provideResultPresenter and returns what the module builds. The
 * factory holds no instance of its own, so whether presenters are shared is up to the module and
 * the provider. The static create wraps a module and a provider in a new factory.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.result.IResult;

import javax.inject.Provider;

public final class PresenterModule_ProvideResultPresenterFactory implements Factory<IResult.ViewToPresenter> {
  private final PresenterModule module;

  private final Provider<IResult.PresenterToModel> modelProvider;

  public PresenterModule_ProvideResultPresenterFactory(
      PresenterModule module, Provider<IResult.PresenterToModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IResult.ViewToPresenter get() {
    // A null from the module method is not returned; it becomes a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideResultPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IResult.ViewToPresenter> create(
      PresenterModule module, Provider<IResult.PresenterToModel> modelProvider) {
    return new PresenterModule_ProvideResultPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideResultPresenter(IResult.PresenterToModel)}. */
  public static IResult.ViewToPresenter proxyProvideResultPresenter(
      PresenterModule instance, IResult.PresenterToModel model) {
    return instance.provideResultPresenter(model);
  }
}
