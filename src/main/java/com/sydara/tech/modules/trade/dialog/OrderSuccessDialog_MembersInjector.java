/*
 * Gives an OrderSuccessDialog its fragment injector. injectMembers fetches the
 * DispatchingAndroidInjector from the provider on each call and passes it, with the dialog, to
 * BaseActivityInjector.injectAndroidInjector. No other field of the dialog is set here.
 */
package com.sydara.tech.modules.trade.dialog;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OrderSuccessDialog_MembersInjector implements MembersInjector<OrderSuccessDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  public OrderSuccessDialog_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    this.fragmentInjector = fragmentInjector;
  }

  public static MembersInjector<OrderSuccessDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    return new OrderSuccessDialog_MembersInjector(fragmentInjector);
  }

  @Override
  public void injectMembers(OrderSuccessDialog instance) {
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjector.get());
  }
}
