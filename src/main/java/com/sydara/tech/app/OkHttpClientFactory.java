/*
 * Dagger Factory for the OkHttpClient at the start of this network chain. It needs only the
 * AppModule, and RetrofitBuilderFactory receives its output through a Provider. Each get() calls
 * module.provideOkHttpClient() again and rejects null with a NullPointerException.
 */
package com.sydara.tech.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@SuppressWarnings("all")
public final class OkHttpClientFactory implements Factory<OkHttpClient> {

    private final AppModule module;

    public OkHttpClientFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(module);
    }

    public static OkHttpClientFactory create(AppModule module) {
        return new OkHttpClientFactory(module);
    }

    public static OkHttpClient provideOkHttpClient(AppModule module) {
        return provideOkHttpClientInstance(module);
    }

    public static OkHttpClient provideOkHttpClientInstance(AppModule module) {
        return Preconditions.checkNotNull(module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
