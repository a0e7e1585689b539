/*
 * Builds the home presenter from the forum API and activity providers. get and
 * newPresenterFromProviders fetch both dependencies and construct a new presenter on every call,
 * so nothing is cached here; newPresenter builds one from values already in hand.
 */
package com.landavo.social.modules.user.home;

import dagger.internal.Factory;

import com.landavo.social.net.ForumApi;

import javax.inject.Provider;

public final class ForumUserHomePresenter_Factory implements Factory<ForumUserHomePresenter> {
  private final Provider<ForumApi> userServiceProvider;

  private final Provider<ForumUserHomeActivity> activityProvider;

  /**
   * Only stores the providers; neither is queried until get runs.
   */
  public ForumUserHomePresenter_Factory(Provider<ForumApi> userServiceProvider,
      Provider<ForumUserHomeActivity> activityProvider) {
    this.userServiceProvider = userServiceProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ForumUserHomePresenter get() {
    // Delegates to the static helper so both paths build the presenter the same way: API first,
    // then activity.
    return newPresenterFromProviders(userServiceProvider, activityProvider);
  }

  public static ForumUserHomePresenter_Factory create(Provider<ForumApi> userServiceProvider,
      Provider<ForumUserHomeActivity> activityProvider) {
    return new ForumUserHomePresenter_Factory(userServiceProvider, activityProvider);
  }

  public static ForumUserHomePresenter newPresenter(ForumApi userService,
      ForumUserHomeActivity view) {
    return new ForumUserHomePresenter(userService, view);
  }

  public static ForumUserHomePresenter newPresenterFromProviders(
      Provider<ForumApi> userServiceProvider, Provider<ForumUserHomeActivity> activityProvider) {
    return new ForumUserHomePresenter(userServiceProvider.get(), activityProvider.get());
  }
}
