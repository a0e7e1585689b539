/*
 * Fills the activity's injected members by taking the fragment-dispatching injector from its
 * provider and handing it to BaseActivityInjector. The constructor and create only store the
 * provider, and it is read again on each injectMembers call, so every injection gets whatever
 * instance the provider returns at that moment.
 */
package com.landavo.social.modules.user.message;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ForumMessageActivityMembersInjector implements MembersInjector<ForumMessageActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  public ForumMessageActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjector) {
    this.androidInjector = androidInjector;
  }

  public static MembersInjector<ForumMessageActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector) {
    return new ForumMessageActivityMembersInjector(androidInjector);
  }

  @Override
  public void injectMembers(ForumMessageActivity instance) {
    BaseActivityInjector.injectAndroidInjector(instance, androidInjector.get());
  }
}
