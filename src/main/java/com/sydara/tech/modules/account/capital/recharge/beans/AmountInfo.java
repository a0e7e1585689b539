package com.sydara.tech.modules.account.capital.recharge.beans;

import java.math.BigDecimal;

/**
 * A preset amount with the tag shown on it (e.g. a gift).
 */
public class AmountInfo {

    private BigDecimal amount;
    private String tag;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getTag() {
        return tag;
    }
}
