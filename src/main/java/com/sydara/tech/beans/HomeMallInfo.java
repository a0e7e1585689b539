package com.sydara.tech.beans;

import java.math.BigDecimal;

/**
 * A goods item of the retail mall shown on the home tab (/appShop/list).
 */
public class HomeMallInfo {

    private String skuId;

    private String iconUrl;

    private String shopName;

    private BigDecimal shopPrice;

    private String weightUnit;

    public String getSkuId() {
        return skuId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public BigDecimal getShopPrice() {
        return shopPrice;
    }

    public String getWeightUnit() {
        return weightUnit;
    }
}
