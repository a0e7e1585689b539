package com.sydara.tech.beans;

import java.math.BigDecimal;

/**
 * One SKU (sku/info): a tradable size of a commodity. weight is the quantity one lot stands for
 * (a price move times weight times lots is the profit); prePay is the margin of one lot.
 */
public class SkuInfo {

    private String skuId;
    private String commodityId;
    private String name;
    private String shopName;
    private String iconUrl;
    private BigDecimal weight;
    private BigDecimal shopWeight;
    private BigDecimal prePay;
    private BigDecimal lossLimit;
    private BigDecimal profitLimit;
    private BigDecimal exchangeDefaultLoss;
    private BigDecimal exchangeDefaultProfit;
    /** The user's default stop-loss / stop-profit distances for this SKU; null when none is set. */
    private BigDecimal defaultLoss;
    private BigDecimal defaultProfit;

    public String getSkuId() {
        return skuId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getName() {
        return name;
    }

    public String getShopName() {
        return shopName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public BigDecimal getShopWeight() {
        return shopWeight;
    }

    public BigDecimal getPrePay() {
        return prePay;
    }

    public BigDecimal getLossLimit() {
        return lossLimit;
    }

    public BigDecimal getProfitLimit() {
        return profitLimit;
    }

    public BigDecimal getExchangeDefaultLoss() {
        return exchangeDefaultLoss;
    }

    public BigDecimal getExchangeDefaultProfit() {
        return exchangeDefaultProfit;
    }

    public BigDecimal getDefaultLoss() {
        return defaultLoss;
    }

    public BigDecimal getDefaultProfit() {
        return defaultProfit;
    }
}
