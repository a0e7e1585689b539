package com.landavo.chart.bean;

/**
 * One point of the time-share line; only its date label is read by the chart module.
 */
public class TLineBean {
    public String date;
}
