/*
 * Builds the network objects the app graph hands out. Requests on the main OkHttp client pass the
 * header interceptor and then the encryption interceptor. A Retrofit builder sits on that client
 * and the configured base URL, and each API interface is created from that builder. A second
 * client with only a connect timeout serves the chat socket, and the constructor's context is
 * returned as given. The provider methods keep no state besides that context, and the calling
 * component decides whether their results are cached.
 */
package com.sydara.tech.app;

import android.content.Context;

import com.landavo.social.net.ForumApi;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.api.HtMarketApi;
import com.sydara.tech.api.MarketApi;
import com.sydara.tech.api.converter.JsonConverterFactory;
import com.sydara.tech.api.converter.StringConverterFactory;
import com.sydara.tech.api.interceptor.EncryptInterceptor;
import com.sydara.tech.api.interceptor.HeaderInterceptor;
import com.sydara.tech.injector.qualifier.OkHttpQualifier;
import com.landavo.chat.api.ChatApi;
import com.landavo.chat.qualifier.BaseUrl;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The network part of the graph: one OkHttp client with the header and encryption interceptors,
 * Retrofit on the configured base URL, and the API services.
 */
@Module
public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    Context provideContext() {
        return context;
    }

    /**
     * Application interceptors run in the order they are added, so HeaderInterceptor sees each
     * request before EncryptInterceptor does. Swapping them would change what the encryption step
     * receives. The connect and read timeouts are both 15 seconds.
     */
    @Provides
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new EncryptInterceptor())
                .build();
    }

    /**
     * Retrofit asks converter factories in the order they were added. The string converter gets
     * the first chance at each type, and the JSON converter handles what it declines.
     */
    @Provides
    Retrofit.Builder provideRetrofitBuilder(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(StringConverterFactory.createDefault())
                .addConverterFactory(JsonConverterFactory.createDefault())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /**
     * Each service method calls build() on the builder it receives, so every service gets its own
     * Retrofit instance with the same settings.
     */
    @Provides
    ApiService provideApiService(Retrofit.Builder builder) {
        return builder.build().create(ApiService.class);
    }

    @Provides
    ApiService2 provideDataService(Retrofit.Builder builder) {
        return builder.build().create(ApiService2.class);
    }

    @Provides
    MarketApi provideTradeService(Retrofit.Builder builder) {
        return builder.build().create(MarketApi.class);
    }

    @Provides
    HtMarketApi provideQuotationService(Retrofit.Builder builder) {
        return builder.build().create(HtMarketApi.class);
    }

    /** The live-room chat's STOMP socket URL. */
    @Provides
    @BaseUrl
    String provideChatSocketUrl() {
        return ApiConfig.getChatSocketUrl();
    }

    /** The chat socket's client: a WebSocket has no form body to encrypt. */
    @Provides
    @OkHttpQualifier
    OkHttpClient provideSocketOkHttpClient() {
        return new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).build();
    }

    @Provides
    ChatApi provideChatApi(Retrofit.Builder builder) {
        return builder.build().create(ChatApi.class);
    }

    @Provides
    ForumApi provideForumApi(Retrofit.Builder builder) {
        return builder.build().create(ForumApi.class);
    }

    @Provides
    com.sydara.tech.api.CapitalApi provideCapitalApi(Retrofit.Builder builder) {
        return builder.build().create(com.sydara.tech.api.CapitalApi.class);
    }
}
