/*
 * Builds OrderFormPresenter instances from providers of the API service and the order form dialog.
 * get() pulls a value from each provider on every call and constructs a new presenter, so nothing
 * is cached here. The static helpers offer the same construction, either from plain values or
 * directly from providers.
 */
package com.sydara.tech.modules.quotation.detail;

import com.sydara.tech.api.ApiService2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderFormPresenter_Factory implements Factory<OrderFormPresenter> {
  private final Provider<ApiService2> apiProvider;

  private final Provider<QuotationOrderFormDialog> viewProvider;

  public OrderFormPresenter_Factory(
      Provider<ApiService2> apiProvider, Provider<QuotationOrderFormDialog> viewProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
  }

  public static OrderFormPresenter_Factory create(Provider<ApiService2> apiProvider,
      Provider<QuotationOrderFormDialog> viewProvider) {
    return new OrderFormPresenter_Factory(apiProvider, viewProvider);
  }

  public static OrderFormPresenter newInstance(ApiService2 api, QuotationOrderFormDialog view) {
    return new OrderFormPresenter(api, view);
  }

  public static OrderFormPresenter provideInstance(Provider<ApiService2> apiProvider,
      Provider<QuotationOrderFormDialog> viewProvider) {
    return new OrderFormPresenter(apiProvider.get(), viewProvider.get());
  }

  @Override
  public OrderFormPresenter get() {
    return newInstance(apiProvider.get(), viewProvider.get());
  }
}
