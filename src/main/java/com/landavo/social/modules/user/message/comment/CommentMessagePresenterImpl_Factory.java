/*
 * Builds CommentMessagePresenterImpl for injection. get pulls a ForumApi and the fragment from
 * their providers on each call, so each get makes a new presenter. newInstance builds one from
 * values already at hand.
 */
package com.landavo.social.modules.user.message.comment;

import com.landavo.social.net.ForumApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentMessagePresenterImpl_Factory implements Factory<CommentMessagePresenterImpl> {
  private final Provider<ForumApi> apiProvider;

  private final Provider<CommentMessageFragment> fragmentProvider;

  public CommentMessagePresenterImpl_Factory(Provider<ForumApi> apiProvider,
      Provider<CommentMessageFragment> fragmentProvider) {
    this.apiProvider = apiProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CommentMessagePresenterImpl get() {
    return provideInstance(apiProvider, fragmentProvider);
  }

  public static CommentMessagePresenterImpl_Factory create(Provider<ForumApi> apiProvider,
      Provider<CommentMessageFragment> fragmentProvider) {
    return new CommentMessagePresenterImpl_Factory(apiProvider, fragmentProvider);
  }

  public static CommentMessagePresenterImpl provideInstance(Provider<ForumApi> apiProvider,
      Provider<CommentMessageFragment> fragmentProvider) {
    // The presenter reports its results to whichever fragment this provider returns, so it must be
    // the fragment being injected.
    return new CommentMessagePresenterImpl(apiProvider.get(), fragmentProvider.get());
  }

  public static CommentMessagePresenterImpl newInstance(ForumApi api, CommentMessageFragment view) {
    return new CommentMessagePresenterImpl(api, view);
  }
}
