/*
 * Dagger Factory that supplies HtMarketApi by taking a Retrofit.Builder from its provider and
 * passing it to AppModule.provideQuotationService. get(), provideService and
 * provideServiceInstance form one chain, each adding one step: read the stored fields, fetch the
 * builder, then call the module and check the result.
 */
package com.sydara.tech.app;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

import com.sydara.tech.api.HtMarketApi;

@SuppressWarnings("all")
public final class ApiServiceFactory2 implements Factory<HtMarketApi> {
    private final AppModule module;

    private final Provider<Retrofit.Builder> retrofitBuilderProvider;

    public ApiServiceFactory2(AppModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override
    public HtMarketApi get() {
        return provideService(module, retrofitBuilderProvider);
    }

    public static ApiServiceFactory2 create(AppModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
        return new ApiServiceFactory2(module, retrofitBuilderProvider);
    }

    public static HtMarketApi provideService(AppModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
        // The builder provider is asked again on every call; this class caches no result.
        return provideServiceInstance(module, retrofitBuilderProvider.get());
    }

    public static HtMarketApi provideServiceInstance(AppModule module, Retrofit.Builder retrofitBuilder) {
        // A null from the module becomes a NullPointerException carrying this message, instead of
        // a null reaching whatever depends on HtMarketApi.
        return Preconditions.checkNotNull(module.provideQuotationService(retrofitBuilder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
