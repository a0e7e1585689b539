/*
 * Fills a UserPostsFragment's injected members in three steps, each value read fresh from its
 * provider at injection time. First comes the Android injector through BaseFragmentInjector. Next
 * an ActionPresenter goes through PostListFragment_MembersInjector for the base-class member. Last
 * the UserPostsPresenter goes into presenter4. create only wraps the three providers.
 */
package com.landavo.social.posts.user;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import com.landavo.base.app.BaseFragmentInjector;
import com.landavo.social.posts.action.ActionPresenter;
import com.landavo.social.modules.post.list.base.PostListFragment_MembersInjector;

public final class UserPostsFragmentMembersInjector implements MembersInjector<UserPostsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<ActionPresenter> actionPresenterProvider;

  private final Provider<UserPostsPresenter> presenterProvider;

  public UserPostsFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<ActionPresenter> actionPresenterProvider,
      Provider<UserPostsPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.actionPresenterProvider = actionPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserPostsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<ActionPresenter> actionPresenterProvider,
      Provider<UserPostsPresenter> presenterProvider) {
    return new UserPostsFragmentMembersInjector(androidInjectorProvider, actionPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserPostsFragment instance) {
    // Base-class members are set before the subclass field, so presenter4 is the last member
    // assigned.
    BaseFragmentInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    PostListFragment_MembersInjector.injectPresenter(instance, actionPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserPostsFragment instance, UserPostsPresenter presenter) {
    // Assigns the package-private field directly, which works only because this class sits in the
    // fragment's package.
    instance.presenter4 = presenter;
  }
}
