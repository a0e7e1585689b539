/*
 * Reports each event twice, first to Umeng's MobclickAgent and then to the DataCenter singleton,
 * with the same name and the same parameter map. The one-pair form wraps its pair in a new HashMap
 * and goes through the map form.
 */
package com.sydara.tech.analytics;

import android.content.Context;

import com.sydara.tech.data.DataCenter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengEventReporter {

    // 不带参数
    public static void reportEvent(Context context, String eventName) {
        // The context is used only through getApplicationContext(), so an Activity or the
        // application gives the same target. A null context throws before either report is sent.
        MobclickAgent.onEvent(context.getApplicationContext(), eventName);
        DataCenter.getInstance().reportEvent(eventName);
    }

    // 带单个参数
    public static void reportEventWithParam(Context context, String eventName, String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        reportEventWithParams(context, eventName, params);
    }

    // 带多个参数
    public static void reportEventWithParams(Context context, String eventName, Map<String, String> params) {

        MobclickAgent.onEvent(context.getApplicationContext(), eventName, params);
        DataCenter.getInstance().reportEventWithParams(eventName, params);
    }
}
