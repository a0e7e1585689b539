/*
 * Describes a contract's static settings: names, icon, quote decimal places, quantity per lot, and
 * the minimum and maximum lot counts, with no check that the minimum is not above the maximum. It
 * implements IContract directly, mapping the contract code to commodityId and the contract name to
 * shopName.
 */
package com.sydara.tech.beans;

import java.math.BigDecimal;

/**
 * 合约（商品）信息
 */
public class ContractInfo implements IContract {
    private String commodityId;
    private String name;
    private String shopName;//商品名称
    private int quoteDecimalPlace;//商品报价 小数点

    private BigDecimal agreeUnit;//每手数量
    private BigDecimal maxQuantity;//最大交易手数
    private BigDecimal minQuantity;//最小交易手数
    /**
     * minPriceUnit has no check, and like the other BigDecimal fields it is null until set.
     */
    private BigDecimal minPriceUnit;

    private boolean display;//是否显示
    private String iconUrl;
    private int tLineCount;

    public BigDecimal getAgreeUnit() {
        return agreeUnit;
    }

    public String getCommodityId() {
        return commodityId;
    }

    @Override
    public String getContractCode() {
        return commodityId;
    }

    /**
     * Returns shopName, not name, so the two name fields can differ and only shopName reaches
     * IContract callers.
     */
    @Override
    public String getContractName() {
        return shopName;
    }

    public String getIconUrl() {
        return iconUrl;
    }


    public BigDecimal getMaxQuantity() {
        return maxQuantity;
    }

    public BigDecimal getMinPriceUnit() {
        return minPriceUnit;
    }

    public BigDecimal getMinQuantity() {
        return minQuantity;
    }

    public String getName() {
        return name;
    }

    /**
     * quoteDecimalPlace is a primitive int here, so a missing value reads as 0 rather than null as
     * it would in CommodityPriceInfo.
     */
    public int getQuoteDecimalPlace() {
        return quoteDecimalPlace;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * The accessors for tLineCount keep the field's lowercase t, giving gettLineCount and
     * settLineCount.
     */
    public int gettLineCount() {
        return tLineCount;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setAgreeUnit(BigDecimal agreeUnit) {
        this.agreeUnit = agreeUnit;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMaxQuantity(BigDecimal maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setMinPriceUnit(BigDecimal minPriceUnit) {
        this.minPriceUnit = minPriceUnit;
    }

    public void setMinQuantity(BigDecimal minQuantity) {
        this.minQuantity = minQuantity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuoteDecimalPlace(int quoteDecimalPlace) {
        this.quoteDecimalPlace = quoteDecimalPlace;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void settLineCount(int tLineCount) {
        this.tLineCount = tLineCount;
    }
}
