package com.sydara.tech.modules.information.data.beans;

/**
 * An entry of the financial data list (app/news/finDataList); isNew 1 marks a newly published one.
 */
public class DataInfo {

    private int id;

    private int isNew;

    public int getId() {
        return id;
    }

    public int getIsNew() {
        return isNew;
    }
}
