/*
 * Dagger factory that builds a ChatPresenter from providers of ChatApi and ChatFragment. get()
 * asks both providers on every call and constructs a new presenter, so nothing is cached here.
 * newInstance serves callers that already hold both dependencies.
 */
package com.landavo.chat.ui;

import com.landavo.chat.api.ChatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenterFactory implements Factory<ChatPresenter> {
  private final Provider<ChatApi> repositoryProvider;

  private final Provider<ChatFragment> fragmentProvider;

  public ChatPresenterFactory(Provider<ChatApi> repositoryProvider,
      Provider<ChatFragment> fragmentProvider) {
    this.repositoryProvider = repositoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChatPresenter get() {
    return provideInstance(repositoryProvider, fragmentProvider);
  }

  public static ChatPresenterFactory create(Provider<ChatApi> repositoryProvider,
      Provider<ChatFragment> fragmentProvider) {
    return new ChatPresenterFactory(repositoryProvider, fragmentProvider);
  }

  public static ChatPresenter newInstance(ChatApi repository, ChatFragment fragment) {
    return new ChatPresenter(repository, fragment);
  }

  /**
   * The repository provider is read before the fragment provider, matching the constructor's
   * argument order.
   */
  public static ChatPresenter provideInstance(Provider<ChatApi> repositoryProvider,
      Provider<ChatFragment> fragmentProvider) {
    return new ChatPresenter(repositoryProvider.get(), fragmentProvider.get());
  }
}
