/*
 * Provides the view by calling provideView on the module it holds. get goes through
 * provideViewFromModule to provideViewInstance. Dagger's checkNotNull throws a
 * NullPointerException with a fixed message if the module returns null. So a module built with a
 * null view fails at the first request instead of injecting null.
 */
package com.landavo.social.posts.action;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostContractModuleProvideViewFactory implements Factory<PostContract.PostContractView> {
  private final PostContractModule module;

  public PostContractModuleProvideViewFactory(PostContractModule module) {
    this.module = module;
  }

  public static PostContractModuleProvideViewFactory create(PostContractModule module) {
    return new PostContractModuleProvideViewFactory(module);
  }

  public static PostContract.PostContractView provideViewFromModule(PostContractModule instance) {
    return provideViewInstance(instance);
  }

  public static PostContract.PostContractView provideViewInstance(PostContractModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PostContract.PostContractView get() {
    return provideViewFromModule(module);
  }
}
