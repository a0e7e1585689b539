/*
 * Supplies the PostListFragment binding by taking an AllPostsFragment from its provider and
 * passing it through AllPostsModule.provideFragment. get delegates to provideFragmentFromProvider,
 * which reads the provider once per call and hands the result to provideFragmentInstance. That
 * last step throws a NullPointerException with a fixed message if the module method returns null.
 */
package com.landavo.social.posts.all;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.landavo.social.modules.post.list.base.PostListFragment;

import javax.inject.Provider;

public final class AllPostsModuleProvideFragmentFactory implements Factory<PostListFragment> {
  private final Provider<AllPostsFragment> fragmentProvider;

  public AllPostsModuleProvideFragmentFactory(Provider<AllPostsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static AllPostsModuleProvideFragmentFactory create(Provider<AllPostsFragment> fragmentProvider) {
    return new AllPostsModuleProvideFragmentFactory(fragmentProvider);
  }

  public static PostListFragment provideFragmentFromProvider(Provider<AllPostsFragment> fragmentProvider) {
    return provideFragmentInstance(fragmentProvider.get());
  }

  public static PostListFragment provideFragmentInstance(AllPostsFragment fragment) {
    return Preconditions.checkNotNull(AllPostsModule.provideFragment(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PostListFragment get() {
    return provideFragmentFromProvider(fragmentProvider);
  }
}
