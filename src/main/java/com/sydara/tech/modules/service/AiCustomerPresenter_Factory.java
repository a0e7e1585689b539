/*
 * Builds AiCustomerPresenter for Dagger. get pulls the API service and the fragment from their
 * providers and creates a new presenter on every call, while newInstance builds one from values
 * already in hand.
 */
package com.sydara.tech.modules.service;

import com.sydara.tech.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiCustomerPresenter_Factory implements Factory<AiCustomerPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AiCustomerFragment> viewProvider;

  public AiCustomerPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AiCustomerFragment> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  public static AiCustomerPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<AiCustomerFragment> viewProvider) {
    return new AiCustomerPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static AiCustomerPresenter newInstance(ApiService apiService, AiCustomerFragment view) {
    return new AiCustomerPresenter(apiService, view);
  }

  @Override
  public AiCustomerPresenter get() {
    // Nothing is cached, so two get calls give two separate presenters.
    return provideInstance(apiServiceProvider, viewProvider);
  }

  public static AiCustomerPresenter provideInstance(Provider<ApiService> apiServiceProvider,
      Provider<AiCustomerFragment> viewProvider) {
    return new AiCustomerPresenter(apiServiceProvider.get(), viewProvider.get());
  }
}
