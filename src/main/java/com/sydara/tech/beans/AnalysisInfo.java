/*
 * Read-only record of one expert view: numeric id, commodity id and title, with getters and no
 * setters.
 */
package com.sydara.tech.beans;

/**
 * An expert's view of a commodity (app/news/expertViewList).
 */
public class AnalysisInfo {

    private int id;

    private String commodityId;

    private String title;

    public int getId() {
        return id;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getTitle() {
        return title;
    }
}
