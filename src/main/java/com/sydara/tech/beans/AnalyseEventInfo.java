/*
 * Pairs an event ID with a string-to-string map of attributes. setMap keeps the caller's map
 * reference, so later edits to that map show through getMap.
 */
package com.sydara.tech.beans;

import java.util.Map;

public class AnalyseEventInfo {
    private String eventId;//事件ID
    private Map<String, String> map;

    public String getEventId() {
        return eventId;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
