package com.sydara.tech.beans;

/**
 * A commodity's price moved sharply (the payload of a "QUOTATION_CHANGE" push): the text to show,
 * the commodity, the direction of the move (the side an order would take) and the title reported
 * with a tap.
 */
public class QuotationChangeInfo {

    private String title;

    private String content;

    private String commodityId;

    private String changeDirect;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getChangeDirect() {
        return changeDirect;
    }
}
