/*
 * Holds one commodity's latest quote and trading state, and exposes it through the
 * ContractPriceInfo type so code written against that type can read commodity data. Several
 * overrides return a field under the parent's name: contract code is commodityId, latest price is
 * lastPrice, highest and lowest are highPrice and lowPrice, and price decimals are
 * quoteDecimalPlace. Each of those values therefore has two getters that return the same field.
 */
package com.sydara.tech.beans;

import java.math.BigDecimal;

/**
 * 商品 报价 信息
 */
public class CommodityPriceInfo extends ContractPriceInfo {

    private String commodityId;//商品ID
    private String name;
    private String desc;
    private BigDecimal lastPrice; //最新报价
    private BigDecimal preClosePrice;//昨日收盘价格
    private BigDecimal openPrice; //今日开盘价格
    private BigDecimal highPrice;//最高报价
    private BigDecimal lowPrice; //最低报价
    private long now;//时间戳
    private int sort;//商品排序
    private Integer quoteDecimalPlace;//报价保留小数位
    private boolean inTradeTime;//是否在交易中
    private String nextTradeTime;//下个交易日
    private boolean isHot;//是否热销商品


    public String getCommodityId() {
        return commodityId;
    }

    /**
     * Contract code and commodity ID are one value here, so setCommodityId changes what both
     * getters return.
     */
    @Override
    public String getContractCode() {
        return commodityId;
    }

    /**
     * Returns name, whereas ContractInfo answers the same call with shopName.
     */
    @Override
    public String getContractName() {
        return name;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    public BigDecimal getHighPrice() {
        return highPrice;
    }

    /**
     * Returns highPrice, the same as getHighPrice, with no fallback when it is null.
     */
    @Override
    public BigDecimal getHighestPrice() {
        return highPrice;
    }

    public BigDecimal getLastPrice() {
        return lastPrice;
    }

    @Override
    public BigDecimal getLatestPrice() {
        return lastPrice;
    }

    public BigDecimal getLowPrice() {
        return lowPrice;
    }

    @Override
    public BigDecimal getLowestPrice() {
        return lowPrice;
    }

    public String getName() {
        return name;
    }

    public String getNextTradeTime() {
        return nextTradeTime;
    }

    /**
     * now is a raw long timestamp and is 0 until set.
     */
    @Override
    public long getNow() {
        return now;
    }

    @Override
    public BigDecimal getOpenPrice() {
        return openPrice;
    }

    @Override
    public BigDecimal getPreClosePrice() {
        return preClosePrice;
    }

    /**
     * Returns the boxed quoteDecimalPlace, so callers get null rather than 0 when no decimal count
     * was set. Unboxing it directly would then throw a NullPointerException.
     */
    @Override
    public Integer getPriceDecimalPlace() {
        return quoteDecimalPlace;
    }

    public Integer getQuoteDecimalPlace() {
        return quoteDecimalPlace;
    }

    public int getSort() {
        return sort;
    }

    /**
     * The field isHot is written through setHot, so the field name and the setter name differ.
     */
    @Override
    public boolean isHot() {
        return isHot;
    }

    public boolean isInTradeTime() {
        return inTradeTime;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHighPrice(BigDecimal highPrice) {
        this.highPrice = highPrice;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public void setInTradeTime(boolean inTradeTime) {
        this.inTradeTime = inTradeTime;
    }

    public void setLastPrice(BigDecimal lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setLowPrice(BigDecimal lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextTradeTime(String nextTradeTime) {
        this.nextTradeTime = nextTradeTime;
    }

    public void setNow(long now) {
        this.now = now;
    }

    public void setOpenPrice(BigDecimal openPrice) {
        this.openPrice = openPrice;
    }

    public void setPreClosePrice(BigDecimal preClosePrice) {
        this.preClosePrice = preClosePrice;
    }

    public void setQuoteDecimalPlace(Integer quoteDecimalPlace) {
        this.quoteDecimalPlace = quoteDecimalPlace;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
