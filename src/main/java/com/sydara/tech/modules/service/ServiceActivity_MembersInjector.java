/*
 * Dagger members injector for the service screen. Each injectMembers call takes a fragment
 * dispatching injector from its provider and hands it, with the activity, to the base activity
 * injector; no other fields are injected.
 */
package com.sydara.tech.modules.service;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceActivity_MembersInjector implements MembersInjector<ServiceActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  public ServiceActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    this.fragmentInjector = fragmentInjector;
  }

  public static MembersInjector<ServiceActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    return new ServiceActivity_MembersInjector(fragmentInjector);
  }

  @Override
  public void injectMembers(ServiceActivity instance) {
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjector.get());
  }
}
