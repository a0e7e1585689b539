/*
 * Fills the activity's injected members: first the base activity's fragment injector, then the
 * presenter, each taken from its provider at injection time.
 */
package com.sydara.tech.modules.trade.follow.setting;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FollowOrderSettingActivity_MembersInjector implements MembersInjector<FollowOrderSettingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<FollowOrderSettingPresenter> presenterProvider;

  public FollowOrderSettingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<FollowOrderSettingPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowOrderSettingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<FollowOrderSettingPresenter> presenterProvider) {
    return new FollowOrderSettingActivity_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FollowOrderSettingActivity instance) {
    // The base activity's member is injected before the subclass's presenter field.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible presenter field directly, which is why that field in the activity
   * cannot be private.
   */
  public static void injectPresenter(FollowOrderSettingActivity instance,
      FollowOrderSettingPresenter presenter) {
    instance.presenter = presenter;
  }
}
