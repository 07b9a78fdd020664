/*
 * Supplies the transfer presenter. Each get call asks the model provider for a transfer model and
 * passes it to PresenterModule.provideTransferPresenter. Nothing is cached here, so repeated calls
 * reuse a presenter only if the module and provider do. The static create builds the factory from
 * a module and a provider, and the proxy runs the module method with a model supplied by the
 * caller.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.homeItems.transfer.ITransfer;

import javax.inject.Provider;

public final class PresenterModule_ProvideTransferPresenterFactory implements Factory<ITransfer.ViewToPresenter> {
  private final PresenterModule module;

  private final Provider<ITransfer.PresenterToModel> modelProvider;

  public PresenterModule_ProvideTransferPresenterFactory(
      PresenterModule module, Provider<ITransfer.PresenterToModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ITransfer.ViewToPresenter get() {
    // A null presenter is turned into a NullPointerException that carries this message.
    return Preconditions.checkNotNull(
        module.provideTransferPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITransfer.ViewToPresenter> create(
      PresenterModule module, Provider<ITransfer.PresenterToModel> modelProvider) {
    return new PresenterModule_ProvideTransferPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideTransferPresenter(ITransfer.PresenterToModel)}. */
  public static ITransfer.ViewToPresenter proxyProvideTransferPresenter(
      PresenterModule instance, ITransfer.PresenterToModel model) {
    return instance.provideTransferPresenter(model);
  }
}
