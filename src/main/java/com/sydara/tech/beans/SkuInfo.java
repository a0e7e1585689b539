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
    private boolean vip;
    /** The user's default stop-loss / stop-profit distances for this SKU; null when none is set. */
    private BigDecimal defaultLoss;
    private BigDecimal defaultProfit;
    /** The order sheet's figures: the price paid per prepay (discount), the commission of one lot, the points per yuan paid (tradeNum), the points price of one yuan (pointCouponRate), and a follow order's points back. */
    private BigDecimal discount;
    private BigDecimal commission;
    private BigDecimal tradeNum;
    private BigDecimal pointCouponRate;
    private BigDecimal followPointBack;
    private BigDecimal followActNum;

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

    /** Whether this is a VIP ("尊享") SKU, shown with its own mark and colours. */
    public boolean isVip() {
        return vip;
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

    public BigDecimal getDiscount() {
        return discount;
    }

    public BigDecimal getCommission() {
        return commission;
    }

    public BigDecimal getTradeNum() {
        return tradeNum;
    }

    public BigDecimal getPointCouponRate() {
        return pointCouponRate;
    }

    public BigDecimal getFollowPointBack() {
        return followPointBack;
    }

    public BigDecimal getFollowActNum() {
        return followActNum;
    }

    /** Whether the goods can be picked up (delivered) for a position of this SKU. */
    private boolean canDeliver;

    public boolean getCanDeliver() {
        return canDeliver;
    }
}
