/*
 * Dagger Factory that supplies ApiService2 by pulling a Retrofit.Builder from its provider and
 * passing it to AppModule.provideDataService. The factory's own static provideDataService shares
 * that name but takes the provider, while provideDataServiceInstance takes a ready builder and
 * calls the module.
 */
package com.sydara.tech.app;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

import com.sydara.tech.api.ApiService2;

@SuppressWarnings("all")
public final class DataServiceFactory implements Factory<ApiService2> {
    private final AppModule module;

    private final Provider<Retrofit.Builder> retrofitBuilderProvider;

    public DataServiceFactory(AppModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override
    public ApiService2 get() {
        return provideDataService(module, retrofitBuilderProvider);
    }

    public static DataServiceFactory create(AppModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
        return new DataServiceFactory(module, retrofitBuilderProvider);
    }

    public static ApiService2 provideDataService(AppModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
        // The builder provider runs on each call, so no builder or service is cached in this
        // class.
        return provideDataServiceInstance(module, retrofitBuilderProvider.get());
    }

    public static ApiService2 provideDataServiceInstance(AppModule module, Retrofit.Builder retrofitBuilder) {
        // Turns a null result from the module into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideDataService(retrofitBuilder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
