/*
 * Fills a NewCouponLossDialog's injected members: injectMembers takes one value from each
 * provider, hands the fragment injector to BaseActivityInjector, then sets the presenter field
 * directly.
 */
package com.sydara.tech.modules.activites.coupon;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewCouponLossDialog_MembersInjector implements MembersInjector<NewCouponLossDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<NewCouponLossPresenter> presenterProvider;

  public NewCouponLossDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NewCouponLossPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewCouponLossDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NewCouponLossPresenter> presenterProvider) {
    return new NewCouponLossDialog_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NewCouponLossDialog instance) {
    // The base-class injector is set before the presenter. Each call to injectMembers asks both
    // providers again, so whether the dialog gets a fresh presenter depends on how the provider is
    // scoped.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package. It is static so it
   * can run without an injector instance.
   */
  public static void injectPresenter(NewCouponLossDialog instance, NewCouponLossPresenter presenter) {
    instance.presenter = presenter;
  }
}
