/*
 * Gives a BrowserActivity its fragment injector. When Dagger calls injectMembers, it takes a
 * DispatchingAndroidInjector from the provider at that moment and passes it with the activity to
 * BaseActivityInjector, so fragments hosted by the activity can be injected through it.
 */
package com.sydara.tech.modules.browser;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BrowserActivityMembersInjector implements MembersInjector<BrowserActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  public BrowserActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjector) {
    this.androidInjector = androidInjector;
  }

  public static MembersInjector<BrowserActivity> create(Provider<DispatchingAndroidInjector<Fragment>> androidInjector) {
    return new BrowserActivityMembersInjector(androidInjector);
  }

  @Override
  public void injectMembers(BrowserActivity instance) {
    // The provider is read on each injection rather than in the constructor, so the injector
    // object can exist before the graph can build its value.
    BaseActivityInjector.injectAndroidInjector(instance, androidInjector.get());
  }
}
