/*
 * Fills an AllPostsFragment's injected members in three steps, each value read fresh from its
 * provider at injection time. First comes the Android injector through BaseFragmentInjector. Next
 * an ActionPresenter goes through PostListFragment_MembersInjector for the base-class member. Last
 * the AllPostsPresenter goes into presenter3. create only wraps the three providers.
 */
package com.landavo.social.posts.all;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import com.landavo.base.app.BaseFragmentInjector;
import com.landavo.social.posts.action.ActionPresenter;
import com.landavo.social.modules.post.list.base.PostListFragment_MembersInjector;

public final class AllPostsFragmentMembersInjector implements MembersInjector<AllPostsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<ActionPresenter> actionPresenterProvider;

  private final Provider<AllPostsPresenter> presenterProvider;

  public AllPostsFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<ActionPresenter> actionPresenterProvider,
      Provider<AllPostsPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.actionPresenterProvider = actionPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllPostsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<ActionPresenter> actionPresenterProvider,
      Provider<AllPostsPresenter> presenterProvider) {
    return new AllPostsFragmentMembersInjector(androidInjectorProvider, actionPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AllPostsFragment instance) {
    // Base-class members are set before the subclass field, so presenter3 is the last member
    // assigned.
    BaseFragmentInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    PostListFragment_MembersInjector.injectPresenter(instance, actionPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AllPostsFragment instance, AllPostsPresenter presenter) {
    // Assigns the package-private field directly, which works only because this class sits in the
    // fragment's package.
    instance.presenter3 = presenter;
  }
}
