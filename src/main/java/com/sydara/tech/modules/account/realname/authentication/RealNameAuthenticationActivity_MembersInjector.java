/*
 * Supplies RealNameAuthenticationActivity's injected members: the constructor keeps two providers,
 * create() is the static factory for them, and injectMembers reads both on each call, handing the
 * fragment injector to BaseActivityInjector and assigning capitalApi.
 */
package com.sydara.tech.modules.account.realname.authentication;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;
import com.sydara.tech.api.CapitalApi;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for RealNameAuthenticationActivity. It fills the base fragment injector
 * and the capital API.
 */
public final class RealNameAuthenticationActivity_MembersInjector implements MembersInjector<RealNameAuthenticationActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<CapitalApi> capitalApiProvider;

  public RealNameAuthenticationActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CapitalApi> capitalApiProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.capitalApiProvider = capitalApiProvider;
  }

  public static MembersInjector<RealNameAuthenticationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CapitalApi> capitalApiProvider) {
    return new RealNameAuthenticationActivity_MembersInjector(fragmentInjectorProvider, capitalApiProvider);
  }

  @Override
  public void injectMembers(RealNameAuthenticationActivity instance) {
    // Base-class injector first, so the activity's base part is set before its own field.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectCapitalApi(instance, capitalApiProvider.get());
  }

  /**
   * Static entry that sets the field from an already-built CapitalApi, with no provider; it writes
   * the field directly, so the activity must keep capitalApi non-private.
   */
  public static void injectCapitalApi(RealNameAuthenticationActivity instance, CapitalApi capitalApi) {
    instance.capitalApi = capitalApi;
  }
}
