/*
 * Registered with the Application, it keeps the activities that are created and not yet destroyed,
 * and a count of started ones. The count leaving or reaching zero tells the listeners that the app
 * entered or left the foreground. A stop caused by a configuration change is remembered, so the
 * restart that follows reports nothing.
 */
package com.sydara.tech.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Tracks the activities that are alive and whether the app is in the foreground.
 */
public class LifecycleManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Told when the app comes to the foreground (its first started activity) or leaves it.
     */
    public interface ForegroundListener {
        void onForegroundChanged(boolean foreground);
    }

    private final List<Activity> activities = new ArrayList<>();

    private final List<ForegroundListener> listeners = new ArrayList<>();

    private int startedCount;

    private boolean changingConfigurations;

    @Inject
    public LifecycleManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void addForegroundListener(ForegroundListener listener) {
        listeners.add(listener);
    }

    public boolean isForeground() {
        // The count alone decides this, so it is briefly false between a rotated activity's stop
        // and its restart, even though no background was reported.
        return startedCount > 0;
    }

    public void finishAllActivities() {
        // The loop runs over a copy, so the list can change while it runs.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // For example, rotating the only activity stops it with count 1→0 and the flag true, so no
        // background is reported. The new instance then starts with count 0→1 and the flag still
        // true, so no foreground is reported either. After that the flag is cleared.
        if (startedCount++ == 0 && !changingConfigurations) {
            notifyForeground(true);
        }
        changingConfigurations = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        changingConfigurations = activity.isChangingConfigurations();
        if (--startedCount == 0 && !changingConfigurations) {
            notifyForeground(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    private void notifyForeground(boolean foreground) {
        for (ForegroundListener listener : listeners) {
            listener.onForegroundChanged(foreground);
        }
    }
}
