/*
 * Sets WithdrawActivity's injected fields from two providers: the base activity's Android injector
 * first, then the capital API. Each injectMembers call reads both providers once.
 */
package com.sydara.tech.modules.account.capital.withdraw;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;
import com.sydara.tech.api.CapitalApi;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for WithdrawActivity. It fills the base fragment injector
 * and the capital API.
 */
public final class WithdrawActivity_MembersInjector implements MembersInjector<WithdrawActivity> {
  /**
   * Supplies the dispatching fragment injector that the base activity receives.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<CapitalApi> capitalApiProvider;

  public WithdrawActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CapitalApi> capitalApiProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.capitalApiProvider = capitalApiProvider;
  }

  /**
   * Static factory taking the same providers as the constructor.
   */
  public static MembersInjector<WithdrawActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CapitalApi> capitalApiProvider) {
    return new WithdrawActivity_MembersInjector(fragmentInjectorProvider, capitalApiProvider);
  }

  @Override
  public void injectMembers(WithdrawActivity instance) {
    // The base class's field is set before this class's own field.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectCapitalApi(instance, capitalApiProvider.get());
  }

  public static void injectCapitalApi(WithdrawActivity instance, CapitalApi capitalApi) {
    // Writes the package-visible field directly, which is why the activity's capitalApi is not
    // private.
    instance.capitalApi = capitalApi;
  }
}
