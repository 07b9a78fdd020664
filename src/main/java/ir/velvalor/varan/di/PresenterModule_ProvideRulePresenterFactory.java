/*
 * Supplies the rules presenter. On each get, the factory takes a VelvalorApi from its provider and
 * hands it to PresenterModule.provideRulePresenter, which builds the presenter. The factory keeps
 * only the module and the provider, so it caches no presenter between calls. create builds the
 * factory from those two, and the static proxy calls the module method with an API object the
 * caller already holds.
 */
package ir.velvalor.varan.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.ui.rules.IRulePresenter;

import javax.inject.Provider;

public final class PresenterModule_ProvideRulePresenterFactory implements Factory<IRulePresenter> {
  private final PresenterModule module;

  private final Provider<VelvalorApi> velvalorApiProvider;

  public PresenterModule_ProvideRulePresenterFactory(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider) {
    this.module = module;
    this.velvalorApiProvider = velvalorApiProvider;
  }

  @Override
  public IRulePresenter get() {
    // A null presenter from the module method fails here with a NullPointerException and this
    // message.
    return Preconditions.checkNotNull(
        module.provideRulePresenter(velvalorApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRulePresenter> create(
      PresenterModule module, Provider<VelvalorApi> velvalorApiProvider) {
    return new PresenterModule_ProvideRulePresenterFactory(module, velvalorApiProvider);
  }

  /** Proxies {@link PresenterModule#provideRulePresenter(VelvalorApi)}. */
  public static IRulePresenter proxyProvideRulePresenter(
      PresenterModule instance, VelvalorApi velvalorApi) {
    return instance.provideRulePresenter(velvalorApi);
  }
}
