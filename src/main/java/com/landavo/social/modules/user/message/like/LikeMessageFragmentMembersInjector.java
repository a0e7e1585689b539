/*
 * Injects a likes list fragment: first the fragment-dispatching injector goes through
 * BaseFragmentInjector, then a presenter from presenterProvider goes into the presenter field.
 * Both providers are read on every injectMembers call, and the static injectPresenter can set that
 * field alone.
 */
package com.landavo.social.modules.user.message.like;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LikeMessageFragmentMembersInjector implements MembersInjector<LikeMessageFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  private final Provider<LikeMessagePresenterImpl> presenterProvider;

  public LikeMessageFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
      Provider<LikeMessagePresenterImpl> presenterProvider) {
    this.androidInjector = androidInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LikeMessageFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
      Provider<LikeMessagePresenterImpl> presenterProvider) {
    return new LikeMessageFragmentMembersInjector(androidInjector, presenterProvider);
  }

  @Override
  public void injectMembers(LikeMessageFragment instance) {
    BaseFragmentInjector.injectAndroidInjector(instance, androidInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LikeMessageFragment instance,
      LikeMessagePresenterImpl presenter) {
    // This write relies on the field being package-private in the same package.
    instance.presenter = presenter;
  }
}
