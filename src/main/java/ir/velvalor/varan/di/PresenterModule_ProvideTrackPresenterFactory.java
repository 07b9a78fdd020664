/*
 * Supplies the tracking presenter. Each get pulls a VelvalorApi from its provider and passes it to
 * PresenterModule.provideTrackPresenter. The factory keeps only the module and the provider and
 * holds no built presenter. The static create wraps the two in a new factory, and the proxy calls
 * the module method directly with an API object the caller passes in.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.ui.track.ITrackPresenter;

import javax.inject.Provider;

public final class PresenterModule_ProvideTrackPresenterFactory implements Factory<ITrackPresenter> {
  private final PresenterModule module;

  private final Provider<VelvalorApi> velvalorApiProvider;

  public PresenterModule_ProvideTrackPresenterFactory(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider) {
    this.module = module;
    this.velvalorApiProvider = velvalorApiProvider;
  }

  @Override
  public ITrackPresenter get() {
    // If the module method returns null, this throws a NullPointerException with the message below
    // instead of handing null on.
    return Preconditions.checkNotNull(
        module.provideTrackPresenter(velvalorApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITrackPresenter> create(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider) {
    return new PresenterModule_ProvideTrackPresenterFactory(module, velvalorApiProvider);
  }

  /** Proxies {@link PresenterModule#provideTrackPresenter(VelvalorApi)}. */
  public static ITrackPresenter proxyProvideTrackPresenter(
      PresenterModule instance, VelvalorApi velvalorApi) {
    return instance.provideTrackPresenter(velvalorApi);
  }
}
