/*
 * Fills the activity's injected fields from three providers. The fragment injector goes through
 * the base activity injector, and the two presenters are written straight into the activity's
 * package-private fields. create and the constructor only store the providers; nothing is fetched
 * until injectMembers runs.
 */
package com.landavo.social.modules.user.home;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;
import com.landavo.social.follow.FollowPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ForumUserHomeActivityMembersInjector implements MembersInjector<ForumUserHomeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ForumUserHomePresenter> presenterProvider;

  private final Provider<FollowPresenter> followPresenterProvider;

  public ForumUserHomeActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ForumUserHomePresenter> presenterProvider,
      Provider<FollowPresenter> followPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.followPresenterProvider = followPresenterProvider;
  }

  public static MembersInjector<ForumUserHomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ForumUserHomePresenter> presenterProvider,
      Provider<FollowPresenter> followPresenterProvider) {
    return new ForumUserHomeActivityMembersInjector(fragmentInjectorProvider, presenterProvider, followPresenterProvider);
  }

  @Override
  public void injectMembers(ForumUserHomeActivity instance) {
    // Each provider's get runs once per injection, in this order: fragment injector, then page
    // presenter, then follow presenter.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFollowPresenter(instance, followPresenterProvider.get());
  }

  /**
   * Static, so callers already holding a presenter can set the field without providers; it
   * overwrites any earlier value.
   */
  public static void injectPresenter(ForumUserHomeActivity instance,
      ForumUserHomePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct field write for the follow presenter, used by injectMembers after the page
   * presenter.
   */
  public static void injectFollowPresenter(ForumUserHomeActivity instance,
      FollowPresenter followPresenter) {
    instance.followPresenter = followPresenter;
  }
}
