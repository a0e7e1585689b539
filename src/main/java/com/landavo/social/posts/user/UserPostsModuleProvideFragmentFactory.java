/*
 * Supplies the PostListFragment binding by taking a UserPostsFragment from its provider and
 * passing it through UserPostsModule.provideFragment. get delegates to
 * provideFragmentFromProvider, which reads the provider once per call and hands the result to
 * provideFragmentInstance. That last step throws a NullPointerException with a fixed message if
 * the module method returns null.
 */
package com.landavo.social.posts.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.landavo.social.modules.post.list.base.PostListFragment;

import javax.inject.Provider;

public final class UserPostsModuleProvideFragmentFactory implements Factory<PostListFragment> {
  private final Provider<UserPostsFragment> fragmentProvider;

  public UserPostsModuleProvideFragmentFactory(Provider<UserPostsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static UserPostsModuleProvideFragmentFactory create(Provider<UserPostsFragment> fragmentProvider) {
    return new UserPostsModuleProvideFragmentFactory(fragmentProvider);
  }

  public static PostListFragment provideFragmentFromProvider(Provider<UserPostsFragment> fragmentProvider) {
    return provideFragmentInstance(fragmentProvider.get());
  }

  public static PostListFragment provideFragmentInstance(UserPostsFragment fragment) {
    return Preconditions.checkNotNull(UserPostsModule.provideFragment(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PostListFragment get() {
    return provideFragmentFromProvider(fragmentProvider);
  }
}
