/*
 * Fills a PostListFragment's injected members from two providers: first the child fragment
 * injector, through the base injector helper, then the ActionPresenter field.
 */
package com.landavo.social.modules.post.list.base;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import com.landavo.base.app.BaseFragmentInjector;
import com.landavo.social.posts.action.ActionPresenter;

public final class PostListFragment_MembersInjector implements MembersInjector<PostListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childInjector;

  private final Provider<ActionPresenter> presenter;

  public PostListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childInjector,
      Provider<ActionPresenter> presenter) {
    this.childInjector = childInjector;
    this.presenter = presenter;
  }

  public static MembersInjector<PostListFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childInjector,
      Provider<ActionPresenter> presenter) {
    return new PostListFragment_MembersInjector(childInjector, presenter);
  }

  @Override
  public void injectMembers(PostListFragment instance) {
    // The providers are read on each injectMembers call; whether they return shared instances
    // depends on how their bindings are scoped.
    BaseFragmentInjector.injectAndroidInjector(instance, childInjector.get());
    injectPresenter(instance, presenter.get());
  }

  /**
   * This method is static so subclass injectors can fill the inherited presenter field without an
   * instance of this class.
   */
  public static void injectPresenter(PostListFragment instance, ActionPresenter presenter) {
    instance.presenter = presenter;
  }
}
