/*
 * Dagger factory for PostDetailPresenterImpl. get builds a new presenter on every call from the
 * current values of the API and activity providers. newInstance builds one from values passed in
 * directly. This factory shares nothing between calls, so any reuse has to come from whatever
 * wraps it.
 */
package com.landavo.social.modules.post.detail;

import dagger.internal.Factory;

import com.landavo.social.net.ForumApi;

import javax.inject.Provider;

public final class PostDetailPresenterImpl_Factory implements Factory<PostDetailPresenterImpl> {
  private final Provider<ForumApi> forumServiceProvider;

  private final Provider<PostDetailActivity> activityProvider;

  public PostDetailPresenterImpl_Factory(
      Provider<ForumApi> forumServiceProvider,
      Provider<PostDetailActivity> activityProvider) {
    this.forumServiceProvider = forumServiceProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PostDetailPresenterImpl get() {
    return provideInstance(forumServiceProvider, activityProvider);
  }

  public static PostDetailPresenterImpl_Factory create(
      Provider<ForumApi> forumServiceProvider,
      Provider<PostDetailActivity> activityProvider) {
    return new PostDetailPresenterImpl_Factory(forumServiceProvider, activityProvider);
  }

  public static PostDetailPresenterImpl newInstance(ForumApi forumService,
      PostDetailActivity view) {
    return new PostDetailPresenterImpl(forumService, view);
  }

  public static PostDetailPresenterImpl provideInstance(Provider<ForumApi> forumServiceProvider,
      Provider<PostDetailActivity> activityProvider) {
    // The API comes first and the activity second, matching the presenter constructor.
    return new PostDetailPresenterImpl(forumServiceProvider.get(), activityProvider.get());
  }
}
