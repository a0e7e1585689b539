/*
 * Builds NewCouponLossPresenter instances. The instance form holds three providers and pulls a
 * value from each on every get. The static forms build one presenter either from providers or from
 * plain values.
 */
package com.sydara.tech.modules.activites.coupon;

import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.ApiService2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCouponLossPresenter_Factory implements Factory<NewCouponLossPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ApiService2> tradeApiProvider;

  private final Provider<NewCouponLossDialog> viewProvider;

  public NewCouponLossPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ApiService2> tradeApiProvider, Provider<NewCouponLossDialog> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tradeApiProvider = tradeApiProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewCouponLossPresenter get() {
    return provideInstance(apiServiceProvider, tradeApiProvider, viewProvider);
  }

  public static NewCouponLossPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ApiService2> tradeApiProvider, Provider<NewCouponLossDialog> viewProvider) {
    return new NewCouponLossPresenter_Factory(apiServiceProvider, tradeApiProvider, viewProvider);
  }

  /**
   * Skips the providers when the caller already has the three values.
   */
  public static NewCouponLossPresenter newInstance(ApiService apiService, ApiService2 tradeApi,
      NewCouponLossDialog view) {
    return new NewCouponLossPresenter(apiService, tradeApi, view);
  }

  /**
   * Reads the providers in constructor order: the API service, then the trade API, then the
   * dialog.
   */
  public static NewCouponLossPresenter provideInstance(Provider<ApiService> apiServiceProvider,
      Provider<ApiService2> tradeApiProvider, Provider<NewCouponLossDialog> viewProvider) {
    return new NewCouponLossPresenter(apiServiceProvider.get(), tradeApiProvider.get(), viewProvider.get());
  }
}
