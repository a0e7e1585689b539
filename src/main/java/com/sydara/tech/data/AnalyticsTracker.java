package com.sydara.tech.data;

import java.util.Map;

/**
 * The app's own event tracker: an event, with its parameters when there are any, goes to the
 * server through DataCenter.
 */
public class AnalyticsTracker {

    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void reportEvent(String eventName, Map<String, String> params) {
        if (params == null) {
            DataCenter.getInstance().reportEvent(eventName);
        } else {
            DataCenter.getInstance().reportEventWithParams(eventName, params);
        }
    }
}
