/*
 * Holds a resting order, set through Builder, fixed at build, and turned by toParams into the map
 * the resting order call sends. Unlike CreateOrderInfo, it sends commodityId and the trigger price
 * and range, and it carries no order type or coupon. The stop prices go through
 * CreateOrderInfo.putStopPrices, so they are left out when null.
 */
package com.sydara.tech.modules.trade.beans;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * A resting order to place: it opens when the price comes to hungPrice (within hungRange); the sku, the direction (1 rise, 2 fall), the quantity, the stop-loss / take-profit distances.
 */
public class CreateRestingOrderInfo {

    private final String commodityId;
    /**
     * The price the order waits for and the allowed distance from it.
     */
    private final BigDecimal hungPrice;
    private final BigDecimal hungRange;
    private final String skuId;
    private final int openDirector;
    private final int quantity;
    private final BigDecimal slPrice;
    private final BigDecimal tpPrice;

    /**
     * Copies each builder field, so the built order does not follow later builder calls.
     */
    private CreateRestingOrderInfo(Builder builder) {
        commodityId = builder.commodityId;
        hungPrice = builder.hungPrice;
        hungRange = builder.hungRange;
        skuId = builder.skuId;
        openDirector = builder.openDirector;
        quantity = builder.quantity;
        slPrice = builder.slPrice;
        tpPrice = builder.tpPrice;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The fields the resting order call sends: the stop prices only when set. */
    public Map<String, Object> toParams() {
        Map<String, Object> params = new HashMap<>();
        // These three are put unconditionally, so a null builder value becomes a null entry in the
        // map rather than a missing key.
        params.put("commodityId", commodityId);
        params.put("skuId", skuId);
        params.put("hungPrice", hungPrice);
        params.put("hungRange", hungRange);
        params.put("openDirector", openDirector);
        params.put("quantity", quantity);
        CreateOrderInfo.putStopPrices(params, slPrice, tpPrice);
        return params;
    }

    public static class Builder {
        private String commodityId;
        private BigDecimal hungPrice;
        private BigDecimal hungRange;
        private String skuId;
        private int openDirector;
        private int quantity;
        private BigDecimal slPrice;
        private BigDecimal tpPrice;

        public Builder commodityId(String commodityId) {
            this.commodityId = commodityId;
            return this;
        }

        public Builder hungPrice(BigDecimal hungPrice) {
            this.hungPrice = hungPrice;
            return this;
        }

        public Builder hungRange(BigDecimal hungRange) {
            this.hungRange = hungRange;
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
         * Each call builds a new order from the builder's current fields.
         */
        public CreateRestingOrderInfo build() {
            return new CreateRestingOrderInfo(this);
        }
    }
}
