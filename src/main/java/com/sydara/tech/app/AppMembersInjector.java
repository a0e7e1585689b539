/*
 * Dagger MembersInjector that fills ten fields of App: the Android activity injector and nine
 * app-wide helpers. The constructor and create only store one Provider per field. Nothing is
 * obtained until injectMembers runs, which calls get() on each provider in a fixed order and hands
 * each result to a static method that assigns one field. Because those methods write App's fields
 * directly, the fields must be non-private and visible from this package, and each method can also
 * be called on its own to set a single field.
 */
package com.sydara.tech.app;

import android.app.Activity;

import com.sydara.tech.manager.BackgroundTaskManager;
import com.sydara.tech.manager.ChatManager;
import com.sydara.tech.manager.LifecycleManager;
import com.sydara.tech.manager.MqttManager;
import com.sydara.tech.manager.NetMonitor;
import com.sydara.tech.manager.QuotationManager;
import com.sydara.tech.manager.ScheduledTaskRunner;
import com.sydara.tech.manager.SessionManager;
import com.sydara.tech.manager.SocketManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

@SuppressWarnings("all")
public final class AppMembersInjector implements MembersInjector<App> {

    /**
     * Stored as a Provider rather than an instance, so the injector is obtained only when
     * injectMembers runs.
     */
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    private final Provider<LifecycleManager> lifecycleManagerProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<BackgroundTaskManager> backgroundTaskManagerProvider;

    private final Provider<NetMonitor> netMonitorProvider;

    private final Provider<QuotationManager> quotationManagerProvider;

    private final Provider<ChatManager> chatManagerProvider;

    private final Provider<MqttManager> mqttManagerProvider;

    private final Provider<ScheduledTaskRunner> scheduledTaskRunnerProvider;

    private final Provider<SocketManager> socketManagerProvider;

    /**
     * Keeps the providers as given, without calling them or checking for null. A null provider
     * fails only later, when injectMembers calls get() on it.
     */
    public AppMembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<LifecycleManager> lifecycleManagerProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<BackgroundTaskManager> backgroundTaskManagerProvider,
            Provider<NetMonitor> netMonitorProvider,
            Provider<QuotationManager> quotationManagerProvider,
            Provider<ChatManager> chatManagerProvider,
            Provider<MqttManager> mqttManagerProvider,
            Provider<ScheduledTaskRunner> scheduledTaskRunnerProvider,
            Provider<SocketManager> socketManagerProvider
    ) {
        this.activityInjectorProvider = activityInjectorProvider;
        this.lifecycleManagerProvider = lifecycleManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.backgroundTaskManagerProvider = backgroundTaskManagerProvider;
        this.netMonitorProvider = netMonitorProvider;
        this.quotationManagerProvider = quotationManagerProvider;
        this.chatManagerProvider = chatManagerProvider;
        this.mqttManagerProvider = mqttManagerProvider;
        this.scheduledTaskRunnerProvider = scheduledTaskRunnerProvider;
        this.socketManagerProvider = socketManagerProvider;
    }

    /**
     * Arguments follow the constructor's order. Each is typed by what it provides, so a provider
     * passed in the wrong position fails to compile.
     */
    public static MembersInjector<App> create(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
                                  Provider<LifecycleManager> lifecycleManagerProvider,
                                  Provider<SessionManager> sessionManagerProvider,
                                  Provider<BackgroundTaskManager> backgroundTaskManagerProvider,
                                  Provider<NetMonitor> netMonitorProvider,
                                  Provider<QuotationManager> quotationManagerProvider,
                                  Provider<ChatManager> chatManagerProvider,
                                  Provider<MqttManager> mqttManagerProvider,
                                  Provider<ScheduledTaskRunner> scheduledTaskRunnerProvider,
                                  Provider<SocketManager> socketManagerProvider) {
        return new AppMembersInjector(
                activityInjectorProvider,
                lifecycleManagerProvider,
                sessionManagerProvider,
                backgroundTaskManagerProvider,
                netMonitorProvider,
                quotationManagerProvider,
                chatManagerProvider,
                mqttManagerProvider,
                scheduledTaskRunnerProvider,
                socketManagerProvider
        );
    }

    @Override
    public void injectMembers(App instance) {
        // Providers run one after another in this order. If one throws, the fields before it are
        // already set and those after it are left untouched. A provider that returns null stores
        // null, because nothing is checked.
        injectActivityInjector(instance, activityInjectorProvider.get());
        injectLifecycleManager(instance, lifecycleManagerProvider.get());
        injectSessionManager(instance, sessionManagerProvider.get());
        injectBackgroundTaskManager(instance, backgroundTaskManagerProvider.get());
        injectNetMonitor(instance, netMonitorProvider.get());
        injectQuotationManager(instance, quotationManagerProvider.get());
        injectChatManager(instance, chatManagerProvider.get());
        injectMqttManager(instance, mqttManagerProvider.get());
        injectScheduledTaskRunner(instance, scheduledTaskRunnerProvider.get());
        injectSocketManager(instance, socketManagerProvider.get());
    }

    public static void injectActivityInjector(App instance, DispatchingAndroidInjector<Activity> activityInjector) {
        // Plain field assignment that overwrites any earlier value. Calling injectMembers twice
        // replaces all ten fields with whatever the providers return the second time.
        instance.activityInjector = activityInjector;
    }

    public static void injectLifecycleManager(App instance, LifecycleManager lifecycleManager) {
        instance.lifecycleManager = lifecycleManager;
    }

    public static void injectSessionManager(App instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectBackgroundTaskManager(App instance, BackgroundTaskManager backgroundTaskManager) {
        instance.backgroundTaskManager = backgroundTaskManager;
    }

    public static void injectNetMonitor(App instance, NetMonitor netMonitor) {
        instance.netMonitor = netMonitor;
    }

    public static void injectQuotationManager(App instance, QuotationManager quotationManager) {
        instance.quotationManager = quotationManager;
    }

    public static void injectChatManager(App instance, ChatManager chatManager) {
        instance.chatManager = chatManager;
    }

    public static void injectMqttManager(App instance, MqttManager mqttManager) {
        instance.mqttManager = mqttManager;
    }

    public static void injectScheduledTaskRunner(App instance, ScheduledTaskRunner scheduledTaskRunner) {
        instance.scheduledTaskRunner = scheduledTaskRunner;
    }

    public static void injectSocketManager(App instance, SocketManager socketManager) {
        // Last step of injectMembers. Once it returns, every field has been assigned, even if some
        // were assigned null.
        instance.socketManager = socketManager;
    }
}
