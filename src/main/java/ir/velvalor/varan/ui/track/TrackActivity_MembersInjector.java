/*
 * Fills a track activity's injected fields from three providers: first the base-class fields
 * through the base class's injector, then this class's presenter and view-model factory. The one
 * factory provider feeds both the base-class field and this class's own field, with a separate
 * get() call for each, so the two fields hold the same object only if the provider returns one.
 * The fields are package-visible, so this class, in the same package, assigns them directly.
 */
package ir.velvalor.varan.ui.track;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ir.velvalor.varan.base.BaseActivity_MembersInjector;
import ir.velvalor.varan.base.token.ITokenPresenter;

import javax.inject.Provider;

public final class TrackActivity_MembersInjector
    implements MembersInjector<TrackActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ITokenPresenter> tokenPresenterProvider;

  private final Provider<ITrackPresenter> presenterProvider;

  public TrackActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ITokenPresenter> tokenPresenterProvider,
      Provider<ITrackPresenter> presenterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.tokenPresenterProvider = tokenPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrackActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ITokenPresenter> tokenPresenterProvider,
      Provider<ITrackPresenter> presenterProvider) {
    return new TrackActivity_MembersInjector(
        viewModelFactoryProvider, tokenPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TrackActivity instance) {
    // A null target is rejected before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then the subclass's own.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    BaseActivity_MembersInjector.injectTokenPresenter(instance, tokenPresenterProvider);
    instance.presenter = presenterProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  /**
   * Single-field helpers that set this class's fields apart from the base class's.
   */
  public static void injectPresenter(
      TrackActivity instance, Provider<ITrackPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectViewModelFactory(
      TrackActivity instance, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
