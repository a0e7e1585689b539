package com.landavo.chart.bean;

/**
 * One candle bar of the K-line: its date label and its prices.
 */
public class KLineBean {
    public String date;
    public float open;
    public float high;
    public float low;
    public float close;
}
