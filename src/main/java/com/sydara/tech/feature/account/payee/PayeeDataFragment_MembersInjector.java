/*
 * Injects PayeeDataFragment by giving it the Android injector through BaseFragmentInjector and
 * then its CapitalApi. The page uses that CapitalApi both to read the real-name record and to save
 * the Alipay account. The static create method is a shorthand for the constructor and adds
 * nothing.
 */
package com.sydara.tech.feature.account.payee;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;
import com.sydara.tech.api.CapitalApi;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PayeeDataFragment_MembersInjector implements MembersInjector<PayeeDataFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<CapitalApi> capitalApiProvider;

  public PayeeDataFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CapitalApi> capitalApiProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.capitalApiProvider = capitalApiProvider;
  }

  public static MembersInjector<PayeeDataFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CapitalApi> capitalApiProvider) {
    return new PayeeDataFragment_MembersInjector(fragmentInjectorProvider, capitalApiProvider);
  }

  @Override
  public void injectMembers(PayeeDataFragment instance) {
    BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectCapitalApi(instance, capitalApiProvider.get());
  }

  /**
   * A direct field write, so the fragment's capitalApi must stay visible to this package. It can
   * also be called on its own to set the field without the Android injector.
   */
  public static void injectCapitalApi(PayeeDataFragment instance, CapitalApi capitalApi) {
    instance.capitalApi = capitalApi;
  }
}
