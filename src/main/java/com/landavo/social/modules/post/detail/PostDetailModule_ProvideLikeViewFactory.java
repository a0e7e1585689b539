/*
 * Dagger factory for the like action view. get takes a PostDetailFragment from its provider, runs
 * it through PostDetailModule.provideLikeView and checks that the result is not null. The static
 * helpers expose the same path for callers that hold a provider or a fragment directly.
 */
package com.landavo.social.modules.post.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.landavo.social.post.action.PostActionContract;

import javax.inject.Provider;

public final class PostDetailModule_ProvideLikeViewFactory implements Factory<PostActionContract.ActionView> {
  private final Provider<PostDetailFragment> fragmentProvider;

  public PostDetailModule_ProvideLikeViewFactory(Provider<PostDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PostActionContract.ActionView get() {
    // Nothing is stored between calls; each get asks the fragment provider anew.
    return provideInstance(fragmentProvider);
  }

  public static PostDetailModule_ProvideLikeViewFactory create(
      Provider<PostDetailFragment> fragmentProvider) {
    return new PostDetailModule_ProvideLikeViewFactory(fragmentProvider);
  }

  public static PostActionContract.ActionView provideInstance(Provider<PostDetailFragment> fragmentProvider) {
    return provideLikeView(fragmentProvider.get());
  }

  public static PostActionContract.ActionView provideLikeView(PostDetailFragment fragment) {
    // The module method must not return null; if it does, this throws with the quoted message.
    return Preconditions.checkNotNull(PostDetailModule.provideLikeView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
