/*
 * Supplies the PostListView binding from a provided PostListFragment through
 * PostListModule.providePostListView. This is the view that TopicPostListPresenter's factory asks
 * for. Each get call reads the fragment provider once.
 */
package com.landavo.social.modules.post.list.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostListModule_ProvidePostListViewFactory implements Factory<PostListContract.PostListView> {
  private final Provider<PostListFragment> fragmentProvider;

  public PostListModule_ProvidePostListViewFactory(Provider<PostListFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PostListContract.PostListView get() {
    return provideInstance(fragmentProvider);
  }

  public static PostListContract.PostListView provideInstance(
      Provider<PostListFragment> fragmentProvider) {
    return proxyProvidePostListView(fragmentProvider.get());
  }

  public static PostListModule_ProvidePostListViewFactory create(
      Provider<PostListFragment> fragmentProvider) {
    // create only wraps the provider; the fragment is not requested until get is called.
    return new PostListModule_ProvidePostListViewFactory(fragmentProvider);
  }

  public static PostListContract.PostListView proxyProvidePostListView(
      PostListFragment fragment) {
    // Rejects a null result with a NullPointerException, because the binding is not marked
    // nullable.
    return Preconditions.checkNotNull(
        PostListModule.providePostListView(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
