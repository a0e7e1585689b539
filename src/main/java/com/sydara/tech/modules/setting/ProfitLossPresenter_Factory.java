/*
 * Builds ProfitLossPresenter for Dagger from an ApiService2 provider and an activity provider,
 * constructing a new presenter on every get().
 */
package com.sydara.tech.modules.setting;

import com.sydara.tech.api.ApiService2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfitLossPresenter_Factory implements Factory<ProfitLossPresenter> {
  private final Provider<ApiService2> apiServiceProvider;

  private final Provider<DefaultProfitLossActivity> viewProvider;

  public ProfitLossPresenter_Factory(Provider<ApiService2> apiServiceProvider,
      Provider<DefaultProfitLossActivity> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ProfitLossPresenter get() {
    // Both providers are read again on each call.
    return provideInstance(apiServiceProvider, viewProvider);
  }

  public static ProfitLossPresenter_Factory create(Provider<ApiService2> apiServiceProvider,
      Provider<DefaultProfitLossActivity> viewProvider) {
    return new ProfitLossPresenter_Factory(apiServiceProvider, viewProvider);
  }

  /**
   * For callers that already hold the service and the activity.
   */
  public static ProfitLossPresenter newInstance(ApiService2 apiService, DefaultProfitLossActivity view) {
    return new ProfitLossPresenter(apiService, view);
  }

  public static ProfitLossPresenter provideInstance(Provider<ApiService2> apiServiceProvider,
      Provider<DefaultProfitLossActivity> viewProvider) {
    return new ProfitLossPresenter(apiServiceProvider.get(), viewProvider.get());
  }
}
