/*
 * Fills ReportActivity's injected members from three providers given to the constructor or to
 * create. injectMembers rejects null, lets the BaseActivity helpers set the view model factory and
 * token presenter, then sets this class's presenter and viewModelFactory fields.
 */
package ir.velvalor.varan.ui.report;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ir.velvalor.varan.base.BaseActivity_MembersInjector;
import ir.velvalor.varan.base.token.ITokenPresenter;

import javax.inject.Provider;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ITokenPresenter> tokenPresenterProvider;

  private final Provider<IReportPresenter> presenterProvider;

  public ReportActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ITokenPresenter> tokenPresenterProvider,
      Provider<IReportPresenter> presenterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.tokenPresenterProvider = tokenPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ITokenPresenter> tokenPresenterProvider,
      Provider<IReportPresenter> presenterProvider) {
    return new ReportActivity_MembersInjector(
        viewModelFactoryProvider, tokenPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    // A null target is refused with a NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class members come first; the factory is then also set on ReportActivity's own
    // field from a separate get() call.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    BaseActivity_MembersInjector.injectTokenPresenter(instance, tokenPresenterProvider);
    instance.presenter = presenterProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
