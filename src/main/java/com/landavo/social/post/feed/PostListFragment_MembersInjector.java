/*
 * Fills the injected fields of PostListFragment in order: the Android injector and the
 * ActionPresenter through helpers of the base class, then presenter2 declared here. Each of the
 * three providers is asked for a value on every injectMembers call, so whether instances are
 * shared depends on the providers given to create.
 */
package com.landavo.social.post.feed;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;
import com.landavo.social.posts.action.ActionPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PostListFragment_MembersInjector implements MembersInjector<PostListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<ActionPresenter> feedPresenterProvider;

  private final Provider<PostListPresenterImpl> listPresenterProvider;

  public PostListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<ActionPresenter> feedPresenterProvider,
      Provider<PostListPresenterImpl> listPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.feedPresenterProvider = feedPresenterProvider;
    this.listPresenterProvider = listPresenterProvider;
  }

  public static MembersInjector<PostListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<ActionPresenter> feedPresenterProvider,
      Provider<PostListPresenterImpl> listPresenterProvider) {
    return new PostListFragment_MembersInjector(androidInjectorProvider, feedPresenterProvider, listPresenterProvider);
  }

  @Override
  public void injectMembers(PostListFragment instance) {
    // The base class's members are set before this class's own presenter2.
    BaseFragmentInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The ActionPresenter goes through the base fragment's injectPresenter, and presenter2 is a
    // separate field from whatever that call sets.
    com.landavo.social.modules.post.list.base.PostListFragment_MembersInjector.injectPresenter(instance, feedPresenterProvider.get());
    injectPresenter(instance, listPresenterProvider.get());
  }

  public static void injectPresenter(PostListFragment instance, PostListPresenterImpl presenter) {
    // presenter2 has package access and no modifier, which lets this injector in the same package
    // assign it directly.
    instance.presenter2 = presenter;
  }
}
