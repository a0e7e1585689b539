/*
 * Builds a coupon list presenter from an ApiService2 and the list view, each pulled from its
 * provider.
 */
package com.sydara.tech.modules.trade.coupon.list;

import com.sydara.tech.api.ApiService2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponListPresenter_Factory implements Factory<CouponListPresenter> {
  private final Provider<ApiService2> apiProvider;

  private final Provider<CouponListContract.View> viewProvider;

  public CouponListPresenter_Factory(Provider<ApiService2> apiProvider,
      Provider<CouponListContract.View> viewProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
  }

  public static CouponListPresenter_Factory create(Provider<ApiService2> apiProvider,
      Provider<CouponListContract.View> viewProvider) {
    return new CouponListPresenter_Factory(apiProvider, viewProvider);
  }

  /**
   * Static so a presenter can be built from values already in hand, without providers.
   */
  public static CouponListPresenter newInstance(ApiService2 api, CouponListContract.View view) {
    return new CouponListPresenter(api, view);
  }

  /**
   * Nothing is cached here: every get() makes a new presenter from whatever the two providers
   * return at that moment.
   */
  @Override
  public CouponListPresenter get() {
    return newInstance(apiProvider.get(), viewProvider.get());
  }
}
