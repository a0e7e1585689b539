/*
 * Builds LikeMessagePresenterImpl for injection. get draws a ForumApi and the fragment from their
 * providers each time, so each call makes a new presenter. newInstance takes both values directly.
 */
package com.landavo.social.modules.user.message.like;

import com.landavo.social.net.ForumApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeMessagePresenterImpl_Factory implements Factory<LikeMessagePresenterImpl> {
  private final Provider<ForumApi> apiProvider;

  private final Provider<LikeMessageFragment> fragmentProvider;

  public LikeMessagePresenterImpl_Factory(Provider<ForumApi> apiProvider,
      Provider<LikeMessageFragment> fragmentProvider) {
    this.apiProvider = apiProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LikeMessagePresenterImpl get() {
    return provideInstance(apiProvider, fragmentProvider);
  }

  public static LikeMessagePresenterImpl_Factory create(Provider<ForumApi> apiProvider,
      Provider<LikeMessageFragment> fragmentProvider) {
    return new LikeMessagePresenterImpl_Factory(apiProvider, fragmentProvider);
  }

  public static LikeMessagePresenterImpl provideInstance(Provider<ForumApi> apiProvider,
      Provider<LikeMessageFragment> fragmentProvider) {
    // Results from this presenter go to whatever fragment the provider returns, so it has to be
    // the fragment being injected.
    return new LikeMessagePresenterImpl(apiProvider.get(), fragmentProvider.get());
  }

  public static LikeMessagePresenterImpl newInstance(ForumApi api, LikeMessageFragment view) {
    return new LikeMessagePresenterImpl(api, view);
  }
}
