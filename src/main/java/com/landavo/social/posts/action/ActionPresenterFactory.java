/*
 * Builds ActionPresenter instances for Dagger from a ForumApi provider and a view provider. get
 * reads both providers on every call and runs the constructor through newInstance, so each call
 * yields a new presenter. create only stores the two providers in a new factory, while newInstance
 * and createFromProviders build a presenter straight from values or from providers.
 */
package com.landavo.social.posts.action;

import dagger.internal.Factory;

import com.landavo.social.net.ForumApi;

import javax.inject.Provider;

public final class ActionPresenterFactory implements Factory<ActionPresenter> {
  private final Provider<ForumApi> postServiceProvider;

  private final Provider<PostContract.PostContractView> viewProvider;

  public ActionPresenterFactory(Provider<ForumApi> postServiceProvider,
      Provider<PostContract.PostContractView> viewProvider) {
    this.postServiceProvider = postServiceProvider;
    this.viewProvider = viewProvider;
  }

  public static ActionPresenterFactory create(Provider<ForumApi> postServiceProvider,
      Provider<PostContract.PostContractView> viewProvider) {
    return new ActionPresenterFactory(postServiceProvider, viewProvider);
  }

  public static ActionPresenter newInstance(ForumApi postService,
      PostContract.PostContractView v) {
    return new ActionPresenter(postService, v);
  }

  public static ActionPresenter createFromProviders(Provider<ForumApi> postServiceProvider,
      Provider<PostContract.PostContractView> viewProvider) {
    return new ActionPresenter(postServiceProvider.get(), viewProvider.get());
  }

  @Override
  public ActionPresenter get() {
    return newInstance(postServiceProvider.get(), viewProvider.get());
  }
}
