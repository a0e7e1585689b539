/*
 * Performs member injection for the fragment. It holds providers for the fragment dispatching
 * injector, the list presenter and the follow presenter. On injectMembers it takes one instance
 * from each provider and stores it in the fragment. The static inject methods can write presenter
 * and followApi directly because those fields are package-private in the same package.
 */
package com.landavo.social.modules.user.follow.list;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;
import com.landavo.social.follow.FollowPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FollowUsersFragmentMembersInjector implements MembersInjector<FollowUsersFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<FollowUsersPresenter> presenterProvider;

  private final Provider<FollowPresenter> followApiProvider;

  public FollowUsersFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<FollowUsersPresenter> presenterProvider,
      Provider<FollowPresenter> followApiProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.followApiProvider = followApiProvider;
  }

  public static MembersInjector<FollowUsersFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<FollowUsersPresenter> presenterProvider,
      Provider<FollowPresenter> followApiProvider) {
    return new FollowUsersFragmentMembersInjector(fragmentInjectorProvider, presenterProvider, followApiProvider);
  }

  @Override
  public void injectMembers(FollowUsersFragment instance) {
    // The base fragment injector runs first, then presenter, then followApi. Each provider is
    // asked for a value on every call.
    BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFollowApi(instance, followApiProvider.get());
  }

  public static void injectPresenter(FollowUsersFragment instance, FollowUsersPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFollowApi(FollowUsersFragment instance, FollowPresenter followApi) {
    instance.followApi = followApi;
  }
}
