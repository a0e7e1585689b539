/*
 * Builds FollowPresenter instances for Dagger from two providers, one for ForumApi and one for the
 * FollowView. get and provideInstance ask both providers on every call, so each call yields a new
 * presenter. newInstance skips the providers when the caller already holds both dependencies.
 */
package com.landavo.social.follow;

import javax.inject.Provider;

import com.landavo.social.net.ForumApi;

import dagger.internal.Factory;

public final class FollowPresenter_Factory implements Factory<FollowPresenter> {
  private final Provider<ForumApi> apiProvider;

  private final Provider<FollowContract.FollowView> viewProvider;

  public FollowPresenter_Factory(Provider<ForumApi> apiProvider,
      Provider<FollowContract.FollowView> viewProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public FollowPresenter get() {
    return provideInstance(apiProvider, viewProvider);
  }

  public static FollowPresenter_Factory create(Provider<ForumApi> apiProvider,
      Provider<FollowContract.FollowView> viewProvider) {
    return new FollowPresenter_Factory(apiProvider, viewProvider);
  }

  public static FollowPresenter newInstance(ForumApi api, FollowContract.FollowView view) {
    return new FollowPresenter(api, view);
  }

  public static FollowPresenter provideInstance(Provider<ForumApi> apiProvider,
      Provider<FollowContract.FollowView> viewProvider) {
    // Each call pulls fresh values from both providers; whether those are shared depends on how
    // the providers are scoped.
    return new FollowPresenter(apiProvider.get(), viewProvider.get());
  }
}
