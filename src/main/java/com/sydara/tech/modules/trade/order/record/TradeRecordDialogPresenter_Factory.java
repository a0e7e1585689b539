/*
 * Creates TradeRecordDialogPresenter for Dagger. get and provideInstance both read the two
 * providers and build a new presenter. newInstance does the same from values the caller already
 * holds.
 */
package com.sydara.tech.modules.trade.order.record;

import com.sydara.tech.api.ApiService2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeRecordDialogPresenter_Factory implements Factory<TradeRecordDialogPresenter> {
  private final Provider<ApiService2> apiServiceProvider;

  private final Provider<TradeRecordDialog> viewProvider;

  public TradeRecordDialogPresenter_Factory(Provider<ApiService2> apiServiceProvider,
      Provider<TradeRecordDialog> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TradeRecordDialogPresenter get() {
    // Goes through provideInstance, so both paths build the presenter the same way.
    return provideInstance(apiServiceProvider, viewProvider);
  }

  public static TradeRecordDialogPresenter_Factory create(Provider<ApiService2> apiServiceProvider,
      Provider<TradeRecordDialog> viewProvider) {
    return new TradeRecordDialogPresenter_Factory(apiServiceProvider, viewProvider);
  }

  /**
   * Takes ready values instead of providers, for callers that already have the service and the
   * dialog.
   */
  public static TradeRecordDialogPresenter newInstance(ApiService2 apiService, TradeRecordDialog view) {
    return new TradeRecordDialogPresenter(apiService, view);
  }

  public static TradeRecordDialogPresenter provideInstance(Provider<ApiService2> apiServiceProvider,
      Provider<TradeRecordDialog> viewProvider) {
    // Both providers are read on every call, so each call returns a new presenter.
    return new TradeRecordDialogPresenter(apiServiceProvider.get(), viewProvider.get());
  }
}
