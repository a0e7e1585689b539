/*
 * Supplies the PostListFragment binding by passing the provided TopicPostListFragment through
 * TopicPostListModule.provideBaseFragment, so anything that asks for a PostListFragment receives
 * the topic fragment.
 */
package com.landavo.social.modules.post.list.topic;

import com.landavo.social.modules.post.list.base.PostListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopicPostListModule_ProvideBaseFragmentFactory implements Factory<PostListFragment> {
  private final Provider<TopicPostListFragment> fragmentProvider;

  public TopicPostListModule_ProvideBaseFragmentFactory(
      Provider<TopicPostListFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PostListFragment get() {
    return provideInstance(fragmentProvider);
  }

  public static PostListFragment provideInstance(
      Provider<TopicPostListFragment> fragmentProvider) {
    // The provider is read on each call; whether the same fragment comes back is decided by the
    // component's scoping, not here.
    return proxyProvideBaseFragment(fragmentProvider.get());
  }

  public static TopicPostListModule_ProvideBaseFragmentFactory create(
      Provider<TopicPostListFragment> fragmentProvider) {
    return new TopicPostListModule_ProvideBaseFragmentFactory(fragmentProvider);
  }

  public static PostListFragment proxyProvideBaseFragment(TopicPostListFragment fragment) {
    // A null fragment fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        TopicPostListModule.provideBaseFragment(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
