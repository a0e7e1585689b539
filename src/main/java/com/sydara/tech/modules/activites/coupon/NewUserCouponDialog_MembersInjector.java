/*
 * Fills a NewUserCouponDialog's injected members. injectMembers reads the three providers and
 * hands the fragment injector to BaseActivityInjector, then writes the trade service and the order
 * presenter into the dialog's fields.
 */
package com.sydara.tech.modules.activites.coupon;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;
import com.sydara.tech.business.trade.order.OrderPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewUserCouponDialog_MembersInjector implements MembersInjector<NewUserCouponDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<TradeService> tradeServiceProvider;

  private final Provider<OrderPresenter> presenterProvider;

  public NewUserCouponDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<TradeService> tradeServiceProvider, Provider<OrderPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.tradeServiceProvider = tradeServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewUserCouponDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<TradeService> tradeServiceProvider, Provider<OrderPresenter> presenterProvider) {
    return new NewUserCouponDialog_MembersInjector(fragmentInjectorProvider, tradeServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NewUserCouponDialog instance) {
    // The order is fixed: the base injector first, then tradeService, then presenter. Each call
    // reads every provider again.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectTradeService(instance, tradeServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Sets the field directly, so the field must stay visible to this package. It is static so it
   * can run without an injector instance.
   */
  public static void injectTradeService(NewUserCouponDialog instance, TradeService tradeService) {
    instance.tradeService = tradeService;
  }

  /**
   * Takes an OrderPresenter from the trade order package and writes it as is.
   */
  public static void injectPresenter(NewUserCouponDialog instance, OrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
