/*
 * Injects a RecommendedPostListFragment's fields from four providers. injectMembers first gives
 * the base fragment its child-fragment injector, then the inherited report presenter through
 * PostListFragment's injector, then the posts and banner presenters into this class's fields. Each
 * provider's get() is called once per injectMembers call. The static inject methods write one
 * field each and can be used on their own.
 */
package com.landavo.social.feed.list.posts.recommended;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;
import com.landavo.social.modules.post.list.base.PostListFragment_MembersInjector;
import com.landavo.social.modules.post.list.topic.TopicPostListPresenter;
import com.landavo.social.moments.banner.BannerPresenterImpl;
import com.landavo.social.posts.action.ActionPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills RecommendedPostListFragment's injected members, in the shape Dagger gives it (no
 * annotation processor runs): the base class's members first, then the two presenters.
 */
public final class RecommendedPostListFragment_MembersInjector implements MembersInjector<RecommendedPostListFragment> {
  /**
   * Supplies the dispatching injector that BaseFragmentInjector stores on the fragment for its
   * child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

  /**
   * Feeds the inherited presenter field that PostListFragment_MembersInjector.injectPresenter
   * sets, not a field declared in this class.
   */
  private final Provider<ActionPresenter> reportPresenterProvider;

  private final Provider<TopicPostListPresenter> postsPresenterProvider;

  private final Provider<BannerPresenterImpl> bannerPresenterProvider;

  public RecommendedPostListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<ActionPresenter> reportPresenterProvider,
      Provider<TopicPostListPresenter> postsPresenterProvider,
      Provider<BannerPresenterImpl> bannerPresenterProvider) {
    this.childInjectorProvider = childInjectorProvider;
    this.reportPresenterProvider = reportPresenterProvider;
    this.postsPresenterProvider = postsPresenterProvider;
    this.bannerPresenterProvider = bannerPresenterProvider;
  }

  /**
   * Same as the constructor; ForumInjectors calls it afresh on every injection of the recommended
   * fragment.
   */
  public static MembersInjector<RecommendedPostListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<ActionPresenter> reportPresenterProvider,
      Provider<TopicPostListPresenter> postsPresenterProvider,
      Provider<BannerPresenterImpl> bannerPresenterProvider) {
    return new RecommendedPostListFragment_MembersInjector(childInjectorProvider, reportPresenterProvider,
        postsPresenterProvider, bannerPresenterProvider);
  }

  @Override
  public void injectMembers(RecommendedPostListFragment instance) {
    // Superclass members are set before this class's own fields, so the base fragment's state is
    // complete before the subclass presenters arrive.
    BaseFragmentInjector.injectAndroidInjector(instance, childInjectorProvider.get());
    PostListFragment_MembersInjector.injectPresenter(instance, reportPresenterProvider.get());
    injectPostsPresenter(instance, postsPresenterProvider.get());
    injectBannerPresenter(instance, bannerPresenterProvider.get());
  }

  public static void injectPostsPresenter(RecommendedPostListFragment instance,
      TopicPostListPresenter postsPresenter) {
    // A direct field write, possible because the field is package-private and this class sits in
    // the fragment's package.
    instance.postsPresenter = postsPresenter;
  }

  public static void injectBannerPresenter(RecommendedPostListFragment instance,
      BannerPresenterImpl bannerPresenter) {
    instance.bannerPresenter = bannerPresenter;
  }
}
