package com.sydara.tech.manager;

import com.sydara.tech.data.DataCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app's tracking events (the "rr_" events: home loaded, pulled, scrolled ...) to the
 * server through DataCenter.
 */
public class EventTrackManager {

    private static final EventTrackManager INSTANCE = new EventTrackManager();

    public static EventTrackManager getInstance() {
        return INSTANCE;
    }

    /** Sends an event without parameters. */
    public void track(String eventName) {
        DataCenter.getInstance().reportEvent(eventName);
    }

    /**
     * Sends an event with its value (e.g. the scroll depth "25"); when counted, it also adds one
     * to the event's count.
     */
    public void trackWithValue(String eventName, String value, boolean counted) {
        Map<String, String> params = new HashMap<>();
        params.put("value", value);
        DataCenter.getInstance().reportEventWithParams(eventName, params);
        if (counted) {
            DataCenter.getInstance().reportTimes(eventName);
        }
    }
}
