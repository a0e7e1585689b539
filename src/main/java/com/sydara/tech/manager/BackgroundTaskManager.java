package com.sydara.tech.manager;

import android.util.Log;

import com.sydara.tech.api.ApiService;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;

/**
 * Tells the server when the app goes to the background (the device is offline) and beats the
 * heart at once when it comes back.
 */
public class BackgroundTaskManager implements LifecycleManager.ForegroundListener {

    private static final String TAG = "BackgroundTaskManager";

    private final ApiService apiService;

    @Inject
    public BackgroundTaskManager(LifecycleManager lifecycleManager, ApiService apiService) {
        this.apiService = apiService;
        lifecycleManager.addForegroundListener(this);
    }

    @Override
    public void onForegroundChanged(boolean foreground) {
        (foreground ? apiService.sendHeartbeat() : apiService.setOffline())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, e -> Log.w(TAG, "online state not sent", e));
    }
}
