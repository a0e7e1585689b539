/*
 * Supplies the coupon list view by asking its provider for the fragment and passing it through the
 * module's binding method.
 */
package com.sydara.tech.modules.trade.coupon.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponListModule_ProvideViewFactory implements Factory<CouponListContract.View> {
  private final Provider<CouponListFragment> fragmentProvider;

  public CouponListModule_ProvideViewFactory(Provider<CouponListFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static CouponListModule_ProvideViewFactory create(Provider<CouponListFragment> fragmentProvider) {
    return new CouponListModule_ProvideViewFactory(fragmentProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with this message when the binding returns null.
   * Here that happens only if the fragment provided is null.
   */
  public static CouponListContract.View provideView(CouponListFragment fragment) {
    return Preconditions.checkNotNull(CouponListModule.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CouponListContract.View get() {
    return provideView(fragmentProvider.get());
  }
}
