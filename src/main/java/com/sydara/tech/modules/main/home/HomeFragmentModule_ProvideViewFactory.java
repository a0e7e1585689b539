/*
 * Dagger factory for HomeFragmentModule.provideView: each get() takes the fragment from its
 * provider and returns it as the coupon listener.
 */
package com.sydara.tech.modules.main.home;

import com.sydara.tech.business.trade.order.CreateOrderListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideViewFactory implements Factory<CreateOrderListener.CouponItemListener> {
  private final Provider<HomeFragment> fragmentProvider;

  public HomeFragmentModule_ProvideViewFactory(Provider<HomeFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CreateOrderListener.CouponItemListener get() {
    // Delegates to the static form, which other code can call without a factory instance.
    return provideView(fragmentProvider);
  }

  public static HomeFragmentModule_ProvideViewFactory create(Provider<HomeFragment> fragmentProvider) {
    return new HomeFragmentModule_ProvideViewFactory(fragmentProvider);
  }

  public static CreateOrderListener.CouponItemListener provideView(Provider<HomeFragment> fragmentProvider) {
    return proxyProvideView(fragmentProvider.get());
  }

  public static CreateOrderListener.CouponItemListener proxyProvideView(HomeFragment fragment) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, since that method is not marked @Nullable.
    return Preconditions.checkNotNull(HomeFragmentModule.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
