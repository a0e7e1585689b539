/*
 * Supplies the CouponItemListener that ProductModule.provideView builds from a ProductFragment.
 * Each get() takes the fragment from its provider, passes it to provideView, and throws through
 * Preconditions.checkNotNull if the result is null.
 */
package com.sydara.tech.modules.trade.product;

import com.sydara.tech.business.trade.order.CreateOrderListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductModule_ProvideViewFactory implements Factory<CreateOrderListener.CouponItemListener> {
  private final Provider<ProductFragment> fragmentProvider;

  public ProductModule_ProvideViewFactory(Provider<ProductFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CreateOrderListener.CouponItemListener get() {
    // Nothing is cached here, so each call asks the provider for the fragment and calls
    // provideView again.
    return Preconditions.checkNotNull(ProductModule.provideView(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProductModule_ProvideViewFactory create(Provider<ProductFragment> fragmentProvider) {
    return new ProductModule_ProvideViewFactory(fragmentProvider);
  }
}
