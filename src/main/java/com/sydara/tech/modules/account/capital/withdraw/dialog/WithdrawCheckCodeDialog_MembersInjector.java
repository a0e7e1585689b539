/*
 * Wires a WithdrawCheckCodeDialog's dependencies: the constructor only stores the two providers,
 * create() is the static way to build this injector from them, and each injectMembers call reads
 * both providers with get(). Whether get() yields a shared or a new object is up to the provider,
 * not this class.
 */
package com.sydara.tech.modules.account.capital.withdraw.dialog;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;
import com.sydara.tech.api.CapitalApi;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for WithdrawCheckCodeDialog. It fills the base fragment injector
 * and the capital API.
 */
public final class WithdrawCheckCodeDialog_MembersInjector implements MembersInjector<WithdrawCheckCodeDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<CapitalApi> capitalApiProvider;

  public WithdrawCheckCodeDialog_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CapitalApi> capitalApiProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.capitalApiProvider = capitalApiProvider;
  }

  public static MembersInjector<WithdrawCheckCodeDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CapitalApi> capitalApiProvider) {
    return new WithdrawCheckCodeDialog_MembersInjector(fragmentInjectorProvider, capitalApiProvider);
  }

  @Override
  public void injectMembers(WithdrawCheckCodeDialog instance) {
    // The base-class fragment injector is set first, then the dialog's own field; both values come
    // from get() on this call.
    BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectCapitalApi(instance, capitalApiProvider.get());
  }

  /**
   * Static, so a CapitalApi can be set without any provider; it assigns the dialog's field
   * directly, so that field must stay non-private for this class in the same package to reach it.
   */
  public static void injectCapitalApi(WithdrawCheckCodeDialog instance, CapitalApi capitalApi) {
    instance.capitalApi = capitalApi;
  }
}
