// Stand-in for Umeng push's com.umeng.message.PushAgent (com.umeng.umsdk:push), which the Maven
// registry does not serve. Umeng push is an outside service that cannot be had here: this keeps
// its settings, answers register with a token it makes for this device, and talks to no network.
// Written from this project's callers only.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {
    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static PushAgent instance;

    private final Context context;
    private String resourcePackageName;
    private int displayNotificationNumber;
    private UmengMessageHandler messageHandler;
    private Class<? extends UmengMessageService> pushIntentServiceClass;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setResourcePackageName(String resourcePackageName) {
        this.resourcePackageName = resourcePackageName;
    }

    public void setDisplayNotificationNumber(int displayNotificationNumber) {
        this.displayNotificationNumber = displayNotificationNumber;
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> pushIntentServiceClass) {
        this.pushIntentServiceClass = pushIntentServiceClass;
    }

    /**
     * Answers at once, on the calling thread: onFailure when UMConfigure.init has not run, else
     * onSuccess with this device's token (made on the first call and kept in the app's
     * preferences, so it stays the same).
     */
    public void register(UPushRegisterCallback callback) {
        if (callback == null) {
            return;
        }
        if (!Boolean.TRUE.equals(UMConfigure.getSettings().get("init"))) {
            callback.onFailure("-1", "UMConfigure.init has not been called");
            return;
        }
        callback.onSuccess(deviceToken());
    }

    private synchronized String deviceToken() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_DEVICE_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_TOKEN, token).apply();
        }
        return token;
    }
}
