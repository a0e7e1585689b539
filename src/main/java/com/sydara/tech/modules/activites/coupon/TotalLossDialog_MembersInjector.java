/*
 * Fills a TotalLossDialog's injected members: injectMembers hands the fragment injector to
 * BaseActivityInjector, then writes a NewCouponGainPresenter into the presenter field.
 */
package com.sydara.tech.modules.activites.coupon;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TotalLossDialog_MembersInjector implements MembersInjector<TotalLossDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<NewCouponGainPresenter> presenterProvider;

  public TotalLossDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NewCouponGainPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TotalLossDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NewCouponGainPresenter> presenterProvider) {
    return new TotalLossDialog_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TotalLossDialog instance) {
    // The base injector is set before the presenter. Each call reads both providers again, so
    // reuse of the presenter depends on the provider.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The loss popup takes the gain presenter type. The field is written directly, so it must stay
   * visible to this package.
   */
  public static void injectPresenter(TotalLossDialog instance, NewCouponGainPresenter presenter) {
    instance.presenter = presenter;
  }
}
