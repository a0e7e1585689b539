/*
 * Builds TradeService instances. The instance form holds three providers and reads each on every
 * get. The static forms build a service either from providers or from ready values.
 */
package com.sydara.tech.modules.activites.coupon;

import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.ApiService2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeService_Factory implements Factory<TradeService> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ApiService2> tradeApiProvider;

  private final Provider<TradeCallback.TradeListener> viewProvider;

  public TradeService_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ApiService2> tradeApiProvider, Provider<TradeCallback.TradeListener> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tradeApiProvider = tradeApiProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TradeService get() {
    return provideInstance(apiServiceProvider, tradeApiProvider, viewProvider);
  }

  public static TradeService_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ApiService2> tradeApiProvider, Provider<TradeCallback.TradeListener> viewProvider) {
    return new TradeService_Factory(apiServiceProvider, tradeApiProvider, viewProvider);
  }

  /**
   * For callers that already hold the three values.
   */
  public static TradeService newInstance(ApiService apiService, ApiService2 tradeApi,
      TradeCallback.TradeListener view) {
    return new TradeService(apiService, tradeApi, view);
  }

  /**
   * Reads the providers in constructor order: the API service, then the trade API, then the
   * listener.
   */
  public static TradeService provideInstance(Provider<ApiService> apiServiceProvider,
      Provider<ApiService2> tradeApiProvider, Provider<TradeCallback.TradeListener> viewProvider) {
    return new TradeService(apiServiceProvider.get(), tradeApiProvider.get(), viewProvider.get());
  }
}
