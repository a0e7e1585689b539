/*
 * Fills a TradeRecordDialog's injected members from two providers. injectMembers first gives the
 * base activity its fragment injector, then sets the presenter field through injectPresenter.
 */
package com.sydara.tech.modules.trade.order.record;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TradeRecordDialog_MembersInjector implements MembersInjector<TradeRecordDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<TradeRecordDialogPresenter> presenterProvider;

  public TradeRecordDialog_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<TradeRecordDialogPresenter> presenterProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TradeRecordDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<TradeRecordDialogPresenter> presenterProvider) {
    return new TradeRecordDialog_MembersInjector(fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(TradeRecordDialog instance) {
    // Both providers are asked on each call, so whether instances are shared depends on how those
    // providers are scoped.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the presenter field can be set directly without going through the providers.
   */
  public static void injectPresenter(TradeRecordDialog instance, TradeRecordDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
