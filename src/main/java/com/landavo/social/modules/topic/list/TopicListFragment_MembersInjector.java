/*
 * Fills a topic list fragment's injected members: first the child fragment injector through the
 * shared base helper, then the presenter field directly. Each injectMembers call asks both
 * providers for a value.
 */
package com.landavo.social.modules.topic.list;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TopicListFragment_MembersInjector implements MembersInjector<TopicListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

  private final Provider<TopicListPresenterImpl> presenterProvider;

  public TopicListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<TopicListPresenterImpl> presenterProvider) {
    this.childFragmentInjector = childFragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopicListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<TopicListPresenterImpl> presenterProvider) {
    return new TopicListFragment_MembersInjector(childFragmentInjector, presenterProvider);
  }

  public static void injectPresenter(TopicListFragment instance,
      TopicListPresenterImpl presenter) {
    // Writes the package-private field directly, which only works from within the fragment's own
    // package.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(TopicListFragment instance) {
    // The child fragment injector is set before the presenter.
    BaseFragmentInjector.injectAndroidInjector(instance, childFragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
