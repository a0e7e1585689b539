/*
 * Creates CreateOrderPresenter for Dagger. The three providers are stored as they are and asked
 * for values only inside get, so each get builds a fresh presenter from whatever the providers
 * return at that moment.
 */
package com.sydara.tech.modules.trade.order.create;

import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.ApiService2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOrderPresenter_Factory implements Factory<CreateOrderPresenter> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<ApiService2> apiService2Provider;
  private final Provider<CreateOrderContract.CreateOrderView> viewProvider;

  public CreateOrderPresenter_Factory(Provider<ApiService> apiServiceProvider, Provider<ApiService2> apiService2Provider,
      Provider<CreateOrderContract.CreateOrderView> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiService2Provider = apiService2Provider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CreateOrderPresenter get() {
    // The factory holds no instance: every call reads all three providers again and creates a new
    // presenter.
    return new CreateOrderPresenter(apiServiceProvider.get(), apiService2Provider.get(), viewProvider.get());
  }

  /**
   * Static entry point that produces the same factory as the constructor, taking the same three
   * providers.
   */
  public static CreateOrderPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ApiService2> apiService2Provider, Provider<CreateOrderContract.CreateOrderView> viewProvider) {
    return new CreateOrderPresenter_Factory(apiServiceProvider, apiService2Provider, viewProvider);
  }
}
