/*
 * Dagger members injector that fills BuyTicketActivity's presenter and viewModelFactory fields
 * from two providers. injectMembers sets both fields, while the static inject methods set one
 * field each.
 */
package ir.velvalor.varan.ui.buy;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyTicketActivity_MembersInjector implements MembersInjector<BuyTicketActivity> {
  private final Provider<IBuyPresenter> presenterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BuyTicketActivity_MembersInjector(
      Provider<IBuyPresenter> presenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Factory the component uses; it is equivalent to calling the constructor.
   */
  public static MembersInjector<BuyTicketActivity> create(
      Provider<IBuyPresenter> presenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BuyTicketActivity_MembersInjector(presenterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BuyTicketActivity instance) {
    // A null activity fails here with a clear message, before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  /**
   * The static variants set a single field and skip the null check, so a null instance throws on
   * the assignment.
   */
  public static void injectPresenter(BuyTicketActivity instance,
      Provider<IBuyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectViewModelFactory(BuyTicketActivity instance,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
