/*
 * Creates TradeRecordListPresenter for Dagger: each get reads both providers and builds a new
 * presenter.
 */
package com.sydara.tech.modules.trade.order.record;

import com.sydara.tech.api.ApiService2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeRecordListPresenter_Factory implements Factory<TradeRecordListPresenter> {
  private final Provider<ApiService2> apiServiceProvider;

  private final Provider<TradeRecordListFragment> viewProvider;

  public TradeRecordListPresenter_Factory(Provider<ApiService2> apiServiceProvider,
      Provider<TradeRecordListFragment> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TradeRecordListPresenter get() {
    // No instance is kept; each call yields a fresh presenter.
    return new TradeRecordListPresenter(apiServiceProvider.get(), viewProvider.get());
  }

  public static TradeRecordListPresenter_Factory create(Provider<ApiService2> apiServiceProvider,
      Provider<TradeRecordListFragment> viewProvider) {
    return new TradeRecordListPresenter_Factory(apiServiceProvider, viewProvider);
  }
}
