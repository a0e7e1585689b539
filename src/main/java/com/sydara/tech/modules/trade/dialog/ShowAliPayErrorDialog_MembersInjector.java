/*
 * Gives a ShowAliPayErrorDialog its fragment injector. On each injectMembers call it fetches the
 * DispatchingAndroidInjector from the provider and passes it, with the dialog, to
 * BaseFragmentInjector.injectAndroidInjector. No other field of the dialog is set here.
 */
package com.sydara.tech.modules.trade.dialog;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ShowAliPayErrorDialog_MembersInjector implements MembersInjector<ShowAliPayErrorDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  public ShowAliPayErrorDialog_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    this.fragmentInjector = fragmentInjector;
  }

  public static MembersInjector<ShowAliPayErrorDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    return new ShowAliPayErrorDialog_MembersInjector(fragmentInjector);
  }

  @Override
  public void injectMembers(ShowAliPayErrorDialog instance) {
    BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjector.get());
  }
}
