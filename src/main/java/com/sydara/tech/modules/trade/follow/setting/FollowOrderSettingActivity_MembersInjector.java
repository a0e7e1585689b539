package com.sydara.tech.modules.trade.follow.setting;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.android.j_2;

import g.g_2;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields. Base activity members go in before the presenter.
 */
public final class FollowOrderSettingActivity_MembersInjector implements g_2<FollowOrderSettingActivity> {
  private final Provider<j_2<Fragment>> fragmentInjectorProvider;

  private final Provider<FollowOrderSettingPresenter> presenterProvider;

  public FollowOrderSettingActivity_MembersInjector(
      Provider<j_2<Fragment>> fragmentInjectorProvider,
      Provider<FollowOrderSettingPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static g_2<FollowOrderSettingActivity> create(
      Provider<j_2<Fragment>> fragmentInjectorProvider,
      Provider<FollowOrderSettingPresenter> presenterProvider) {
    return new FollowOrderSettingActivity_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FollowOrderSettingActivity instance) {
    // Each injection calls get() on the providers, so the instances handed over depend on how
    // those providers are scoped.
    BaseActivityInjector.inject(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FollowOrderSettingActivity instance,
      FollowOrderSettingPresenter presenter) {
    // This is a direct field write, so the presenter field must stay non-private.
    instance.presenter = presenter;
  }
}
