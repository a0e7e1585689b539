/*
 * Dagger factory that creates a new DayProfitPresenter on every get from an ApiService2 provider
 * and a DayProfitFragment provider.
 */
package com.sydara.tech.modules.main.chance;

import com.sydara.tech.api.ApiService2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DayProfitPresenter_Factory implements Factory<DayProfitPresenter> {
  private final Provider<ApiService2> apiProvider;

  private final Provider<DayProfitFragment> fragmentProvider;

  public DayProfitPresenter_Factory(Provider<ApiService2> apiProvider,
      Provider<DayProfitFragment> fragmentProvider) {
    this.apiProvider = apiProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static DayProfitPresenter_Factory create(Provider<ApiService2> apiProvider,
      Provider<DayProfitFragment> fragmentProvider) {
    return new DayProfitPresenter_Factory(apiProvider, fragmentProvider);
  }

  /**
   * Builds from instances the caller already holds, without touching any provider.
   */
  public static DayProfitPresenter newInstance(ApiService2 api, DayProfitFragment fragment) {
    return new DayProfitPresenter(api, fragment);
  }

  @Override
  public DayProfitPresenter get() {
    return provideInstance(apiProvider, fragmentProvider);
  }

  /**
   * Used by get. It resolves apiProvider and then fragmentProvider, in the constructor's argument
   * order.
   */
  public static DayProfitPresenter provideInstance(Provider<ApiService2> apiProvider,
      Provider<DayProfitFragment> fragmentProvider) {
    return new DayProfitPresenter(apiProvider.get(), fragmentProvider.get());
  }
}
