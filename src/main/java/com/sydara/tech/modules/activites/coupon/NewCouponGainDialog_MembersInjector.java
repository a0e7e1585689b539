/*
 * Fills NewCouponGainDialog's members: on each injectMembers it hands the fragment injector to
 * BaseActivityInjector and stores a NewCouponGainPresenter from the second provider in the
 * dialog's field named injector.
 */
package com.sydara.tech.modules.activites.coupon;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewCouponGainDialog_MembersInjector implements MembersInjector<NewCouponGainDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Supplies the NewCouponGainPresenter that injectInjector stores.
   */
  private final Provider<NewCouponGainPresenter> injectorProvider;

  public NewCouponGainDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NewCouponGainPresenter> injectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<NewCouponGainDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NewCouponGainPresenter> injectorProvider) {
    return new NewCouponGainDialog_MembersInjector(fragmentInjectorProvider, injectorProvider);
  }

  @Override
  public void injectMembers(NewCouponGainDialog instance) {
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectInjector(instance, injectorProvider.get());
  }

  /**
   * Writes the dialog's injector field directly, so that field must stay non-private for this
   * class to reach it.
   */
  public static void injectInjector(NewCouponGainDialog instance, NewCouponGainPresenter injector) {
    instance.injector = injector;
  }
}
