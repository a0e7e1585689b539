/*
 * Carries two boolean flags plus a profit figure and a loss figure, each paired with a source
 * string. The amounts are boxed Integer, so null means not provided, while the flags default to
 * false. Nothing ties an amount to its source, so either can be set alone.
 */
package com.sydara.tech.beans;

public class CreateOrderFlagInfo {

    private boolean indemnityBuff;
    private boolean doublingBuff;

    /**
     * Whole-number amount kept as an Integer rather than a BigDecimal, so no fractional part is
     * stored.
     */
    private Integer profitMoney;
    private String profitSource;

    private Integer lossMoney;
    private String lossSource;

    public Integer getLossMoney() {
        return lossMoney;
    }

    public String getLossSource() {
        return lossSource;
    }

    public Integer getProfitMoney() {
        return profitMoney;
    }

    public String getProfitSource() {
        return profitSource;
    }

    public boolean isDoublingBuff() {
        return doublingBuff;
    }

    public boolean isIndemnityBuff() {
        return indemnityBuff;
    }

    public void setDoublingBuff(boolean doublingBuff) {
        this.doublingBuff = doublingBuff;
    }

    public void setIndemnityBuff(boolean indemnityBuff) {
        this.indemnityBuff = indemnityBuff;
    }

    public void setLossMoney(Integer lossMoney) {
        this.lossMoney = lossMoney;
    }

    public void setLossSource(String lossSource) {
        this.lossSource = lossSource;
    }

    public void setProfitMoney(Integer profitMoney) {
        this.profitMoney = profitMoney;
    }

    public void setProfitSource(String profitSource) {
        this.profitSource = profitSource;
    }
}
