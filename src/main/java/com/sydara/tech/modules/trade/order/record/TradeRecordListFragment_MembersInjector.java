/*
 * Fills TradeRecordListFragment's injected members for Dagger: the Android fragment injector goes
 * in through BaseFragmentInjector, and the presenter by direct field assignment. injectMembers
 * does both, in that order. injectPresenter is static and public, so the presenter can also be set
 * on its own.
 */
package com.sydara.tech.modules.trade.order.record;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TradeRecordListFragment_MembersInjector implements MembersInjector<TradeRecordListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<TradeRecordListPresenter> presenterProvider;

  public TradeRecordListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<TradeRecordListPresenter> presenterProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TradeRecordListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<TradeRecordListPresenter> presenterProvider) {
    return new TradeRecordListFragment_MembersInjector(fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(TradeRecordListFragment instance) {
    // The base injector is set first, then the presenter; each provider is read once per
    // injectMembers call.
    BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TradeRecordListFragment instance, TradeRecordListPresenter presenter) {
    // A direct field write, which only works because presenter is not private in the fragment.
    instance.presenter = presenter;
  }
}
