/*
 * Supplies BankCardListFragment's two dependencies: the fragment injector, passed on through
 * BaseFragmentInjector, and the CapitalApi whose getBankList feeds the list's request. create and
 * the constructor only store the providers; nothing is fetched until injectMembers runs.
 */
package com.sydara.tech.feature.account.bank.binding;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;
import com.sydara.tech.api.CapitalApi;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BankCardListFragment_MembersInjector implements MembersInjector<BankCardListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<CapitalApi> capitalApiProvider;

  public BankCardListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CapitalApi> capitalApiProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.capitalApiProvider = capitalApiProvider;
  }

  public static MembersInjector<BankCardListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CapitalApi> capitalApiProvider) {
    return new BankCardListFragment_MembersInjector(fragmentInjectorProvider, capitalApiProvider);
  }

  @Override
  public void injectMembers(BankCardListFragment instance) {
    // The Android injector is set before capitalApi, the same order the other account fragments'
    // injectors use.
    BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectCapitalApi(instance, capitalApiProvider.get());
  }

  public static void injectCapitalApi(BankCardListFragment instance, CapitalApi capitalApi) {
    // capitalApi must stay non-private in this package, since it is assigned directly.
    instance.capitalApi = capitalApi;
  }
}
