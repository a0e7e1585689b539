/*
 * Wires the app's object graph by hand from an AppModule. initialize turns each provider method
 * into a Provider, and most are wrapped so that the first get builds the object and later gets
 * return it. Several managers take the API services and the lifecycle manager from those
 * providers. inject(App) gives the app its managers and the dispatching injectors, which look up
 * Android classes in maps merged from the video player, chat fragment, forum and account entries.
 * Chat fragments get a small subcomponent per instance that builds their presenter. The Builder
 * must supply the AppModule before build.
 */
package com.sydara.tech.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.landavo.chat.api.ChatApi;
import com.landavo.chat.ui.ChatFragment;
import com.landavo.chat.ui.ChatFragment_MembersInjector;
import com.landavo.chat.ui.ChatPresenter;
import com.landavo.chat.ui.ChatPresenterFactory;
import com.landavo.social.injection.ForumInjectors;
import com.landavo.social.net.ForumApi;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.ApiService2;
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
import com.sydara.tech.injector.VideoPlayerActivityModule;
import com.sydara.tech.modules.video.VideoPlayerActivity;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * RootComponent's implementation, written by hand in the shape of Dagger's output (no annotation
 * processor runs). The client, the services and the managers are made once for the app.
 */
@SuppressWarnings("all")
public final class DaggerRootComponent implements RootComponent {

    /**
     * One wrapped client serves every Retrofit-based service and the account entries. The chat
     * socket client is a separate instance.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Retrofit.Builder> retrofitBuilderProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<ApiService2> apiService2Provider;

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

    private Provider<VideoPlayerActivityModule.VideoPlayerActivitySubcomponent.VideoPlayerActivitySubcomponentBuilder>
            videoPlayerActivitySubcomponentBuilderProvider;

    private Provider<ChatApi> chatApiProvider;

    private Provider<String> chatSocketUrlProvider;

    private Provider<OkHttpClient> socketOkHttpClientProvider;

    private Provider<ChatFragmentSubcomponentBuilder> chatFragmentSubcomponentBuilderProvider;

    private Provider<ForumApi> forumApiProvider;

    /** The social module's subcomponents (ForumActivityModule, ForumFragmentModule). */
    private ForumInjectors forumInjectors;

    /** AppComponent's account-side entries. */
    private AppInjectors appInjectors;

    private DaggerRootComponent(AppModule appModule) {
        initialize(appModule);
    }

    /**
     * Wraps a provider so that only the first get calls it and later gets return that same
     * instance. This is what makes the services and managers single within this component.
     */
    private static <T> Provider<T> once(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The map is rebuilt on every call, so each get of activityInjectorProvider gets a fresh one.
     * The size 1 is only a starting hint, and the putAll calls add the forum and account entries.
     * An activity class that is not in this map cannot be injected through the dispatching
     * injector.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getActivityInjectorFactories() {
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(1)
                .put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentBuilderProvider)
                .putAll(forumInjectors.activityInjectorFactories())
                .putAll(appInjectors.activityInjectorFactories())
                .build();
    }

    /** The fragments injected from the application's graph (AppComponent's app-wide entries). */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getFragmentInjectorFactories() {
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(1)
                .put(ChatFragment.class, (Provider) chatFragmentSubcomponentBuilderProvider)
                .putAll(forumInjectors.fragmentInjectorFactories())
                .putAll(appInjectors.fragmentInjectorFactories())
                .build();
    }

