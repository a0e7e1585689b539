package com.sydara.tech.app;

import com.landavo.social.injection.ForumActivityModule;
import com.landavo.social.injection.ForumFragmentModule;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.api.MarketApi;

import dagger.Component;
import dagger.android.AndroidInjectionModule;

/**
 * The root of the object graph. No annotation processor runs: DaggerRootComponent is its
 * hand-written implementation, in the shape Dagger gives it.
 */
@Component(modules = {AndroidInjectionModule.class, AppModule.class,
        ForumActivityModule.class, ForumFragmentModule.class})
public interface RootComponent {

    void inject(App app);

    ApiService getApiService();

    ApiService2 getApiService2();

    MarketApi getMarketApi();
}
