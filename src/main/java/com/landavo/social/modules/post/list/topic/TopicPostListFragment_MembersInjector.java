/*
 * Fills a TopicPostListFragment's injected fields from three providers. The inherited fields are
 * filled first, with PostListFragment_MembersInjector's static setter used for the
 * ActionPresenter, and the topic presenter is filled last. Both presenter fields exist side by
 * side: presenter holds the ActionPresenter for reports, and presenter5 holds the
 * TopicPostListPresenter for paging.
 */
package com.landavo.social.modules.post.list.topic;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import com.landavo.base.app.BaseFragmentInjector;
import com.landavo.social.modules.post.list.base.PostListFragment_MembersInjector;

public final class TopicPostListFragment_MembersInjector implements MembersInjector<TopicPostListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childInjector;

  private final Provider<com.landavo.social.posts.action.ActionPresenter> reportPresenterProvider;

  private final Provider<TopicPostListPresenter> presenter5Provider;

  public TopicPostListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childInjector,
      Provider<com.landavo.social.posts.action.ActionPresenter> reportPresenterProvider,
      Provider<TopicPostListPresenter> presenter5Provider) {
    this.childInjector = childInjector;
    this.reportPresenterProvider = reportPresenterProvider;
    this.presenter5Provider = presenter5Provider;
  }

  public static MembersInjector<TopicPostListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childInjector,
      Provider<com.landavo.social.posts.action.ActionPresenter> reportPresenterProvider,
      Provider<TopicPostListPresenter> presenter5Provider) {
    return new TopicPostListFragment_MembersInjector(childInjector, reportPresenterProvider, presenter5Provider);
  }

  @Override
  public void injectMembers(TopicPostListFragment instance) {
    BaseFragmentInjector.injectAndroidInjector(instance, childInjector.get());
    // The static setter writes the superclass field, so no PostListFragment_MembersInjector
    // instance is needed.
    PostListFragment_MembersInjector.injectPresenter(instance, reportPresenterProvider.get());
    injectPresenter(instance, presenter5Provider.get());
  }

  /**
   * Shares its name with the superclass injector's method but belongs to a different class; it
   * sets only presenter5.
   */
  public static void injectPresenter(TopicPostListFragment instance,
      TopicPostListPresenter presenter) {
    instance.presenter5 = presenter;
  }
}
