/*
 * Dagger factory that builds a QuotationNotifyPresenter from a message-API provider and a
 * container-fragment provider. get, newInstance and provideInstance all end in the same
 * constructor; they differ only in whether dependencies arrive as providers or as values.
 */
package com.sydara.tech.modules.main.quotation;

import com.sydara.tech.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuotationNotifyPresenterFactory implements Factory<QuotationNotifyPresenter> {
    private final Provider<ApiService> messageRepositoryProvider;

    private final Provider<QuotationContainerFragment> containerFragmentProvider;

    public QuotationNotifyPresenterFactory(Provider<ApiService> messageRepositoryProvider, Provider<QuotationContainerFragment> containerFragmentProvider) {
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.containerFragmentProvider = containerFragmentProvider;
    }

    @Override
    public QuotationNotifyPresenter get() {
        // Each get() builds a new presenter, so nothing is cached here.
        return provideInstance(messageRepositoryProvider, containerFragmentProvider);
    }

    public static QuotationNotifyPresenterFactory create(Provider<ApiService> messageRepositoryProvider, Provider<QuotationContainerFragment> containerFragmentProvider) {
        return new QuotationNotifyPresenterFactory(messageRepositoryProvider, containerFragmentProvider);
    }

    /**
     * Takes ready values, for callers that already resolved both dependencies.
     */
    public static QuotationNotifyPresenter newInstance(ApiService messageRepository, QuotationContainerFragment containerFragment) {
        return new QuotationNotifyPresenter(messageRepository, containerFragment);
    }

    /**
     * Resolves both providers in argument order and passes the results straight to the
     * constructor.
     */
    public static QuotationNotifyPresenter provideInstance(Provider<ApiService> messageRepositoryProvider, Provider<QuotationContainerFragment> containerFragmentProvider) {
        return new QuotationNotifyPresenter(messageRepositoryProvider.get(), containerFragmentProvider.get());
    }
}
