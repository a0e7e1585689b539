/*
 * Dagger factory that turns a PostDetailFragment provider into a CommentFragment. get fetches the
 * fragment, passes it through PostDetailModule.provideCommentView and rejects a null result. The
 * static methods build the same value with or without a factory instance.
 */
package com.landavo.social.modules.post.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.landavo.social.modules.comment.CommentFragment;

import javax.inject.Provider;

public final class PostDetailModule_ProvideCommentViewFactory implements Factory<CommentFragment> {
  private final Provider<PostDetailFragment> fragmentProvider;

  public PostDetailModule_ProvideCommentViewFactory(Provider<PostDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CommentFragment get() {
    // Each get asks the fragment provider again; nothing is cached here.
    return provideInstance(fragmentProvider);
  }

  public static PostDetailModule_ProvideCommentViewFactory create(
      Provider<PostDetailFragment> fragmentProvider) {
    return new PostDetailModule_ProvideCommentViewFactory(fragmentProvider);
  }

  public static CommentFragment provideInstance(Provider<PostDetailFragment> fragmentProvider) {
    return provideCommentView(fragmentProvider.get());
  }

  public static CommentFragment provideCommentView(PostDetailFragment fragment) {
    // A null result throws with this message instead of being injected.
    return Preconditions.checkNotNull(PostDetailModule.provideCommentView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