    /**
     * Order matters only where a provider is passed by value. retrofitBuilderProvider needs
     * okHttpClientProvider already set, and marketApiProvider needs retrofitBuilderProvider.
     * forumInjectors and appInjectors need every provider they are given, or they would hold null.
     * Lambdas read the fields when get runs, so their order among themselves does not matter.
     */
    private void initialize(final AppModule appModule) {
        final Context context = appModule.provideContext();
        // A new builder is made on each get, so every injected video player activity gets its own
        // subcomponent.
        this.videoPlayerActivitySubcomponentBuilderProvider = VideoPlayerActivitySubcomponentBuilder::new;
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(appModule));
        this.retrofitBuilderProvider = RetrofitBuilderFactory.create(appModule, okHttpClientProvider);
        // If the module returns null, a NullPointerException with this message is thrown at the
        // first get, and nothing is cached.
        this.apiServiceProvider = once(() -> Preconditions.checkNotNull(
                appModule.provideApiService(retrofitBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        this.apiService2Provider = once(() -> Preconditions.checkNotNull(
                appModule.provideDataService(retrofitBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        this.marketApiProvider = DoubleCheck.provider(ApiServiceFactoryTwo.create(appModule, retrofitBuilderProvider));
        // This provider is not wrapped, so each get builds a new dispatching injector and map.
        // Those gets happen after initialize finishes, when forumInjectors and appInjectors are
        // already set.
        this.activityInjectorProvider = () -> DispatchingAndroidInjector_Factory.<Activity>newInstance(
                getActivityInjectorFactories(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        this.fragmentInjectorProvider = () -> DispatchingAndroidInjector_Factory.<Fragment>newInstance(
                getFragmentInjectorFactories(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        // The cast requires the module's context to be an Application. Any other Context fails
        // with a ClassCastException at the first get.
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
        this.chatApiProvider = once(() -> Preconditions.checkNotNull(
                appModule.provideChatApi(retrofitBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        // This provider is not wrapped, so the URL is read from ApiConfig on every get. Each chat
        // fragment therefore sees the current value.
        this.chatSocketUrlProvider = () -> Preconditions.checkNotNull(
                appModule.provideChatSocketUrl(), "Cannot return null from a non-@Nullable @Provides method");
        this.socketOkHttpClientProvider = once(() -> Preconditions.checkNotNull(
                appModule.provideSocketOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method"));
        // A new builder is made per chat fragment injection, seeded with that fragment.
        this.chatFragmentSubcomponentBuilderProvider = ChatFragmentSubcomponentBuilder::new;
        this.forumApiProvider = once(() -> Preconditions.checkNotNull(
                appModule.provideForumApi(retrofitBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        this.forumInjectors = new ForumInjectors(forumApiProvider, fragmentInjectorProvider);
        this.appInjectors = new AppInjectors(appModule, retrofitBuilderProvider, okHttpClientProvider,
                apiServiceProvider, apiService2Provider, fragmentInjectorProvider);
    }

    @Override
    public void inject(App app) {
        // A fresh members injector is built from the stored providers on every call. The fragment
        // injector is assigned by a separate field write afterwards.
        AppMembersInjector.create(activityInjectorProvider, lifecycleManagerProvider, sessionManagerProvider,
                backgroundTaskManagerProvider, netMonitorProvider, quotationManagerProvider, chatManagerProvider,
                mqttManagerProvider, scheduledTaskRunnerProvider, socketManagerProvider).injectMembers(app);
        // Each get returns a new dispatching injector, so the app's instance is distinct from the
        // ones handed to fragments later.
        app.fragmentInjector = fragmentInjectorProvider.get();
    }

    @Override
    public ApiService getApiService() {
        return apiServiceProvider.get();
    }

    @Override
    public ApiService2 getApiService2() {
        return apiService2Provider.get();
    }

    @Override
    public MarketApi getMarketApi() {
        return marketApiProvider.get();
    }

    private final class VideoPlayerActivitySubcomponentBuilder
            extends VideoPlayerActivityModule.VideoPlayerActivitySubcomponent.VideoPlayerActivitySubcomponentBuilder {

        private VideoPlayerActivity seedInstance;

        @Override
        public void seedInstance(VideoPlayerActivity arg0) {
            // This must be set before build, and null is rejected immediately with a
            // NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public VideoPlayerActivityModule.VideoPlayerActivitySubcomponent build() {
            // Throws IllegalStateException if seedInstance was never called.
            Preconditions.checkBuilderRequirement(seedInstance, VideoPlayerActivity.class);
            return new VideoPlayerActivitySubcomponentImpl(seedInstance);
        }
    }

    /** VideoPlayerActivity has no injected members. */
    private final class VideoPlayerActivitySubcomponentImpl
            implements VideoPlayerActivityModule.VideoPlayerActivitySubcomponent {

        /**
         * The seed is accepted but not stored.
         */
        private VideoPlayerActivitySubcomponentImpl(VideoPlayerActivity seedInstance) {
        }

        @Override
        public void inject(VideoPlayerActivity arg0) {
        }
    }

    /** AppComponent's getChatFragment entry (no modules). */
    private final class ChatFragmentSubcomponentBuilder extends AndroidInjector.Builder<ChatFragment> {

        private ChatFragment seedInstance;

        @Override
        public void seedInstance(ChatFragment arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public AndroidInjector<ChatFragment> build() {
            Preconditions.checkBuilderRequirement(seedInstance, ChatFragment.class);
            return new ChatFragmentSubcomponentImpl(seedInstance);
        }
    }

    private final class ChatFragmentSubcomponentImpl implements AndroidInjector<ChatFragment> {

        private Provider<ChatFragment> seedInstanceProvider;

        private Provider<ChatPresenter> chatPresenterProvider;

        /**
         * Wrapping the fragment makes the presenter factory's ChatFragment source this one
         * fragment. The chat API provider comes from the outer component and is shared across
         * fragments.
         */
        private ChatFragmentSubcomponentImpl(ChatFragment seedInstance) {
            this.seedInstanceProvider = InstanceFactory.create(seedInstance);
            this.chatPresenterProvider = ChatPresenterFactory.create(chatApiProvider, seedInstanceProvider);
        }

        @Override
        public void inject(ChatFragment arg0) {
            // All four values are fetched through providers at inject time: the outer fragment
            // injector, the socket URL, the socket client, and this subcomponent's presenter.
            ChatFragment_MembersInjector.create(fragmentInjectorProvider, chatSocketUrlProvider,
                    socketOkHttpClientProvider, chatPresenterProvider).injectMembers(arg0);
        }
    }

    public static final class Builder {

        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // Null is rejected here, so build's requirement check fails only when this method was
            // never called.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public RootComponent build() {
            // Throws IllegalStateException naming AppModule when it was not set. Otherwise the
            // constructor wires every provider, but each object is built only on its first get.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerRootComponent(appModule);
        }
    }
}
