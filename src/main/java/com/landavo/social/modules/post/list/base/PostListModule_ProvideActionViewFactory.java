/*
 * Supplies the PostContractView binding by taking a PostListFragment from its provider and passing
 * it through PostListModule.provideActionView. get delegates to provideInstance, which reads the
 * provider once per call.
 */
package com.landavo.social.modules.post.list.base;

import com.landavo.social.posts.action.PostContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostListModule_ProvideActionViewFactory implements Factory<PostContract.PostContractView> {
  private final Provider<PostListFragment> fragmentProvider;

  public PostListModule_ProvideActionViewFactory(Provider<PostListFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PostContract.PostContractView get() {
    return provideInstance(fragmentProvider);
  }

  public static PostContract.PostContractView provideInstance(
      Provider<PostListFragment> fragmentProvider) {
    return proxyProvideActionView(fragmentProvider.get());
  }

  /**
   * create only wraps the provider; nothing is resolved until get is called.
   */
  public static PostListModule_ProvideActionViewFactory create(
      Provider<PostListFragment> fragmentProvider) {
    return new PostListModule_ProvideActionViewFactory(fragmentProvider);
  }

  public static PostContract.PostContractView proxyProvideActionView(PostListFragment fragment) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so it is never injected.
    return Preconditions.checkNotNull(
        PostListModule.provideActionView(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
