/*
 * Moves a home alert's data between Android components as a Parcelable: five amounts, three
 * identifiers and an optional coupon id. writeToParcel and the protected Parcel constructor that
 * CREATOR calls must handle the fields in the same order, with matching read and write calls,
 * since a Parcel keeps no field names. The public no-argument constructor leaves every field null,
 * and there are no setters.
 */
package com.sydara.tech.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * The data of a home alert (a popup the server has pending for the user): the coupon's commodity,
 * sku, amounts and limits, and the gain or loss of the trade it closed.
 */
public class PopTypeInfo implements Parcelable {

    private BigDecimal closeGainAndLoss;
    private BigDecimal prepay;
    private BigDecimal profitLimit;
    private BigDecimal lossLimit;
    private BigDecimal faceAmount;
    private String commodityName;
    private String commodityId;
    private String skuId;
    private Integer couponId;

    public PopTypeInfo() {
    }

    /**
     * Mirrors writeToParcel field by field; reordering either side alone makes each later read
     * take another field's bytes.
     */
    protected PopTypeInfo(Parcel in) {
        // BigDecimal is Serializable, so each amount goes through Java serialization, which also
        // brings a null amount back as null.
        closeGainAndLoss = (BigDecimal) in.readSerializable();
        prepay = (BigDecimal) in.readSerializable();
        profitLimit = (BigDecimal) in.readSerializable();
        lossLimit = (BigDecimal) in.readSerializable();
        faceAmount = (BigDecimal) in.readSerializable();
        commodityName = in.readString();
        commodityId = in.readString();
        skuId = in.readString();
        // readValue restores the boxed Integer, or null when null was written, matching writeValue
        // below.
        couponId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public BigDecimal getCloseGainAndLoss() {
        return closeGainAndLoss;
    }

    public BigDecimal getPrepay() {
        return prepay;
    }

    public BigDecimal getProfitLimit() {
        return profitLimit;
    }

    public BigDecimal getLossLimit() {
        return lossLimit;
    }

    public BigDecimal getFaceAmount() {
        return faceAmount;
    }

    public String getCommodityName() {
        return commodityName;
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

    public static final Creator<PopTypeInfo> CREATOR = new Creator<PopTypeInfo>() {
        @Override
        public PopTypeInfo createFromParcel(Parcel in) {
            return new PopTypeInfo(in);
        }

        @Override
        public PopTypeInfo[] newArray(int size) {
            return new PopTypeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(closeGainAndLoss);
        dest.writeSerializable(prepay);
        dest.writeSerializable(profitLimit);
        dest.writeSerializable(lossLimit);
        dest.writeSerializable(faceAmount);
        dest.writeString(commodityName);
        dest.writeString(commodityId);
        dest.writeString(skuId);
        // writeValue tags the value's type and accepts null, whereas writeInt would throw when
        // unboxing a null couponId.
        dest.writeValue(couponId);
    }
}
