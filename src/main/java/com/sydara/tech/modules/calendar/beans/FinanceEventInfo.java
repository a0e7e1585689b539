package com.sydara.tech.modules.calendar.beans;

/**
 * An event of the finance calendar's day (app/rili/list, event type): what happens, in which
 * country and when (epoch ms).
 */
public class FinanceEventInfo {

    private String name;

    private String country;

    private long publicationTime;

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public long getPublicationTime() {
        return publicationTime;
    }
}
