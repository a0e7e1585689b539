/*
 * Builds TopicPostListPresenter instances from a ForumApi provider and a PostListView provider,
 * with the view resolved through the PostListFragment binding. get reads both providers on every
 * call and returns a new presenter each time.
 */
package com.landavo.social.modules.post.list.topic;

import com.landavo.social.modules.post.list.base.PostListContract;
import com.landavo.social.net.ForumApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicPostListPresenter_Factory implements Factory<TopicPostListPresenter> {
  private final Provider<ForumApi> dataServiceProvider;

  private final Provider<PostListContract.PostListView> viewProvider;

  public TopicPostListPresenter_Factory(Provider<ForumApi> dataServiceProvider,
      Provider<PostListContract.PostListView> viewProvider) {
    this.dataServiceProvider = dataServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TopicPostListPresenter get() {
    return provideInstance(dataServiceProvider, viewProvider);
  }

  public static TopicPostListPresenter provideInstance(Provider<ForumApi> dataServiceProvider,
      Provider<PostListContract.PostListView> viewProvider) {
    // The arguments go in the constructor's order: data service, then view.
    return new TopicPostListPresenter(dataServiceProvider.get(), viewProvider.get());
  }

  /**
   * create only stores the providers.
   */
  public static TopicPostListPresenter_Factory create(Provider<ForumApi> dataServiceProvider,
      Provider<PostListContract.PostListView> viewProvider) {
    return new TopicPostListPresenter_Factory(dataServiceProvider, viewProvider);
  }

  /**
   * newInstance skips the providers, for callers that already hold both dependencies.
   */
  public static TopicPostListPresenter newInstance(ForumApi dataService,
      PostListContract.PostListView view) {
    return new TopicPostListPresenter(dataService, view);
  }
}
