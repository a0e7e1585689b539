/*
 * Carries the order sheet's starting values in a Parcel. Builder fills one instance field by
 * field. Every field, option included, may stay null, and a null passes through the Parcel as
 * null. writeToParcel and CREATOR must handle the ten fields in the same order and with matching
 * read and write methods, or values land in the wrong fields.
 */
package com.sydara.tech.modules.trade.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * What the order sheet (CreateOrderDialog) opens with: the kind of order, the commodity, and what
 * the caller already knows (sku, side, lots, stop distances, coupon, the trade to follow). Null
 * means not given.
 */
public class CreateOrderDefaultParams implements Parcelable {

    /**
     * The kind of order the sheet is opened for. It crosses the Parcel as its name and is read
     * back with valueOf, so the written name must match a constant.
     */
    public enum Option {
        NORMAL,
        RESTING_ORDER,
        FOLLOW_ORDER
    }

    private Option option;
    private String commodityId;
    private String skuId;
    private Integer couponId;
    /**
     * Boxed types let null mean not given, which stays distinct from 0 or false.
     */
    private Integer side;
    private Boolean sideEditable;
    private Integer lots;
    private BigDecimal slPrice;
    private BigDecimal tpPrice;
    private String followTradeId;

    /**
     * Private, so instances come only from Builder or CREATOR.
     */
    private CreateOrderDefaultParams() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public Option getOption() {
        return option;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getSkuId() {
        return skuId;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public Integer getSide() {
        return side;
    }

    public Boolean isSideEditable() {
        return sideEditable;
    }

    public Integer getLots() {
        return lots;
    }

    public BigDecimal getSlPrice() {
        return slPrice;
    }

    public BigDecimal getTpPrice() {
        return tpPrice;
    }

    public String getFollowTradeId() {
        return followTradeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The option is written as its name string, or as null. For example, RESTING_ORDER goes
        // out as the string RESTING_ORDER and comes back through Option.valueOf.
        dest.writeValue(option == null ? null : option.name());
        dest.writeString(commodityId);
        dest.writeString(skuId);
        dest.writeValue(couponId);
        dest.writeValue(side);
        dest.writeValue(sideEditable);
        dest.writeValue(lots);
        // Each BigDecimal is written as a Serializable; a null is written as null and read back as
        // null.
        dest.writeSerializable(slPrice);
        dest.writeSerializable(tpPrice);
        dest.writeString(followTradeId);
    }

    public static final Creator<CreateOrderDefaultParams> CREATOR = new Creator<CreateOrderDefaultParams>() {
        @Override
        public CreateOrderDefaultParams createFromParcel(Parcel in) {
            // readValue needs a class loader, and the boxed values read here are all platform
            // types.
            ClassLoader loader = CreateOrderDefaultParams.class.getClassLoader();
            CreateOrderDefaultParams params = new CreateOrderDefaultParams();
            String option = (String) in.readValue(loader);
            // valueOf throws IllegalArgumentException for a name that matches no constant, while a
            // null name stays null.
            params.option = option == null ? null : Option.valueOf(option);
            params.commodityId = in.readString();
            params.skuId = in.readString();
            params.couponId = (Integer) in.readValue(loader);
            params.side = (Integer) in.readValue(loader);
            params.sideEditable = (Boolean) in.readValue(loader);
            params.lots = (Integer) in.readValue(loader);
            params.slPrice = (BigDecimal) in.readSerializable();
            params.tpPrice = (BigDecimal) in.readSerializable();
            params.followTradeId = in.readString();
            return params;
        }

        @Override
        public CreateOrderDefaultParams[] newArray(int size) {
            return new CreateOrderDefaultParams[size];
        }
    };

    public static class Builder {
        /**
         * The builder fills this one instance directly and build returns that same instance. A
         * setter called after build therefore changes the object already handed out.
         */
        private final CreateOrderDefaultParams params = new CreateOrderDefaultParams();

        public Builder option(Option option) {
            params.option = option;
            return this;
        }

        public Builder commodityId(String commodityId) {
            params.commodityId = commodityId;
            return this;
        }

        public Builder skuId(String skuId) {
            params.skuId = skuId;
            return this;
        }

        public Builder couponId(Integer couponId) {
            params.couponId = couponId;
            return this;
        }

        public Builder side(Integer side) {
            params.side = side;
            return this;
        }

        public Builder sideEditable(Boolean sideEditable) {
            params.sideEditable = sideEditable;
            return this;
        }

        public Builder lots(Integer lots) {
            params.lots = lots;
            return this;
        }

        public Builder slPrice(BigDecimal slPrice) {
            params.slPrice = slPrice;
            return this;
        }

        public Builder tpPrice(BigDecimal tpPrice) {
            params.tpPrice = tpPrice;
            return this;
        }

        public Builder followTradeId(String followTradeId) {
            params.followTradeId = followTradeId;
            return this;
        }

        public CreateOrderDefaultParams build() {
            return params;
        }
    }
}
