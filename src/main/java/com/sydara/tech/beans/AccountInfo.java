/*
 * Carries three monetary account figures as BigDecimal so amounts keep exact decimal values. Each
 * field is null until its setter runs, and no method relates the three figures to each other.
 */
package com.sydara.tech.beans;

import java.math.BigDecimal;

public class AccountInfo {
    private BigDecimal amount;//账户金额
    private BigDecimal holdLateFee;//滞纳金
    private BigDecimal tradeMargin;//交易保证金

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getHoldLateFee() {
        return holdLateFee;
    }

    public BigDecimal getTradeMargin() {
        return tradeMargin;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setHoldLateFee(BigDecimal holdLateFee) {
        this.holdLateFee = holdLateFee;
    }

    public void setTradeMargin(BigDecimal tradeMargin) {
        this.tradeMargin = tradeMargin;
    }
}
