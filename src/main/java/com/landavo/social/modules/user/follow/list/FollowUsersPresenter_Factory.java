/*
 * Builds FollowUsersPresenter instances for Dagger from providers of the API and the view. get
 * queries both providers and constructs a new presenter on every call, while newInstance builds
 * one directly from values already in hand.
 */
package com.landavo.social.modules.user.follow.list;

import com.landavo.social.net.ForumApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowUsersPresenter_Factory implements Factory<FollowUsersPresenter> {
  private final Provider<ForumApi> apiProvider;

  private final Provider<FollowContract.View> viewProvider;

  public FollowUsersPresenter_Factory(Provider<ForumApi> apiProvider,
      Provider<FollowContract.View> viewProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
  }

  public static FollowUsersPresenter_Factory create(Provider<ForumApi> apiProvider,
      Provider<FollowContract.View> viewProvider) {
    return new FollowUsersPresenter_Factory(apiProvider, viewProvider);
  }

  public static FollowUsersPresenter newInstance(ForumApi api, FollowContract.View view) {
    return new FollowUsersPresenter(api, view);
  }

  public static FollowUsersPresenter provideNewInstance(Provider<ForumApi> apiProvider,
      Provider<FollowContract.View> viewProvider) {
    // The API is obtained before the view, matching the constructor's argument order.
    return newInstance(apiProvider.get(), viewProvider.get());
  }

  @Override
  public FollowUsersPresenter get() {
    return provideNewInstance(apiProvider, viewProvider);
  }
}
