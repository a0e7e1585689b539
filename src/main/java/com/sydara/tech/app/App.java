/*
 * Starts the process-wide state in a fixed order. It first records the application in a static
 * field, then initialises preferences, toasts, cache and push, registers routes and starts
 * ARouter. Last, it builds the RootComponent from an AppModule wrapping this application and
 * injects its own fields. The static getters return null until onCreate has run. The injected
 * fields, including both dispatchers, stay null until inject returns.
 */
package com.sydara.tech.app;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.landavo.base.cache.CacheManager;
import com.landavo.base.common.prefs.PreferenceStore;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.inject.HasFragmentInjector;
import com.sydara.tech.manager.BackgroundTaskManager;
import com.sydara.tech.manager.ChatManager;
import com.sydara.tech.manager.LifecycleManager;
import com.sydara.tech.manager.MqttManager;
import com.sydara.tech.manager.NetMonitor;
import com.sydara.tech.manager.QuotationManager;
import com.sydara.tech.manager.ScheduledTaskRunner;
import com.sydara.tech.manager.SessionManager;
import com.sydara.tech.manager.SocketManager;
import com.sydara.tech.route.AppRoutes;
import com.sydara.tech.utils.PushHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import javax.inject.Inject;

/**
 * The application: builds the object graph, injects itself (which starts the managers) and opens
 * the router with the program's own route tables.
 */
public class App extends Application implements HasActivityInjector, HasFragmentInjector {

    private static App instance;

    /**
     * Null until onCreate builds it, so getAppComponent must not be relied on before the
     * application is created.
     */
    private static RootComponent appComponent;

    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    LifecycleManager lifecycleManager;

    @Inject
    SessionManager sessionManager;

    @Inject
    BackgroundTaskManager backgroundTaskManager;

    @Inject
    NetMonitor netMonitor;

    @Inject
    QuotationManager quotationManager;

    @Inject
    ChatManager chatManager;

    @Inject
    MqttManager mqttManager;

    @Inject
    ScheduledTaskRunner scheduledTaskRunner;

    @Inject
    SocketManager socketManager;

    public static App getInstance() {
        return instance;
    }

    public static RootComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other initialisers, so getInstance already returns this application to
        // anything called later in onCreate.
        instance = this;
        PreferenceStore.init(this);
        ToastUtils.init(this);
        CacheManager.init(this);
        PushHelper.preInitPush(this);
        AppRoutes.register();
        ARouter.init(this);
        // The component is built only after the initialisers above, and the AppModule is given
        // this application as its constructor argument.
        appComponent = DaggerRootComponent.builder().appModule(new AppModule(this)).build();
        // Fills every @Inject field. Until this returns, activityInjector() and fragmentInjector()
        // hand back null, and so do the manager fields.
        appComponent.inject(this);
    }

    public void finishAllActivities() {
        // Needs onCreate to have injected lifecycleManager first.
        lifecycleManager.finishAllActivities();
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Fragment> fragmentInjector() {
        return fragmentInjector;
    }
}
