package com.sydara.tech.modules.calendar.beans;

/**
 * One data release of the finance calendar in full (app/rili/info): the release's fields and what
 * the indicator means.
 */
public class FinanceDataDetailInfo extends FinanceDataInfo {

    private String explanation;

    public String getExplanation() {
        return explanation;
    }
}
