/*
 * Dagger field injector for PaymentActivity: it holds one provider per injected field and, in
 * injectMembers, writes presenter and viewModelFactory straight from them.
 */
package ir.velvalor.varan.ui.payment;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
    private final Provider<IPaymentPresenter> presenterProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public PaymentActivity_MembersInjector(Provider<IPaymentPresenter> presenterProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.presenterProvider = presenterProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<PaymentActivity> create(
            Provider<IPaymentPresenter> presenterProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PaymentActivity_MembersInjector(presenterProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(PaymentActivity instance) {
        // A null target fails at once with a clear message rather than on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the providers again, so the provider bindings decide whether instances
        // are shared.
        instance.presenter = presenterProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }
}
