package com.sydara.tech.modules.quotation.beans;

import java.math.BigDecimal;

/**
 * One K-line bar (market/kLine, /ht/market/kLine): the start of its period in epoch ms and its
 * open, high, low and close prices.
 */
public class KLineInfo {

    private long time;
    private BigDecimal openPrice;
    private BigDecimal highPrice;
    private BigDecimal lowPrice;
    private BigDecimal closePrice;

    public long getTime() {
        return time;
    }

    public BigDecimal getOpenPrice() {
        return openPrice;
    }

    public BigDecimal getHighPrice() {
        return highPrice;
    }

    public BigDecimal getLowPrice() {
        return lowPrice;
    }

    public BigDecimal getClosePrice() {
        return closePrice;
    }
}
