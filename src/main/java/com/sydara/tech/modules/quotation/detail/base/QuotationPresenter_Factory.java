/*
 * Builds QuotationPresenter for Dagger. get() pulls the market API, the channel API and the
 * fragment from its providers and constructs a new presenter on every call. newInstance takes
 * values the caller already holds.
 */
package com.sydara.tech.modules.quotation.detail.base;

import com.sydara.tech.api.HtMarketApi;
import com.sydara.tech.api.MarketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuotationPresenter_Factory implements Factory<QuotationPresenter> {
  private final Provider<MarketApi> marketApiProvider;

  private final Provider<HtMarketApi> htMarketApiProvider;

  private final Provider<BaseQuotationFragment> viewProvider;

  public QuotationPresenter_Factory(Provider<MarketApi> marketApiProvider,
      Provider<HtMarketApi> htMarketApiProvider, Provider<BaseQuotationFragment> viewProvider) {
    this.marketApiProvider = marketApiProvider;
    this.htMarketApiProvider = htMarketApiProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Each call asks all three providers again and returns a new presenter.
   */
  @Override
  public QuotationPresenter get() {
    return provideInstance(marketApiProvider, htMarketApiProvider, viewProvider);
  }

  public static QuotationPresenter_Factory create(Provider<MarketApi> marketApiProvider,
      Provider<HtMarketApi> htMarketApiProvider, Provider<BaseQuotationFragment> viewProvider) {
    return new QuotationPresenter_Factory(marketApiProvider, htMarketApiProvider, viewProvider);
  }

  public static QuotationPresenter newInstance(MarketApi marketApi, HtMarketApi htMarketApi,
      BaseQuotationFragment view) {
    return new QuotationPresenter(marketApi, htMarketApi, view);
  }

  public static QuotationPresenter provideInstance(Provider<MarketApi> marketApiProvider,
      Provider<HtMarketApi> htMarketApiProvider, Provider<BaseQuotationFragment> viewProvider) {
    // The providers are read in constructor order: market API, channel API, fragment.
    return new QuotationPresenter(marketApiProvider.get(), htMarketApiProvider.get(), viewProvider.get());
  }
}
