package com.sydara.tech.modules.quotation.beans;

import java.math.BigDecimal;

/**
 * One point of the time line (market/tLine, /ht/market/tLine): its minute in epoch ms and the
 * price then.
 */
public class TLineInfo {

    private long time;
    private BigDecimal price;

    public long getTime() {
        return time;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
