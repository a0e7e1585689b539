/*
 * Gives a VipSkuExplainDialog its fragment injector. On each injectMembers call it fetches the
 * DispatchingAndroidInjector from the provider and passes it, with the dialog, to
 * BaseFragmentInjector.injectAndroidInjector. No other field of the dialog is set here.
 */
package com.sydara.tech.modules.trade.dialog;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VipSkuExplainDialog_MembersInjector implements MembersInjector<VipSkuExplainDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  public VipSkuExplainDialog_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    this.fragmentInjector = fragmentInjector;
  }

  public static MembersInjector<VipSkuExplainDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    return new VipSkuExplainDialog_MembersInjector(fragmentInjector);
  }

  @Override
  public void injectMembers(VipSkuExplainDialog instance) {
    BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjector.get());
  }
}
