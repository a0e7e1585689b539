package com.sydara.tech.modules.calendar.beans;

/**
 * A data release of the finance calendar's day (app/rili/list, data type): the indicator, its
 * country, when it is published (epoch ms) and its previous, predicted and actual values as shown
 * (null while not known).
 */
public class FinanceDataInfo {

    private int id;

    private String name;

    private String country;

    private long publicationTime;

    private String previousValue;

    private String predictiveValue;

    private String actualValue;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public long getPublicationTime() {
        return publicationTime;
    }

    public String getPreviousValue() {
        return previousValue;
    }

    public String getPredictiveValue() {
        return predictiveValue;
    }

    public String getActualValue() {
        return actualValue;
    }
}
