package com.sydara.tech.modules.trade.beans;

import java.math.BigDecimal;

/** A commodity's resting-order price range (hung/range): how far from the resting price it may open. */
public class RestingOrderPriceOffsetInfo {
    private BigDecimal hungRange;

    public BigDecimal getHungRange() {
        return hungRange;
    }
}
