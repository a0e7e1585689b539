/*
 * Supplies WeekProfitPresenter instances for injection. get() goes through provideInstance, which
 * pulls a value from both the API provider and the view provider on every call. newInstance serves
 * callers that already hold both objects.
 */
package com.sydara.tech.modules.main.chance;

import com.sydara.tech.api.ApiService2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekProfitPresenter_Factory implements Factory<WeekProfitPresenter> {
  private final Provider<ApiService2> apiProvider;

  private final Provider<WeekProfitFragment> viewProvider;

  public WeekProfitPresenter_Factory(Provider<ApiService2> apiProvider,
      Provider<WeekProfitFragment> viewProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WeekProfitPresenter get() {
    return provideInstance(apiProvider, viewProvider);
  }

  public static WeekProfitPresenter_Factory create(Provider<ApiService2> apiProvider,
      Provider<WeekProfitFragment> viewProvider) {
    return new WeekProfitPresenter_Factory(apiProvider, viewProvider);
  }

  public static WeekProfitPresenter newInstance(ApiService2 api, WeekProfitFragment view) {
    return new WeekProfitPresenter(api, view);
  }

  public static WeekProfitPresenter provideInstance(Provider<ApiService2> apiProvider,
      Provider<WeekProfitFragment> viewProvider) {
    // Both providers are queried on every call, so each get() builds a new presenter.
    return new WeekProfitPresenter(apiProvider.get(), viewProvider.get());
  }
}
