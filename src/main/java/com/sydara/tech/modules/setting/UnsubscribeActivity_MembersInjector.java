/*
 * Supplies an UnsubscribeActivity with its fragment injector. Each injectMembers call takes a
 * fresh value from the provider and passes it, with the activity, to BaseActivityInjector. The
 * provider is kept from construction, so create and the constructor produce the same injector.
 */
package com.sydara.tech.modules.setting;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UnsubscribeActivity_MembersInjector implements MembersInjector<UnsubscribeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public UnsubscribeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<UnsubscribeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new UnsubscribeActivity_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(UnsubscribeActivity instance) {
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
  }
}
