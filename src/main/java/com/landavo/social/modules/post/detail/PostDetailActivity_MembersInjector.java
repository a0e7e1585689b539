/*
 * Dagger members injector for PostDetailActivity. injectMembers takes a fragment injector and a
 * presenter from its two providers and writes them into the activity: the fragment injector
 * through BaseActivityInjector, the presenter straight into its package-visible field.
 */
package com.landavo.social.modules.post.detail;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PostDetailActivity_MembersInjector implements MembersInjector<PostDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<PostDetailPresenterImpl> presenterProvider;

  public PostDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<PostDetailPresenterImpl> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PostDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<PostDetailPresenterImpl> presenterProvider) {
    return new PostDetailActivity_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PostDetailActivity instance) {
    // Each injection asks both providers again, so whether instances are shared depends on how
    // those providers are scoped.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static, so a caller can set the presenter field without building this injector.
   */
  public static void injectPresenter(
      PostDetailActivity instance, PostDetailPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
