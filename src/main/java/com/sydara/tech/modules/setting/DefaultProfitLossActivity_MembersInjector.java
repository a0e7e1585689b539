/*
 * Fills DefaultProfitLossActivity's injected fields: the fragment injector through
 * BaseActivityInjector, then the ProfitLossPresenter. Both are drawn from their providers on every
 * injectMembers call.
 */
package com.sydara.tech.modules.setting;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DefaultProfitLossActivity_MembersInjector implements MembersInjector<DefaultProfitLossActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ProfitLossPresenter> presenterProvider;

  public DefaultProfitLossActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ProfitLossPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DefaultProfitLossActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ProfitLossPresenter> presenterProvider) {
    return new DefaultProfitLossActivity_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DefaultProfitLossActivity instance) {
    // The base class's field is set through BaseActivityInjector; the presenter field is reachable
    // from this package and is assigned directly below.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static, so it can be called without an injector instance; it overwrites any
   * presenter already set.
   */
  public static void injectPresenter(DefaultProfitLossActivity instance, ProfitLossPresenter presenter) {
    instance.presenter = presenter;
  }
}
