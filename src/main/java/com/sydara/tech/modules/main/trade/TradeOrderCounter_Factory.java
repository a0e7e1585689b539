/*
 * Builds TradeOrderCounter instances for injection, taking an ApiService and a TradeFragment from
 * its providers on every get. Neither static helper caches anything: one builds a counter from
 * ready values, the other from the providers.
 */
package com.sydara.tech.modules.main.trade;

import com.sydara.tech.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeOrderCounter_Factory implements Factory<TradeOrderCounter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TradeFragment> fragmentProvider;

  public TradeOrderCounter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TradeFragment> fragmentProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TradeOrderCounter get() {
    // No instance is cached, so each get returns a separate counter.
    return provideNewInstance(apiServiceProvider, fragmentProvider);
  }

  public static TradeOrderCounter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TradeFragment> fragmentProvider) {
    return new TradeOrderCounter_Factory(apiServiceProvider, fragmentProvider);
  }

  public static TradeOrderCounter newInstance(ApiService apiService, TradeFragment fragment) {
    return new TradeOrderCounter(apiService, fragment);
  }

  public static TradeOrderCounter provideNewInstance(Provider<ApiService> apiServiceProvider,
      Provider<TradeFragment> fragmentProvider) {
    // The providers are read in constructor argument order: service first, then fragment.
    return new TradeOrderCounter(apiServiceProvider.get(), fragmentProvider.get());
  }
}
