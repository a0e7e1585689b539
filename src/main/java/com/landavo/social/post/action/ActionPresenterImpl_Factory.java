/*
 * Builds ActionPresenterImpl instances from a ForumApi provider and an ActionView provider. get
 * and provideInstance ask both providers for a value on every call, so each call yields a new
 * presenter. newInstance skips the providers and takes the two values directly.
 */
package com.landavo.social.post.action;

import com.landavo.social.net.ForumApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionPresenterImpl_Factory implements Factory<ActionPresenterImpl> {
  private final Provider<ForumApi> repositoryProvider;

  private final Provider<PostActionContract.ActionView> viewProvider;

  public ActionPresenterImpl_Factory(Provider<ForumApi> repositoryProvider,
      Provider<PostActionContract.ActionView> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ActionPresenterImpl get() {
    // Delegates to the static provideInstance, so both the instance path and the static path build
    // presenters the same way.
    return provideInstance(repositoryProvider, viewProvider);
  }

  public static ActionPresenterImpl_Factory create(Provider<ForumApi> repositoryProvider,
      Provider<PostActionContract.ActionView> viewProvider) {
    return new ActionPresenterImpl_Factory(repositoryProvider, viewProvider);
  }

  public static ActionPresenterImpl provideInstance(Provider<ForumApi> repositoryProvider,
      Provider<PostActionContract.ActionView> viewProvider) {
    return new ActionPresenterImpl(repositoryProvider.get(), viewProvider.get());
  }

  public static ActionPresenterImpl newInstance(ForumApi repository, PostActionContract.ActionView view) {
    return new ActionPresenterImpl(repository, view);
  }
}
