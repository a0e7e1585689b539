/*
 * Sends a heartbeat every 60 seconds while LifecycleManager reports the foreground; ticks in the
 * background are dropped, not queued.
 */
package com.sydara.tech.manager;

import android.util.Log;

import com.sydara.tech.api.ApiService;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the periodic tasks: the online-device heartbeat, while the app is in the foreground.
 */
public class ScheduledTaskRunner {

    private static final String TAG = "ScheduledTaskRunner";

    static final long HEARTBEAT_PERIOD_SECONDS = 60;

    @Inject
    public ScheduledTaskRunner(LifecycleManager lifecycleManager, ApiService apiService) {
        // The first tick comes one full period after construction, not at once.
        Observable.interval(HEARTBEAT_PERIOD_SECONDS, HEARTBEAT_PERIOD_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .filter(tick -> lifecycleManager.isForeground())
                .flatMap(tick -> apiService.sendHeartbeat().onErrorResumeNext(e -> {
                    // A failed heartbeat is logged and turned into an empty result, so the
                    // interval keeps running; an error that reached subscribe would end it.
                    Log.w(TAG, "heartbeat failed", e);
                    return Observable.empty();
                }))
                .subscribe();
    }
}
