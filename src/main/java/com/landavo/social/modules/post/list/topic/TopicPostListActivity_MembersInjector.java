/*
 * Injects a TopicPostListActivity with the dispatching fragment injector, which it hands to the
 * base activity injector helper; it fills no other fields of the activity.
 */
package com.landavo.social.modules.post.list.topic;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import com.landavo.base.app.BaseActivityInjector;

public final class TopicPostListActivity_MembersInjector implements MembersInjector<TopicPostListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  public TopicPostListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    this.fragmentInjector = fragmentInjector;
  }

  public static MembersInjector<TopicPostListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    return new TopicPostListActivity_MembersInjector(fragmentInjector);
  }

  @Override
  public void injectMembers(TopicPostListActivity instance) {
    // The provider is read on every call, so each injected activity gets whatever instance the
    // binding supplies.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjector.get());
  }
}
