/*
 * Builds OrderPresenter instances for Dagger. Each get call takes a view from the provider and
 * constructs a new presenter, so this factory caches no instance.
 */
package com.sydara.tech.business.trade.order;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final Provider<CreateOrderListener.CouponItemListener> viewProvider;

  public OrderPresenter_Factory(Provider<CreateOrderListener.CouponItemListener> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderPresenter get() {
    return new OrderPresenter(viewProvider.get());
  }

  public static OrderPresenter_Factory create(Provider<CreateOrderListener.CouponItemListener> viewProvider) {
    return new OrderPresenter_Factory(viewProvider);
  }
}
