/*
 * Builds AllPostsPresenter instances from a ForumApi provider and an AllPostsFragment provider.
 * get reads both providers on every call and runs the constructor through newInstance, so each
 * call gives a new presenter bound to the fragment the provider returns at that moment.
 * createFromProviders does the same with providers passed in, and create only stores the providers
 * in a new factory.
 */
package com.landavo.social.posts.all;

import dagger.internal.Factory;

import com.landavo.social.net.ForumApi;

import javax.inject.Provider;

public final class AllPostsPresenterFactory implements Factory<AllPostsPresenter> {
  private final Provider<ForumApi> postServiceProvider;

  private final Provider<AllPostsFragment> fragmentProvider;

  public AllPostsPresenterFactory(Provider<ForumApi> postServiceProvider,
      Provider<AllPostsFragment> fragmentProvider) {
    this.postServiceProvider = postServiceProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static AllPostsPresenterFactory create(Provider<ForumApi> postServiceProvider,
      Provider<AllPostsFragment> fragmentProvider) {
    return new AllPostsPresenterFactory(postServiceProvider, fragmentProvider);
  }

  public static AllPostsPresenter newInstance(ForumApi postService, AllPostsFragment f) {
    return new AllPostsPresenter(postService, f);
  }

  public static AllPostsPresenter createFromProviders(Provider<ForumApi> postServiceProvider,
      Provider<AllPostsFragment> fragmentProvider) {
    return new AllPostsPresenter(postServiceProvider.get(), fragmentProvider.get());
  }

  @Override
  public AllPostsPresenter get() {
    return newInstance(postServiceProvider.get(), fragmentProvider.get());
  }
}
