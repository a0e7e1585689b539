/*
 * Fills in an UrgentNoticeActivity's injected members for Dagger. It keeps a provider of the
 * fragment-dispatching injector, and each injectMembers call takes the provider's current value
 * and hands it to BaseActivityInjector to set on the activity.
 */
package com.sydara.tech.views;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UrgentNoticeActivity_MembersInjector implements MembersInjector<UrgentNoticeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  public UrgentNoticeActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjector) {
    this.androidInjector = androidInjector;
  }

  public static MembersInjector<UrgentNoticeActivity> create(Provider<DispatchingAndroidInjector<Fragment>> androidInjector) {
    return new UrgentNoticeActivity_MembersInjector(androidInjector);
  }

  @Override
  public void injectMembers(UrgentNoticeActivity instance) {
    // The provider is read at injection time rather than in the constructor, so each activity gets
    // whatever the provider yields at that call.
    BaseActivityInjector.injectAndroidInjector(instance, androidInjector.get());
  }
}
