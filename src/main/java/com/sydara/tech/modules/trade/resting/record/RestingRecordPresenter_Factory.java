/*
 * Builds RestingRecordPresenter from an API service provider and a fragment provider. get and
 * provideInstance both construct a new presenter on each call, reading each provider once.
 * newInstance takes ready values instead of providers.
 */
package com.sydara.tech.modules.trade.resting.record;

import com.sydara.tech.api.ApiService2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestingRecordPresenter_Factory implements Factory<RestingRecordPresenter> {
    private final Provider<ApiService2> apiServiceProvider;

    private final Provider<RestingRecordListFragment> viewProvider;

    public RestingRecordPresenter_Factory(Provider<ApiService2> apiServiceProvider,
                                          Provider<RestingRecordListFragment> viewProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public RestingRecordPresenter get() {
        // Nothing is cached here, so each call returns a distinct presenter.
        return provideInstance(apiServiceProvider, viewProvider);
    }

    public static RestingRecordPresenter_Factory create(
            Provider<ApiService2> apiServiceProvider,
            Provider<RestingRecordListFragment> viewProvider) {
        return new RestingRecordPresenter_Factory(apiServiceProvider, viewProvider);
    }

    /**
     * For callers that already hold the dependencies and need no provider lookups.
     */
    public static RestingRecordPresenter newInstance(ApiService2 apiService,
                                                     RestingRecordListFragment view) {
        return new RestingRecordPresenter(apiService, view);
    }

    public static RestingRecordPresenter provideInstance(Provider<ApiService2> apiServiceProvider,
                                                         Provider<RestingRecordListFragment> viewProvider) {
        return new RestingRecordPresenter(apiServiceProvider.get(), viewProvider.get());
    }
}
