/*
 * Fills a WeekProfitFragment's injected members in a fixed order. The Android fragment injector
 * goes in first through BaseFragmentInjector, and the presenter goes in after it. Each
 * injectMembers call asks both providers again, so whether instances are shared is decided by the
 * providers.
 */
package com.sydara.tech.modules.main.chance;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WeekProfitFragment_MembersInjector implements MembersInjector<WeekProfitFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<WeekProfitPresenter> presenterProvider;

  public WeekProfitFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<WeekProfitPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeekProfitFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<WeekProfitPresenter> presenterProvider) {
    return new WeekProfitFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WeekProfitFragment instance) {
    // The injector is set before the presenter field, in that order on every call.
    BaseFragmentInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WeekProfitFragment instance, WeekProfitPresenter presenter) {
    // Writes the field directly, so WeekProfitFragment.presenter must stay visible to this package
    // and must not be private.
    instance.presenter = presenter;
  }
}
