/*
 * Builds CommentPresenter instances for Dagger from a ForumApi provider and a CommentFragment
 * provider. get reads both providers on every call, so each call returns a new presenter.
 * newInstance builds one from dependencies the caller already has, and create wraps the providers
 * in a factory.
 */
package com.landavo.social.modules.comment;

import javax.inject.Provider;

import com.landavo.social.net.ForumApi;

import dagger.internal.Factory;

public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  private final Provider<ForumApi> apiProvider;

  private final Provider<CommentFragment> viewProvider;

  public CommentPresenter_Factory(Provider<ForumApi> apiProvider,
      Provider<CommentFragment> viewProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CommentPresenter get() {
    return provideInstance(apiProvider, viewProvider);
  }

  public static CommentPresenter_Factory create(Provider<ForumApi> apiProvider,
      Provider<CommentFragment> viewProvider) {
    return new CommentPresenter_Factory(apiProvider, viewProvider);
  }

  public static CommentPresenter newInstance(ForumApi api, CommentFragment view) {
    return new CommentPresenter(api, view);
  }

  public static CommentPresenter provideInstance(Provider<ForumApi> apiProvider,
      Provider<CommentFragment> viewProvider) {
    // Arguments are fetched in constructor order, api before view, with no caching between calls.
    return new CommentPresenter(apiProvider.get(), viewProvider.get());
  }
}
