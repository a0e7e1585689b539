package com.sydara.tech.beans;

import java.math.BigDecimal;

/**
 * One contract's quote in a market channel (/ht/market/quotation/list): a ContractPriceInfo, so
 * the change amount and rate and their texts come from the prices, and ContractComparators sort
 * it.
 */
public class HtContractPriceInfo extends ContractPriceInfo {

    private String code;
    private String name;
    private String channel;
    private BigDecimal lastPrice;
    private BigDecimal preClosePrice;
    private BigDecimal openPrice;
    private BigDecimal highPrice;
    private BigDecimal lowPrice;
    private long now;
    private Integer decimalPlace;

    @Override
    public String getContractCode() {
        return code;
    }

    @Override
    public String getContractName() {
        return name;
    }

    /** The channel the contract is quoted in. */
    public String getChannel() {
        return channel;
    }

    @Override
    public BigDecimal getLatestPrice() {
        return lastPrice;
    }

    @Override
    public String getDesc() {
        return name;
    }

    @Override
    public BigDecimal getHighestPrice() {
        return highPrice;
    }

    @Override
    public BigDecimal getLowestPrice() {
        return lowPrice;
    }

    @Override
    public BigDecimal getOpenPrice() {
        return openPrice;
    }

    @Override
    public BigDecimal getPreClosePrice() {
        return preClosePrice;
    }

    @Override
    public long getNow() {
        return now;
    }

    @Override
    public Integer getPriceDecimalPlace() {
        return decimalPlace;
    }

    @Override
    public boolean isHot() {
        return false;
    }
}
