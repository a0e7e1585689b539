/*
 * Dagger factory that builds a new ChancePresenter on every get, pulling an ApiService and a
 * ChanceFragment from their providers at that moment.
 */
package com.sydara.tech.modules.main.chance;

import com.sydara.tech.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChancePresenter_Factory implements Factory<ChancePresenter> {
  private final Provider<ApiService> apiProvider;

  private final Provider<ChanceFragment> fragmentProvider;

  public ChancePresenter_Factory(Provider<ApiService> apiProvider,
      Provider<ChanceFragment> fragmentProvider) {
    this.apiProvider = apiProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static ChancePresenter_Factory create(Provider<ApiService> apiProvider,
      Provider<ChanceFragment> fragmentProvider) {
    return new ChancePresenter_Factory(apiProvider, fragmentProvider);
  }

  /**
   * Builds from instances the caller already holds, without touching any provider.
   */
  public static ChancePresenter newInstance(ApiService api, ChanceFragment fragment) {
    return new ChancePresenter(api, fragment);
  }

  @Override
  public ChancePresenter get() {
    return provideInstance(apiProvider, fragmentProvider);
  }

  /**
   * Shared by get. It resolves apiProvider and then fragmentProvider, in the constructor's
   * argument order.
   */
  public static ChancePresenter provideInstance(Provider<ApiService> apiProvider,
      Provider<ChanceFragment> fragmentProvider) {
    return new ChancePresenter(apiProvider.get(), fragmentProvider.get());
  }
}
