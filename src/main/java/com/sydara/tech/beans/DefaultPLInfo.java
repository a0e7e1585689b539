/*
 * Holds the default profit and loss settings, the lower and upper limits for each, an addRatio and
 * a description, all as BigDecimal except desc. The setters store values as given. Nothing checks
 * that a default lies between its limits or that a minimum does not exceed its maximum, so any
 * such rule must be applied by the code that reads them.
 */
package com.sydara.tech.beans;

import java.math.BigDecimal;

public class DefaultPLInfo {
    /**
     * addRatio is an exact decimal, and nothing here applies it to the defaults or limits.
     */
    private BigDecimal addRatio;
    private BigDecimal defaultLoss;
    private BigDecimal defaultProfit;
    private BigDecimal maxLossLimit;
    private BigDecimal maxProfitLimit;
    private BigDecimal minLossLimit;
    private BigDecimal minProfitLimit;
    private String desc;

    public BigDecimal getAddRatio() {
        return addRatio;
    }

    public BigDecimal getDefaultLoss() {
        return defaultLoss;
    }

    public BigDecimal getDefaultProfit() {
        return defaultProfit;
    }

    public BigDecimal getMaxLossLimit() {
        return maxLossLimit;
    }

    public BigDecimal getMaxProfitLimit() {
        return maxProfitLimit;
    }

    public BigDecimal getMinLossLimit() {
        return minLossLimit;
    }

    public BigDecimal getMinProfitLimit() {
        return minProfitLimit;
    }

    public String getDesc() {
        return desc;
    }

    public void setAddRatio(BigDecimal addRatio) {
        this.addRatio = addRatio;
    }

    public void setDefaultLoss(BigDecimal defaultLoss) {
        this.defaultLoss = defaultLoss;
    }

    public void setDefaultProfit(BigDecimal defaultProfit) {
        this.defaultProfit = defaultProfit;
    }

    public void setMaxLossLimit(BigDecimal maxLossLimit) {
        this.maxLossLimit = maxLossLimit;
    }

    public void setMaxProfitLimit(BigDecimal maxProfitLimit) {
        this.maxProfitLimit = maxProfitLimit;
    }

    public void setMinLossLimit(BigDecimal minLossLimit) {
        this.minLossLimit = minLossLimit;
    }

    public void setMinProfitLimit(BigDecimal minProfitLimit) {
        this.minProfitLimit = minProfitLimit;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
