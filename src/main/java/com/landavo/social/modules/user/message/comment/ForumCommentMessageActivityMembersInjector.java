/*
 * Injects the reply screen's activity by passing the fragment-dispatching injector from its
 * provider to BaseActivityInjector. The provider is stored when the injector is built, directly or
 * through create. It is read again on every injectMembers call, so no instance is kept between
 * injections.
 */
package com.landavo.social.modules.user.message.comment;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ForumCommentMessageActivityMembersInjector implements MembersInjector<ForumCommentMessageActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  public ForumCommentMessageActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector) {
    this.androidInjector = androidInjector;
  }

  public static MembersInjector<ForumCommentMessageActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector) {
    return new ForumCommentMessageActivityMembersInjector(androidInjector);
  }

  @Override
  public void injectMembers(ForumCommentMessageActivity instance) {
    BaseActivityInjector.injectAndroidInjector(instance, androidInjector.get());
  }
}
