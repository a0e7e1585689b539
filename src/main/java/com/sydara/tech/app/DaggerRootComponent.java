package com.sydara.tech.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.MarketApi;
import com.sydara.tech.manager.BackgroundTaskManager;
import com.sydara.tech.manager.ChatManager;
import com.sydara.tech.manager.LifecycleManager;
import com.sydara.tech.manager.MqttManager;
import com.sydara.tech.manager.NetMonitor;
import com.sydara.tech.manager.QuotationManager;
import com.sydara.tech.manager.ScheduledTaskRunner;
import com.sydara.tech.manager.SessionManager;
import com.sydara.tech.manager.SocketManager;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * RootComponent's implementation, written by hand in the shape of Dagger's output (no annotation
 * processor runs). The client, the services and the managers are made once for the app.
 */
@SuppressWarnings("all")
public final class DaggerRootComponent implements RootComponent {

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Retrofit.Builder> retrofitBuilderProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<MarketApi> marketApiProvider;

    private Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private Provider<LifecycleManager> lifecycleManagerProvider;

    private Provider<MqttManager> mqttManagerProvider;

    private Provider<SessionManager> sessionManagerProvider;

    private Provider<BackgroundTaskManager> backgroundTaskManagerProvider;

    private Provider<NetMonitor> netMonitorProvider;

    private Provider<QuotationManager> quotationManagerProvider;

    private Provider<ChatManager> chatManagerProvider;

    private Provider<ScheduledTaskRunner> scheduledTaskRunnerProvider;

    private Provider<SocketManager> socketManagerProvider;

    private DaggerRootComponent(AppModule appModule) {
        initialize(appModule);
    }

    private static <T> Provider<T> once(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    public static Builder builder() {
        return new Builder();
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getActivityInjectorFactories() {
        return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap();
    }

    /** The fragments injected from the application's graph (AppComponent's app-wide entries). */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getFragmentInjectorFactories() {
        return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap();
    }

    private void initialize(final AppModule appModule) {
        final Context context = appModule.provideContext();
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(appModule));
        this.retrofitBuilderProvider = RetrofitBuilderFactory.create(appModule, okHttpClientProvider);
        this.apiServiceProvider = once(() -> Preconditions.checkNotNull(
                appModule.provideApiService(retrofitBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        this.marketApiProvider = DoubleCheck.provider(ApiServiceFactoryTwo.create(appModule, retrofitBuilderProvider));
        this.activityInjectorProvider = () -> DispatchingAndroidInjector_Factory.<Activity>newInstance(
                getActivityInjectorFactories(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        this.fragmentInjectorProvider = () -> DispatchingAndroidInjector_Factory.<Fragment>newInstance(
                getFragmentInjectorFactories(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        this.lifecycleManagerProvider = once(() -> new LifecycleManager((Application) context));
        this.mqttManagerProvider = once(() -> new MqttManager(apiServiceProvider.get()));
        this.sessionManagerProvider = once(() -> new SessionManager(apiServiceProvider.get()));
        this.backgroundTaskManagerProvider = once(
                () -> new BackgroundTaskManager(lifecycleManagerProvider.get(), apiServiceProvider.get()));
        this.netMonitorProvider = once(() -> new NetMonitor(context, mqttManagerProvider.get()));
        this.quotationManagerProvider = once(
                () -> new QuotationManager(lifecycleManagerProvider.get(), marketApiProvider.get()));
        this.chatManagerProvider = once(ChatManager::new);
        this.scheduledTaskRunnerProvider = once(
                () -> new ScheduledTaskRunner(lifecycleManagerProvider.get(), apiServiceProvider.get()));
        this.socketManagerProvider = once(SocketManager::new);
    }

    @Override
    public void inject(App app) {
        AppMembersInjector.create(activityInjectorProvider, lifecycleManagerProvider, sessionManagerProvider,
                backgroundTaskManagerProvider, netMonitorProvider, quotationManagerProvider, chatManagerProvider,
                mqttManagerProvider, scheduledTaskRunnerProvider, socketManagerProvider).injectMembers(app);
        app.fragmentInjector = fragmentInjectorProvider.get();
    }

    @Override
    public ApiService getApiService() {
        return apiServiceProvider.get();
    }

    public static final class Builder {

        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public RootComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerRootComponent(appModule);
        }
    }
}
