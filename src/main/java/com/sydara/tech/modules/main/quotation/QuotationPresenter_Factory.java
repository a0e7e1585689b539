/*
 * Builds QuotationPresenter instances from providers of the API service, the market API and the
 * fragment. get and provideInstance read all three providers and call the constructor, so each
 * call produces a new presenter. create wraps providers without reading them, and newInstance
 * takes ready values directly.
 */
package com.sydara.tech.modules.main.quotation;

import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.MarketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuotationPresenter_Factory implements Factory<QuotationPresenter> {
  private final Provider<ApiService> apiProvider;

  private final Provider<MarketApi> repositoryProvider;

  private final Provider<NewQuotationFragment> fragmentProvider;

  public QuotationPresenter_Factory(Provider<ApiService> apiProvider,
      Provider<MarketApi> repositoryProvider, Provider<NewQuotationFragment> fragmentProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public QuotationPresenter get() {
    // No caching happens here; any single-instance behaviour has to come from the scope of whoever
    // holds this factory.
    return provideInstance(apiProvider, repositoryProvider, fragmentProvider);
  }

  public static QuotationPresenter provideInstance(Provider<ApiService> apiProvider,
      Provider<MarketApi> repositoryProvider, Provider<NewQuotationFragment> fragmentProvider) {
    return new QuotationPresenter(apiProvider.get(), repositoryProvider.get(), fragmentProvider.get());
  }

  public static QuotationPresenter_Factory create(Provider<ApiService> apiProvider,
      Provider<MarketApi> repositoryProvider, Provider<NewQuotationFragment> fragmentProvider) {
    return new QuotationPresenter_Factory(apiProvider, repositoryProvider, fragmentProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold the three dependencies.
   */
  public static QuotationPresenter newInstance(ApiService api, MarketApi repository,
      NewQuotationFragment fragment) {
    return new QuotationPresenter(api, repository, fragment);
  }
}
