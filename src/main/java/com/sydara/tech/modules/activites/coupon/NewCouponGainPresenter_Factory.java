/*
 * Builds NewCouponGainPresenter for Dagger from one ApiService provider: get() goes through
 * provideInstance, which reads the provider and calls the constructor, and newInstance does the
 * same from an ApiService the caller already has.
 */
package com.sydara.tech.modules.activites.coupon;

import com.sydara.tech.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCouponGainPresenter_Factory implements Factory<NewCouponGainPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public NewCouponGainPresenter_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NewCouponGainPresenter get() {
    // Each call reads the provider and builds a new presenter; nothing is cached.
    return provideInstance(apiServiceProvider);
  }

  public static NewCouponGainPresenter_Factory create(Provider<ApiService> apiServiceProvider) {
    return new NewCouponGainPresenter_Factory(apiServiceProvider);
  }

  /**
   * No provider involved: for callers that already hold an ApiService.
   */
  public static NewCouponGainPresenter newInstance(ApiService apiService) {
    return new NewCouponGainPresenter(apiService);
  }

  public static NewCouponGainPresenter provideInstance(Provider<ApiService> apiServiceProvider) {
    return new NewCouponGainPresenter(apiServiceProvider.get());
  }
}
