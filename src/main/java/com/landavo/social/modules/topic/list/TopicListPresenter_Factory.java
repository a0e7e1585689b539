/*
 * Builds topic list presenters from an API provider and a fragment provider, calling get on both
 * for each presenter it builds.
 */
package com.landavo.social.modules.topic.list;

import com.landavo.social.net.ForumApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TopicListPresenter_Factory implements Factory<TopicListPresenterImpl> {
  private final Provider<ForumApi> apiServiceProvider;

  private final Provider<TopicListFragment> viewProvider;

  public TopicListPresenter_Factory(
      Provider<ForumApi> apiServiceProvider,
      Provider<TopicListFragment> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TopicListPresenterImpl get() {
    // Each call builds a new presenter.
    return provideInstance(apiServiceProvider, viewProvider);
  }

  public static TopicListPresenter_Factory create(
      Provider<ForumApi> apiServiceProvider,
      Provider<TopicListFragment> viewProvider) {
    // Static counterpart to the constructor, with the same two providers.
    return new TopicListPresenter_Factory(apiServiceProvider, viewProvider);
  }

  /**
   * Takes ready values instead of providers, so no provider is asked for anything.
   */
  public static TopicListPresenterImpl newInstance(ForumApi apiService, TopicListFragment view) {
    return new TopicListPresenterImpl(apiService, view);
  }

  public static TopicListPresenterImpl provideInstance(Provider<ForumApi> apiServiceProvider,
      Provider<TopicListFragment> viewProvider) {
    return new TopicListPresenterImpl(apiServiceProvider.get(), viewProvider.get());
  }
}
