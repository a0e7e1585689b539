package com.sydara.tech.modules.trade.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class CouponInfo implements Parcelable {

    /** A coupon's state: WILL_ACTIVE ones are not usable yet. */
    public enum CouponStatusEnum {
        ENABLE,
        WILL_ENABLE,
        WILL_ACTIVE,
        ACT_COUPON
    }

    private String commodityId;
    private CouponStatusEnum couponStatus;
    private String couponName;
    /** The order amount the coupon pays. */
    private BigDecimal prepay;
    /** The SKU weight (lot size) the coupon is for. */
    private BigDecimal weight;
    private Integer couponId;
    /** The coupon's kind, e.g. "WELFARE_BUFF". */
    private String couponType;
    /** The face value the coupon pays for, and the profit and loss limits of an order paid with it. */
    private BigDecimal faceAmount;
    private BigDecimal profitLimit;
    private BigDecimal lossLimit;
    /** Epoch ms from which the coupon can be used, and until which. */
    private long startTime;
    private long endTime;

    public CouponInfo() {
    }

    protected CouponInfo(Parcel in) {
        commodityId = in.readString();
        couponStatus = (CouponStatusEnum) in.readSerializable();
        couponName = in.readString();
        prepay = (BigDecimal) in.readSerializable();
        weight = (BigDecimal) in.readSerializable();
        couponId = (Integer) in.readValue(Integer.class.getClassLoader());
        couponType = in.readString();
        faceAmount = (BigDecimal) in.readSerializable();
        profitLimit = (BigDecimal) in.readSerializable();
        lossLimit = (BigDecimal) in.readSerializable();
        startTime = in.readLong();
        endTime = in.readLong();
    }

    /** The commodity the coupon can be used on. */
    public String getCommodityId() {
        return commodityId;
    }

    public CouponStatusEnum getCouponStatus() {
        return couponStatus;
    }

    public String getCouponName() {
        return couponName;
    }

    public BigDecimal getPrepay() {
        return prepay;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public String getCouponType() {
        return couponType;
    }

    public BigDecimal getFaceAmount() {
        return faceAmount;
    }

    public BigDecimal getProfitLimit() {
        return profitLimit;
    }

    public BigDecimal getLossLimit() {
        return lossLimit;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel in) {
            return new CouponInfo(in);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commodityId);
        dest.writeSerializable(couponStatus);
        dest.writeString(couponName);
        dest.writeSerializable(prepay);
        dest.writeSerializable(weight);
        dest.writeValue(couponId);
        dest.writeString(couponType);
        dest.writeSerializable(faceAmount);
        dest.writeSerializable(profitLimit);
        dest.writeSerializable(lossLimit);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
    }
}
