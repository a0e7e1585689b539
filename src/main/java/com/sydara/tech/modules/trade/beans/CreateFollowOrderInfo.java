/*
 * Holds the fields of an order that copies another trade. They are set once through Builder, fixed
 * at build, and turned into the request map by toParams. The map always carries followTradeId,
 * skuId, openDirector and quantity. The stop prices are added through
 * CreateOrderInfo.putStopPrices, so all three order classes follow the same rule for them.
 */
package com.sydara.tech.modules.trade.beans;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * An order that follows another user's trade (followTradeId): the sku, the direction (1 rise, 2 fall), the quantity, the stop-loss / take-profit distances.
 */
public class CreateFollowOrderInfo {

    private final String commodityId;
    private final String followTradeId;
    private final String skuId;
    private final int openDirector;
    private final int quantity;
    private final BigDecimal slPrice;
    private final BigDecimal tpPrice;

    /**
     * Copies the builder's fields, so later calls on the same builder do not change an object that
     * is already built.
     */
    private CreateFollowOrderInfo(Builder builder) {
        commodityId = builder.commodityId;
        followTradeId = builder.followTradeId;
        skuId = builder.skuId;
        openDirector = builder.openDirector;
        quantity = builder.quantity;
        slPrice = builder.slPrice;
        tpPrice = builder.tpPrice;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The fields the follow order call sends: the stop prices only when set. */
    public Map<String, Object> toParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("followTradeId", followTradeId);
        params.put("skuId", skuId);
        // Unset ints stay at 0, so a builder that never set openDirector or quantity sends 0 for
        // them.
        params.put("openDirector", openDirector);
        params.put("quantity", quantity);
        CreateOrderInfo.putStopPrices(params, slPrice, tpPrice);
        return params;
    }

    public static class Builder {
        private String commodityId;
        private String followTradeId;
        private String skuId;
        private int openDirector;
        private int quantity;
        private BigDecimal slPrice;
        private BigDecimal tpPrice;

        public Builder commodityId(String commodityId) {
            this.commodityId = commodityId;
            return this;
        }

        public Builder followTradeId(String followTradeId) {
            this.followTradeId = followTradeId;
            return this;
        }

        public Builder skuId(String skuId) {
            this.skuId = skuId;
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

        /**
         * Each call makes a new object, so one builder can produce several orders that differ in
         * the fields set between calls.
         */
        public CreateFollowOrderInfo build() {
            return new CreateFollowOrderInfo(this);
        }
    }
}
