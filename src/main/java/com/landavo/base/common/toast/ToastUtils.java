/*
 * Wraps Android short toasts in static helpers that all end in show(String). show checks the
 * calling thread: on the main thread it shows the toast at once, and from any other thread it
 * posts the same call to a handler bound to the main looper. The context and handler come from
 * init, so a call before init fails.
 */
package com.landavo.base.common.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Shows short toasts with the application context, on the main thread whichever thread calls.
 * init(Context) must be called once at application start.
 */
public class ToastUtils {
    private static Context appContext;
    private static Handler mainHandler;

    private ToastUtils() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void show(final String text) {
        // A thread with no looper has a null myLooper, so it also takes the posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void show(@StringRes int resId) {
        show(appContext.getString(resId));
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showToast(@StringRes int resId) {
        show(resId);
    }

    public static void showToastMessage(String text) {
        show(text);
    }

    public static void showRes(@StringRes int resId) {
        show(resId);
    }
}
