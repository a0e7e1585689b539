/*
 * Sends an event name to the AnalyticsTracker singleton, with no parameters, one key-value pair or
 * a whole map. The no-parameter form passes null as the map, and the one-pair form wraps its pair
 * in a new HashMap and reuses the map form.
 */
package com.sydara.tech.analytics;

import com.sydara.tech.data.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {

    // 不带参数
    public static void reportEvent(String eventName) {
        AnalyticsTracker.getInstance().reportEvent(eventName, null);
    }

    // 带单个参数
    public static void reportEventWithParam(String eventName, String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        reportEventWithParams(eventName, params);
    }

    // 带多个参数
    public static void reportEventWithParams(String eventName, Map<String, String> params) {
        AnalyticsTracker.getInstance().reportEvent(eventName, params);
    }
}
