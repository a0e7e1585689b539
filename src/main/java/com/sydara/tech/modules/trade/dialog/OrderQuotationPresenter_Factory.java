/*
 * Builds OrderQuotationPresenter instances from four providers: two API services, the market API,
 * and the dialog that serves as view. get() defers to provideInstance, which asks each provider
 * once and passes the results to the presenter's constructor, so each get() yields a new
 * presenter. newInstance builds one from values already in hand, and create is the static way to
 * construct the factory.
 */
package com.sydara.tech.modules.trade.dialog;

import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.api.MarketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderQuotationPresenter_Factory implements Factory<OrderQuotationPresenter> {
  private final Provider<ApiService> dataManagerProvider;

  private final Provider<MarketApi> quotationRepositoryProvider;

  private final Provider<ApiService2> priceStoreProvider;

  private final Provider<OrderQuotationDialog> viewProvider;

  public OrderQuotationPresenter_Factory(
      Provider<ApiService> dataManagerProvider,
      Provider<MarketApi> quotationRepositoryProvider,
      Provider<ApiService2> priceStoreProvider,
      Provider<OrderQuotationDialog> viewProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.quotationRepositoryProvider = quotationRepositoryProvider;
    this.priceStoreProvider = priceStoreProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderQuotationPresenter get() {
    return provideInstance(
        dataManagerProvider, quotationRepositoryProvider, priceStoreProvider, viewProvider);
  }

  public static OrderQuotationPresenter_Factory create(
      Provider<ApiService> dataManagerProvider,
      Provider<MarketApi> quotationRepositoryProvider,
      Provider<ApiService2> priceStoreProvider,
      Provider<OrderQuotationDialog> viewProvider) {
    return new OrderQuotationPresenter_Factory(
        dataManagerProvider, quotationRepositoryProvider, priceStoreProvider, viewProvider);
  }

  public static OrderQuotationPresenter provideInstance(
      Provider<ApiService> dataManagerProvider,
      Provider<MarketApi> quotationRepositoryProvider,
      Provider<ApiService2> priceStoreProvider,
      Provider<OrderQuotationDialog> viewProvider) {
    // Java evaluates arguments left to right, so the providers are asked in constructor order and
    // the view provider is asked last.
    return new OrderQuotationPresenter(
        dataManagerProvider.get(),
        quotationRepositoryProvider.get(),
        priceStoreProvider.get(),
        viewProvider.get());
  }

  /**
   * Used where the dependencies are already resolved; no provider is touched.
   */
  public static OrderQuotationPresenter newInstance(
      ApiService dataManager,
      MarketApi quotationRepository,
      ApiService2 priceStore,
      OrderQuotationDialog view) {
    return new OrderQuotationPresenter(dataManager, quotationRepository, priceStore, view);
  }
}
