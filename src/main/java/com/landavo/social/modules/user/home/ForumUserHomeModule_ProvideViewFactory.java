/*
 * Turns the module's follow view provider method into a factory: get pulls the activity from its
 * provider and passes it through the module method. The static helpers let callers skip the
 * factory object at each step.
 */
package com.landavo.social.modules.user.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.landavo.social.follow.FollowContract;

import javax.inject.Provider;

public final class ForumUserHomeModule_ProvideViewFactory implements Factory<FollowContract.FollowView> {
  private final Provider<ForumUserHomeActivity> activityProvider;

  public ForumUserHomeModule_ProvideViewFactory(
      Provider<ForumUserHomeActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FollowContract.FollowView get() {
    return provideViewFromProvider(activityProvider);
  }

  public static ForumUserHomeModule_ProvideViewFactory create(
      Provider<ForumUserHomeActivity> activityProvider) {
    return new ForumUserHomeModule_ProvideViewFactory(activityProvider);
  }

  public static FollowContract.FollowView provideViewFromProvider(
      Provider<ForumUserHomeActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static FollowContract.FollowView proxyProvideView(ForumUserHomeActivity activity) {
    // Throws a NullPointerException with this message if the module method returns null, for
    // example when the activity provider yields null.
    return Preconditions.checkNotNull(ForumUserHomeModule.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
