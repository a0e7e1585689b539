/*
 * Builds CommodityPresenter instances for Dagger from two providers: one for the market API and
 * one for the QuotationListFragment that serves as the presenter's view.
 */
package com.sydara.tech.modules.main.quotation.list.commodity;

import com.sydara.tech.api.MarketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommodityPresenter_Factory implements Factory<CommodityPresenter> {
    private final Provider<MarketApi> repositoryProvider;
    private final Provider<QuotationListFragment> fragmentProvider;

    public CommodityPresenter_Factory(Provider<MarketApi> repositoryProvider, Provider<QuotationListFragment> fragmentProvider) {
        this.repositoryProvider = repositoryProvider;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public CommodityPresenter get() {
        // Each get call asks both providers again and returns a new presenter; nothing is cached
        // here.
        return provideInstance(this.repositoryProvider, this.fragmentProvider);
    }

    public static CommodityPresenter provideInstance(Provider<MarketApi> repositoryProvider, Provider<QuotationListFragment> fragmentProvider) {
        // The repository provider is asked before the fragment provider, matching the
        // constructor's argument order.
        return new CommodityPresenter(repositoryProvider.get(), fragmentProvider.get());
    }

    public static CommodityPresenter_Factory create(Provider<MarketApi> repositoryProvider, Provider<QuotationListFragment> fragmentProvider) {
        return new CommodityPresenter_Factory(repositoryProvider, fragmentProvider);
    }

    /**
     * newInstance lets a caller that already holds both dependencies build a presenter without
     * providers.
     */
    public static CommodityPresenter newInstance(MarketApi repository, QuotationListFragment fragment) {
        return new CommodityPresenter(repository, fragment);
    }
}
