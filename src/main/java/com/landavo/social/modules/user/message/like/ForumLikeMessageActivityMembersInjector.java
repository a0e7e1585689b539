/*
 * Injects the likes screen's activity by giving BaseActivityInjector the fragment-dispatching
 * injector from the stored provider. The provider is kept from construction or create and is
 * queried again on each injectMembers call, so every injection takes the provider's current
 * instance.
 */
package com.landavo.social.modules.user.message.like;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ForumLikeMessageActivityMembersInjector implements MembersInjector<ForumLikeMessageActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  public ForumLikeMessageActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector) {
    this.androidInjector = androidInjector;
  }

  public static MembersInjector<ForumLikeMessageActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector) {
    return new ForumLikeMessageActivityMembersInjector(androidInjector);
  }

  @Override
  public void injectMembers(ForumLikeMessageActivity instance) {
    BaseActivityInjector.injectAndroidInjector(instance, androidInjector.get());
  }
}
