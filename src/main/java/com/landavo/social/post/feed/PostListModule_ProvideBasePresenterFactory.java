/*
 * Supplies the base PostListFragment type by taking the concrete fragment from its provider and
 * passing it through PostListModule.provideBasePresenter. provideFromProvider reads the provider,
 * and provideBasePresenter calls the module and rejects a null result.
 */
package com.landavo.social.post.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostListModule_ProvideBasePresenterFactory implements Factory<com.landavo.social.modules.post.list.base.PostListFragment> {
  private final Provider<PostListFragment> fragmentProvider;

  public PostListModule_ProvideBasePresenterFactory(Provider<PostListFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public com.landavo.social.modules.post.list.base.PostListFragment get() {
    // Reads the provider on each get call, so this factory adds no caching of its own.
    return provideFromProvider(fragmentProvider);
  }

  public static PostListModule_ProvideBasePresenterFactory create(
      Provider<PostListFragment> fragmentProvider) {
    return new PostListModule_ProvideBasePresenterFactory(fragmentProvider);
  }

  public static com.landavo.social.modules.post.list.base.PostListFragment provideFromProvider(
      Provider<PostListFragment> fragmentProvider) {
    return provideBasePresenter(fragmentProvider.get());
  }

  public static com.landavo.social.modules.post.list.base.PostListFragment provideBasePresenter(
      PostListFragment fragment) {
    // The module returns its argument, so this throws only when the fragment provider yielded
    // null.
    return Preconditions.checkNotNull(PostListModule.provideBasePresenter(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
