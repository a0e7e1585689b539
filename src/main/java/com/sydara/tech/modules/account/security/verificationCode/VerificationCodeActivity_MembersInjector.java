/*
 * Fills VerificationCodeActivity's injected members: each injectMembers call takes the fragment
 * injector and the CapitalApi from their providers, gives the first to BaseActivityInjector and
 * stores the second in the activity's capitalApi field.
 */
package com.sydara.tech.modules.account.security.verificationCode;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;
import com.sydara.tech.api.CapitalApi;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VerificationCodeActivity_MembersInjector implements MembersInjector<VerificationCodeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<CapitalApi> capitalApiProvider;

  public VerificationCodeActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CapitalApi> capitalApiProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.capitalApiProvider = capitalApiProvider;
  }

  public static MembersInjector<VerificationCodeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CapitalApi> capitalApiProvider) {
    return new VerificationCodeActivity_MembersInjector(fragmentInjectorProvider, capitalApiProvider);
  }

  @Override
  public void injectMembers(VerificationCodeActivity instance) {
    // Base-class injector before the subclass field.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectCapitalApi(instance, capitalApiProvider.get());
  }

  /**
   * Static, so a ready CapitalApi can be set without a provider; it writes the field directly, so
   * capitalApi must stay non-private.
   */
  public static void injectCapitalApi(VerificationCodeActivity instance, CapitalApi capitalApi) {
    instance.capitalApi = capitalApi;
  }
}
