/*
 * Builds UserPostsPresenter instances from a ForumApi provider and a UserPostsFragment provider.
 * get reads both providers on every call and runs the constructor through newInstance, so each
 * call gives a new presenter bound to the fragment the provider returns at that moment.
 * createFromProviders does the same with providers passed in, and create only stores the providers
 * in a new factory.
 */
package com.landavo.social.posts.user;

import dagger.internal.Factory;

import com.landavo.social.net.ForumApi;

import javax.inject.Provider;

public final class UserPostsPresenterFactory implements Factory<UserPostsPresenter> {
  private final Provider<ForumApi> postServiceProvider;

  private final Provider<UserPostsFragment> fragmentProvider;

  public UserPostsPresenterFactory(Provider<ForumApi> postServiceProvider,
      Provider<UserPostsFragment> fragmentProvider) {
    this.postServiceProvider = postServiceProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static UserPostsPresenterFactory create(Provider<ForumApi> postServiceProvider,
      Provider<UserPostsFragment> fragmentProvider) {
    return new UserPostsPresenterFactory(postServiceProvider, fragmentProvider);
  }

  public static UserPostsPresenter newInstance(ForumApi postService, UserPostsFragment f) {
    return new UserPostsPresenter(postService, f);
  }

  public static UserPostsPresenter createFromProviders(Provider<ForumApi> postServiceProvider,
      Provider<UserPostsFragment> fragmentProvider) {
    return new UserPostsPresenter(postServiceProvider.get(), fragmentProvider.get());
  }

  @Override
  public UserPostsPresenter get() {
    return newInstance(postServiceProvider.get(), fragmentProvider.get());
  }
}
