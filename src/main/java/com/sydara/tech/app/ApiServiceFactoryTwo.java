/*
 * Dagger Factory that supplies MarketApi: each get() pulls a Retrofit.Builder from the stored
 * provider and passes it to AppModule.provideTradeService. The static methods split that work so
 * it can be done with either a provider or an already obtained builder.
 */
package com.sydara.tech.app;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

import com.sydara.tech.api.MarketApi;

@SuppressWarnings("all")
public final class ApiServiceFactoryTwo implements Factory<MarketApi> {
    private final AppModule module;

    private final Provider<Retrofit.Builder> retrofitBuilderProvider;

    public ApiServiceFactoryTwo(AppModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override
    public MarketApi get() {
        return provideService(module, retrofitBuilderProvider);
    }

    public static ApiServiceFactoryTwo create(AppModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
        return new ApiServiceFactoryTwo(module, retrofitBuilderProvider);
    }

    public static MarketApi provideService(AppModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
        // The provider is called on every request; no instance is kept here.
        return provideServiceInstance(module, retrofitBuilderProvider.get());
    }

    public static MarketApi provideServiceInstance(AppModule module, Retrofit.Builder retrofitBuilder) {
        // A null service from provideTradeService is rejected with a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(module.provideTradeService(retrofitBuilder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
