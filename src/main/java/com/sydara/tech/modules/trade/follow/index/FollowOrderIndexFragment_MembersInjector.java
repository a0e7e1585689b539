/*
 * Fills a FollowOrderIndexFragment's injected members from two providers. The child fragment
 * injector is passed first, through the base fragment helper, and then the presenter is written
 * straight into the fragment's presenter field. Each injectMembers call asks each provider for a
 * fresh value.
 */
package com.sydara.tech.modules.trade.follow.index;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FollowOrderIndexFragment_MembersInjector implements MembersInjector<FollowOrderIndexFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

  private final Provider<FollowOrderIndexPresenter> presenterProvider;

  public FollowOrderIndexFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<FollowOrderIndexPresenter> presenterProvider) {
    this.childInjectorProvider = childInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowOrderIndexFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<FollowOrderIndexPresenter> presenterProvider) {
    return new FollowOrderIndexFragment_MembersInjector(childInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FollowOrderIndexFragment instance) {
    BaseFragmentInjector.injectAndroidInjector(instance, childInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the presenter field can be set without an injector instance; it assigns the field
   * directly, so that field must be reachable from this package.
   */
  public static void injectPresenter(FollowOrderIndexFragment instance,
      FollowOrderIndexPresenter presenter) {
    instance.presenter = presenter;
  }
}
