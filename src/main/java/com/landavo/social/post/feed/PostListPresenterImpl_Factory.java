/*
 * Builds PostListPresenterImpl instances from a ForumApi provider and a PostListFragment provider.
 * get and provideInstance ask both providers for a value on every call, so each call yields a new
 * presenter. newInstance skips the providers and takes the two values directly.
 */
package com.landavo.social.post.feed;

import com.landavo.social.net.ForumApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostListPresenterImpl_Factory implements Factory<PostListPresenterImpl> {
  private final Provider<ForumApi> repositoryProvider;

  private final Provider<PostListFragment> fragmentProvider;

  public PostListPresenterImpl_Factory(Provider<ForumApi> repositoryProvider,
      Provider<PostListFragment> fragmentProvider) {
    this.repositoryProvider = repositoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PostListPresenterImpl get() {
    // Delegates to the static provideInstance, so both the instance path and the static path build
    // presenters the same way.
    return provideInstance(repositoryProvider, fragmentProvider);
  }

  public static PostListPresenterImpl_Factory create(Provider<ForumApi> repositoryProvider,
      Provider<PostListFragment> fragmentProvider) {
    return new PostListPresenterImpl_Factory(repositoryProvider, fragmentProvider);
  }

  public static PostListPresenterImpl provideInstance(Provider<ForumApi> repositoryProvider,
      Provider<PostListFragment> fragmentProvider) {
    return new PostListPresenterImpl(repositoryProvider.get(), fragmentProvider.get());
  }

  public static PostListPresenterImpl newInstance(ForumApi repository, PostListFragment fragment) {
    return new PostListPresenterImpl(repository, fragment);
  }
}
