// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (com.umeng.umsdk:common), which the Maven
// registry does not serve. Umeng is an outside service that cannot be had here: this records the
// settings it is given and talks to no network. Written from this project's callers only.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static final Map<String, Object> settings = new HashMap<>();

    public static synchronized void preInit(Context context, String appKey, String channel) {
        settings.put("appKey", appKey);
        settings.put("channel", channel);
        settings.put("preInit", true);
    }

    public static synchronized void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        settings.put("appKey", appKey);
        settings.put("channel", channel);
        settings.put("deviceType", deviceType);
        settings.put("pushSecret", pushSecret);
        settings.put("init", true);
    }

    public static synchronized void setLogEnabled(boolean enabled) {
        settings.put("logEnabled", enabled);
    }

    /**
     * There is no OAID provider here, so the listener is told at once, on the calling thread, that
     * there is none (an empty id).
     */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) {
            listener.onGetOaid("");
        }
    }

    /**
     * What preInit, init and setLogEnabled recorded: appKey, channel, deviceType, pushSecret,
     * logEnabled, and preInit / init (true once called).
     */
    public static synchronized Map<String, Object> getSettings() {
        return Collections.unmodifiableMap(new HashMap<>(settings));
    }
}
