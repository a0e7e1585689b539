/*
 * Dagger Factory for the Retrofit.Builder that the three API factories consume. Each get() first
 * pulls an OkHttpClient from its provider, then hands it to AppModule.provideRetrofitBuilder. The
 * result is checked for null before it is returned.
 */
package com.sydara.tech.app;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

@SuppressWarnings("all")
public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    private final AppModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitBuilderFactory(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit.Builder get() {
        return provideRetrofitBuilder(module, okHttpClientProvider);
    }

    public static RetrofitBuilderFactory create(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitBuilderFactory(module, okHttpClientProvider);
    }

    public static Retrofit.Builder provideRetrofitBuilder(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
        // The OkHttpClient provider is called here on each request, so the client is fetched
        // before the module is asked for a builder.
        return provideRetrofitBuilderInstance(module, okHttpClientProvider.get());
    }

    public static Retrofit.Builder provideRetrofitBuilderInstance(AppModule module, OkHttpClient okHttpClient) {
        // A null builder from the module becomes a NullPointerException carrying this message,
        // instead of a null reaching the API factories.
        return Preconditions.checkNotNull(module.provideRetrofitBuilder(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
