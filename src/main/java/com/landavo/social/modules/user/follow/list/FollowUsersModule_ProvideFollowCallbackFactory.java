/*
 * Supplies the follow-result callback by taking a fragment from its provider and passing it
 * through FollowUsersModule.provideFollowCallback. Each get call asks the provider again. The
 * result is null-checked, so a null from the module fails at once with a clear message instead of
 * later when it is used.
 */
package com.landavo.social.modules.user.follow.list;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowUsersModule_ProvideFollowCallbackFactory implements Factory<com.landavo.social.follow.FollowContract.FollowView> {
  private final Provider<FollowUsersFragment> fragmentProvider;

  public FollowUsersModule_ProvideFollowCallbackFactory(
      Provider<FollowUsersFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static FollowUsersModule_ProvideFollowCallbackFactory create(
      Provider<FollowUsersFragment> fragmentProvider) {
    return new FollowUsersModule_ProvideFollowCallbackFactory(fragmentProvider);
  }

  public static com.landavo.social.follow.FollowContract.FollowView provideFollowCallbackFromProvider(
      Provider<FollowUsersFragment> fragmentProvider) {
    return provideFollowCallback(fragmentProvider.get());
  }

  public static com.landavo.social.follow.FollowContract.FollowView provideFollowCallback(FollowUsersFragment fragment) {
    // checkNotNull throws NullPointerException with the given message when the module returns
    // null.
    return Preconditions.checkNotNull(FollowUsersModule.provideFollowCallback(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.landavo.social.follow.FollowContract.FollowView get() {
    return provideFollowCallbackFromProvider(fragmentProvider);
  }
}
