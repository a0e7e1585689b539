/*
 * Dagger factory for the report view. get pulls a PostDetailFragment from its provider, hands it
 * to PostDetailModule.provideReportView and returns the result after a null check. create and the
 * static provide methods offer the same path without going through get.
 */
package com.landavo.social.modules.post.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.landavo.social.posts.action.PostContract;

import javax.inject.Provider;

public final class PostDetailModule_ProvideReportViewFactory implements Factory<PostContract.PostContractView> {
  private final Provider<PostDetailFragment> fragmentProvider;

  public PostDetailModule_ProvideReportViewFactory(Provider<PostDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PostContract.PostContractView get() {
    // Every call asks the fragment provider again, so this factory keeps no instance of its own.
    return provideInstance(fragmentProvider);
  }

  public static PostDetailModule_ProvideReportViewFactory create(
      Provider<PostDetailFragment> fragmentProvider) {
    return new PostDetailModule_ProvideReportViewFactory(fragmentProvider);
  }

  public static PostContract.PostContractView provideInstance(Provider<PostDetailFragment> fragmentProvider) {
    return provideReportView(fragmentProvider.get());
  }

  public static PostContract.PostContractView provideReportView(PostDetailFragment fragment) {
    // A null from the module method throws here with this message, so a null view is never
    // injected.
    return Preconditions.checkNotNull(PostDetailModule.provideReportView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
