/*
 * Dagger members injector for the AI chat screen. It holds a provider of the fragment dispatching
 * injector, and on each injectMembers call it fetches one from that provider and passes it, with
 * the activity, to the base activity injector.
 */
package com.sydara.tech.modules.service;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AiCustomerActivity_MembersInjector implements MembersInjector<AiCustomerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  public AiCustomerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    this.fragmentInjector = fragmentInjector;
  }

  public static MembersInjector<AiCustomerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    return new AiCustomerActivity_MembersInjector(fragmentInjector);
  }

  @Override
  public void injectMembers(AiCustomerActivity instance) {
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjector.get());
  }
}
