/*
 * Builds ContractPresenter instances for Dagger from a provider of the HtMarketApi repository and
 * a provider of the ContractListFragment that acts as the presenter's view.
 */
package com.sydara.tech.modules.main.quotation.list.contract;

import com.sydara.tech.api.HtMarketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractPresenter_Factory implements Factory<ContractPresenter> {
    private final Provider<HtMarketApi> repositoryProvider;
    private final Provider<ContractListFragment> viewProvider;

    public ContractPresenter_Factory(Provider<HtMarketApi> repositoryProvider, Provider<ContractListFragment> viewProvider) {
        this.repositoryProvider = repositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ContractPresenter get() {
        // Each get call asks both providers again and returns a new presenter; nothing is cached.
        return provideInstance(this.repositoryProvider, this.viewProvider);
    }

    public static ContractPresenter provideInstance(Provider<HtMarketApi> repositoryProvider, Provider<ContractListFragment> viewProvider) {
        // The repository provider is queried before the view provider, matching the constructor's
        // argument order.
        return new ContractPresenter(repositoryProvider.get(), viewProvider.get());
    }

    public static ContractPresenter_Factory create(Provider<HtMarketApi> repositoryProvider, Provider<ContractListFragment> viewProvider) {
        return new ContractPresenter_Factory(repositoryProvider, viewProvider);
    }

    /**
     * newInstance builds a presenter directly for a caller that already holds both dependencies.
     */
    public static ContractPresenter newInstance(HtMarketApi repository, ContractListFragment view) {
        return new ContractPresenter(repository, view);
    }
}
