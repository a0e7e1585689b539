/*
 * Supplies FollowContract.View by fetching a fragment from its provider and returning it through
 * FollowUsersModule.provideView. It is the kind of view provider that FollowUsersPresenter_Factory
 * takes. Each get call queries the fragment provider again.
 */
package com.landavo.social.modules.user.follow.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowUsersModule_ProvideViewFactory implements Factory<FollowContract.View> {
  private final Provider<FollowUsersFragment> fragmentProvider;

  public FollowUsersModule_ProvideViewFactory(Provider<FollowUsersFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static FollowUsersModule_ProvideViewFactory create(
      Provider<FollowUsersFragment> fragmentProvider) {
    return new FollowUsersModule_ProvideViewFactory(fragmentProvider);
  }

  public static FollowContract.View provideViewFromProvider(Provider<FollowUsersFragment> fragmentProvider) {
    return provideView(fragmentProvider.get());
  }

  public static FollowContract.View provideView(FollowUsersFragment fragment) {
    // A null from the module fails here with a NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(FollowUsersModule.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FollowContract.View get() {
    return provideViewFromProvider(fragmentProvider);
  }
}
