/*
 * Supplies HomePresenter instances for dependency injection, holding one provider per constructor
 * argument. get() builds a new presenter on every call from a value pulled from each provider. The
 * static helpers build either the factory itself or a presenter, from providers or from
 * dependencies already in hand.
 */
package com.sydara.tech.modules.main.home;

import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.api.MarketApi;
import com.landavo.social.net.ForumApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Providers are stored unresolved; nothing is obtained from them until get() or provideInstance
   * runs.
   */
  private final Provider<ApiService> marketApiProvider;

  private final Provider<MarketApi> priceApiProvider;

  private final Provider<ForumApi> socialApiProvider;

  private final Provider<ApiService2> followApiProvider;

  private final Provider<HomeFragment> homeViewProvider;

  public HomePresenter_Factory(
      Provider<ApiService> marketApiProvider,
      Provider<MarketApi> priceApiProvider,
      Provider<ForumApi> socialApiProvider,
      Provider<ApiService2> followApiProvider,
      Provider<HomeFragment> homeViewProvider) {
    this.marketApiProvider = marketApiProvider;
    this.priceApiProvider = priceApiProvider;
    this.socialApiProvider = socialApiProvider;
    this.followApiProvider = followApiProvider;
    this.homeViewProvider = homeViewProvider;
  }

  @Override
  public HomePresenter get() {
    // Each call returns a distinct HomePresenter; whether its dependencies are shared depends on
    // the providers.
    return provideInstance(
        marketApiProvider, priceApiProvider, socialApiProvider, followApiProvider, homeViewProvider);
  }

  /**
   * Equivalent to the constructor; lets callers build the factory without naming it with new.
   */
  public static HomePresenter_Factory create(
      Provider<ApiService> marketApiProvider,
      Provider<MarketApi> priceApiProvider,
      Provider<ForumApi> socialApiProvider,
      Provider<ApiService2> followApiProvider,
      Provider<HomeFragment> homeViewProvider) {
    return new HomePresenter_Factory(
        marketApiProvider,
        priceApiProvider,
        socialApiProvider,
        followApiProvider,
        homeViewProvider);
  }

  /**
   * Bypasses providers for callers that already hold every dependency.
   */
  public static HomePresenter newInstance(
      ApiService marketApi,
      com.sydara.tech.api.MarketApi priceApi,
      ForumApi socialApi,
      ApiService2 followApi,
      HomeFragment homeView) {
    return new HomePresenter(marketApi, priceApi, socialApi, followApi, homeView);
  }

  /**
   * Calls each provider's get() in constructor-argument order and passes the results straight to
   * the HomePresenter constructor.
   */
  public static HomePresenter provideInstance(
      Provider<ApiService> marketApiProvider,
      Provider<MarketApi> priceApiProvider,
      Provider<ForumApi> socialApiProvider,
      Provider<ApiService2> followApiProvider,
      Provider<HomeFragment> homeViewProvider) {
    return new HomePresenter(
        marketApiProvider.get(),
        priceApiProvider.get(),
        socialApiProvider.get(),
        followApiProvider.get(),
        homeViewProvider.get());
  }
}
