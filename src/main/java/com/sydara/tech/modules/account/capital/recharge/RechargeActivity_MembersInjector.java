/*
 * Fills the injected members of a RechargeActivity. The shared activity helper sets the fragment
 * injector first, then the presenter field is set. Both providers are kept and queried on every
 * injectMembers call, so each injection gets what the provider supplies at that moment.
 * injectPresenter is static, so the field can be set without an injector instance.
 */
package com.sydara.tech.modules.account.capital.recharge;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<RechargePresenter> presenterProvider;

  public RechargeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<RechargePresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RechargeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<RechargePresenter> presenterProvider) {
    return new RechargeActivity_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    // The presenter field must be non-private and package-visible for this direct assignment to
    // work.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RechargeActivity instance, RechargePresenter presenter) {
    instance.presenter = presenter;
  }
}
