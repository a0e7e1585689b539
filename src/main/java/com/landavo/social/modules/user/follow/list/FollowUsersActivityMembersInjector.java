/*
 * Handles the activity's Dagger member injection. The create method wraps a provider of the
 * fragment dispatching injector. injectMembers passes a freshly obtained injector to the base
 * activity helper, so fragments hosted in this activity can be injected.
 */
package com.landavo.social.modules.user.follow.list;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FollowUsersActivityMembersInjector implements MembersInjector<FollowUsersActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public FollowUsersActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<FollowUsersActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new FollowUsersActivityMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(FollowUsersActivity instance) {
    // The provider is queried on each injection call rather than once at construction.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
  }
}
