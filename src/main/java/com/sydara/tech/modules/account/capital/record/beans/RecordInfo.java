package com.sydara.tech.modules.account.capital.record.beans;

import java.math.BigDecimal;

/**
 * One change of the user's capital (capital/changeLog and the other record lists): what it was, the
 * signed amount, the balance after it and when it happened.
 */
public class RecordInfo {

    private String title;
    private BigDecimal amount;
    private BigDecimal balance;
    private String createTime;

    public String getTitle() {
        return title;
    }

    /** Positive: money in; negative: money out. */
    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public String getCreateTime() {
        return createTime;
    }
}
