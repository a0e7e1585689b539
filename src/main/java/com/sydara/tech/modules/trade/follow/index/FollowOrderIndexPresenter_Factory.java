/*
 * Builds FollowOrderIndexPresenter instances for injection from three providers: the trade API,
 * the market API and the fragment that serves as the view.
 */
package com.sydara.tech.modules.trade.follow.index;

import com.sydara.tech.api.ApiService2;
import com.sydara.tech.api.MarketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowOrderIndexPresenter_Factory implements Factory<FollowOrderIndexPresenter> {
  private final Provider<ApiService2> tradeServiceProvider;

  private final Provider<MarketApi> marketServiceProvider;

  private final Provider<FollowOrderIndexFragment> fragmentProvider;

  public FollowOrderIndexPresenter_Factory(Provider<ApiService2> tradeServiceProvider,
      Provider<MarketApi> marketServiceProvider, Provider<FollowOrderIndexFragment> fragmentProvider) {
    this.tradeServiceProvider = tradeServiceProvider;
    this.marketServiceProvider = marketServiceProvider;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Each call reads every provider again and constructs a new presenter, so no instance is cached
   * here.
   */
  @Override
  public FollowOrderIndexPresenter get() {
    return provideInstance(tradeServiceProvider, marketServiceProvider, fragmentProvider);
  }

  public static FollowOrderIndexPresenter_Factory create(
      Provider<ApiService2> tradeServiceProvider, Provider<MarketApi> marketServiceProvider, Provider<FollowOrderIndexFragment> fragmentProvider) {
    return new FollowOrderIndexPresenter_Factory(tradeServiceProvider, marketServiceProvider, fragmentProvider);
  }

  /**
   * Takes ready values rather than providers, for callers that already hold the dependencies; the
   * service argument becomes the presenter's tradeService.
   */
  public static FollowOrderIndexPresenter newInstance(ApiService2 service, MarketApi marketService, FollowOrderIndexFragment view) {
    return new FollowOrderIndexPresenter(service, marketService, view);
  }

  /**
   * Provider order matches the constructor's parameter order: trade service, market service, then
   * fragment.
   */
  public static FollowOrderIndexPresenter provideInstance(
      Provider<ApiService2> tradeServiceProvider, Provider<MarketApi> marketServiceProvider, Provider<FollowOrderIndexFragment> fragmentProvider) {
    return new FollowOrderIndexPresenter(tradeServiceProvider.get(), marketServiceProvider.get(), fragmentProvider.get());
  }
}
