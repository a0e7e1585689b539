/*
 * Dagger factory for ReferenceQuotationPresenter, taking a market API provider and a fragment
 * provider. Each path ends in the same constructor, so every get() yields a new presenter bound to
 * whatever fragment the view provider returns at that time.
 */
package com.sydara.tech.modules.main.quotation;

import com.sydara.tech.api.HtMarketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferenceQuotationPresenterFactory implements Factory<ReferenceQuotationPresenter> {
    private final Provider<HtMarketApi> repositoryProvider;

    private final Provider<ReferenceQuotationFragment> viewProvider;

    public ReferenceQuotationPresenterFactory(Provider<HtMarketApi> repositoryProvider, Provider<ReferenceQuotationFragment> viewProvider) {
        this.repositoryProvider = repositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ReferenceQuotationPresenter get() {
        // Delegates to provideInstance so both build paths share one construction step.
        return provideInstance(repositoryProvider, viewProvider);
    }

    public static ReferenceQuotationPresenterFactory create(Provider<HtMarketApi> repositoryProvider, Provider<ReferenceQuotationFragment> viewProvider) {
        return new ReferenceQuotationPresenterFactory(repositoryProvider, viewProvider);
    }

    /**
     * For callers holding resolved values instead of providers.
     */
    public static ReferenceQuotationPresenter newInstance(HtMarketApi repository, ReferenceQuotationFragment view) {
        return new ReferenceQuotationPresenter(repository, view);
    }

    /**
     * Resolves the repository provider before the view provider, in constructor order.
     */
    public static ReferenceQuotationPresenter provideInstance(Provider<HtMarketApi> repositoryProvider, Provider<ReferenceQuotationFragment> viewProvider) {
        return new ReferenceQuotationPresenter(repositoryProvider.get(), viewProvider.get());
    }
}
