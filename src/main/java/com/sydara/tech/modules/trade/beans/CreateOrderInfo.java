/*
 * Holds a market order, fixed through Builder, and turns it into the request map with toParams. It
 * also owns putStopPrices, which the follow and resting order classes reuse. The map always has
 * skuId, openDirector, quantity and type. couponId, couponAmount, slPrice and tpPrice are added
 * only when not null, so an order with no coupon sends neither coupon key.
 */
package com.sydara.tech.modules.trade.beans;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * One order to place: the sku, the direction (1 rise, 2 fall), the quantity, the stop-loss and
 * take-profit, the order type, and the coupon that pays for it (none when null).
 */
public class CreateOrderInfo {

    private final String skuId;
    private final String commodityId;
    private final int openDirector;
    private final int quantity;
    private final BigDecimal slPrice;
    private final BigDecimal tpPrice;
    /**
     * A plain int, so an order built without calling type sends 0.
     */
    private final int type;
    private final Integer couponId;
    /**
     * Sent beside couponId, but each of the two is checked on its own, so either one can be sent
     * without the other.
     */
    private final BigDecimal couponAmount;

    /**
     * Copies each builder field, so a built order is not affected by later builder calls.
     */
    private CreateOrderInfo(Builder builder) {
        skuId = builder.skuId;
        commodityId = builder.commodityId;
        openDirector = builder.openDirector;
        quantity = builder.quantity;
        slPrice = builder.slPrice;
        tpPrice = builder.tpPrice;
        type = builder.type;
        couponId = builder.couponId;
        couponAmount = builder.couponAmount;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getSkuId() {
        return skuId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public int getOpenDirector() {
        return openDirector;
    }

    public int getQuantity() {
        return quantity;
    }

    public BigDecimal getSlPrice() {
        return slPrice;
    }

    public BigDecimal getTpPrice() {
        return tpPrice;
    }

    public int getType() {
        return type;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    /** The fields of trade/toTrade/new, as QuotationOrderFormDialog's presenter sends them: those not set are left out. */
    public Map<String, Object> toParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("skuId", skuId);
        params.put("openDirector", openDirector);
        params.put("quantity", quantity);
        params.put("type", type);
        // A null couponId means no coupon; for example, couponId 7 with no couponAmount adds only
        // couponId.
        if (couponId != null)
            params.put("couponId", couponId);
        if (couponAmount != null)
            params.put("couponAmount", couponAmount);
        putStopPrices(params, slPrice, tpPrice);
        return params;
    }

    /** The stop-loss and take-profit prices of an order's parameters, each only when set. */
    static void putStopPrices(Map<String, Object> params, BigDecimal slPrice, BigDecimal tpPrice) {
        // Package-private and static, so the follow and resting order classes in this package
        // share it. A null price adds no key; for example, slPrice 5 with tpPrice null adds only
        // slPrice=5.
        if (slPrice != null)
            params.put("slPrice", slPrice);
        if (tpPrice != null)
            params.put("tpPrice", tpPrice);
    }

    public static class Builder {
        private String skuId;
        private String commodityId;
        private int openDirector;
        private int quantity;
        private BigDecimal slPrice;
        private BigDecimal tpPrice;
        private int type;
        private Integer couponId;
        private BigDecimal couponAmount;

        public Builder skuId(String skuId) {
            this.skuId = skuId;
            return this;
        }

        public Builder commodityId(String commodityId) {
            this.commodityId = commodityId;
            return this;
        }

        public Builder openDirector(int openDirector) {
            this.openDirector = openDirector;
            return this;
        }

        public Builder quantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder slPrice(BigDecimal slPrice) {
            this.slPrice = slPrice;
            return this;
        }

        public Builder tpPrice(BigDecimal tpPrice) {
            this.tpPrice = tpPrice;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder couponId(Integer couponId) {
            this.couponId = couponId;
            return this;
        }

        public Builder couponAmount(BigDecimal couponAmount) {
            this.couponAmount = couponAmount;
            return this;
        }

        /**
         * Makes a new order on each call, so one builder can yield several.
         */
        public CreateOrderInfo build() {
            return new CreateOrderInfo(this);
        }
    }
}
