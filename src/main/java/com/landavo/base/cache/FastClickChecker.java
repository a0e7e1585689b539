package com.landavo.base.cache;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.SystemClock;

/**
 * Guards against repeated taps, and tells whether a screen of the app is still open in one of its
 * tasks.
 */
public final class FastClickChecker {

    /** Taps closer together than this count as one. */
    private static final long MIN_CLICK_INTERVAL = 500;

    private static long lastClickTime;

    private FastClickChecker() {
    }

    /** True when this tap follows the last accepted one too closely; a tap let through is remembered. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Whether an activity of this class is the root or the top of one of the app's tasks. */
    public static boolean isActivityAlive(Context context, Class<?> activityClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (isOf(info.baseActivity, activityClass) || isOf(info.topActivity, activityClass)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isOf(ComponentName component, Class<?> activityClass) {
        return component != null && activityClass.getName().equals(component.getClassName());
    }
}
