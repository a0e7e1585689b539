/*
 * Supplies CreateOrderListener.CouponItemListener by taking a dialog from its provider and passing
 * it through OrderQuotationModule.provideView. get() calls provideViewFromProvider, which resolves
 * the dialog and calls proxyProvideView. proxyProvideView throws if the module returns null, using
 * the message shown.
 */
package com.sydara.tech.modules.trade.dialog;

import com.sydara.tech.business.trade.order.CreateOrderListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderQuotationModule_ProvideViewFactory implements Factory<CreateOrderListener.CouponItemListener> {
  private final Provider<OrderQuotationDialog> dialogProvider;

  public OrderQuotationModule_ProvideViewFactory(Provider<OrderQuotationDialog> dialogProvider) {
    this.dialogProvider = dialogProvider;
  }

  @Override
  public CreateOrderListener.CouponItemListener get() {
    return provideViewFromProvider(dialogProvider);
  }

  public static OrderQuotationModule_ProvideViewFactory create(
      Provider<OrderQuotationDialog> dialogProvider) {
    return new OrderQuotationModule_ProvideViewFactory(dialogProvider);
  }

  public static CreateOrderListener.CouponItemListener provideViewFromProvider(
      Provider<OrderQuotationDialog> dialogProvider) {
    return proxyProvideView(dialogProvider.get());
  }

  /**
   * provideView returns its argument unchanged, so a null here can only come from the dialog
   * passed in.
   */
  public static CreateOrderListener.CouponItemListener proxyProvideView(OrderQuotationDialog dialog) {
    return Preconditions.checkNotNull(OrderQuotationModule.provideView(dialog), "Cannot return null from a non-@Nullable @Provides method");
  }
}
