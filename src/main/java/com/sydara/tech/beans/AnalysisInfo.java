package com.sydara.tech.beans;

/**
 * An expert's view of a commodity (app/news/expertViewList).
 */
public class AnalysisInfo {

    private String title;

    public String getTitle() {
        return title;
    }
}
