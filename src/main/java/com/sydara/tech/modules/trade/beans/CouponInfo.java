package com.sydara.tech.modules.trade.beans;

import android.os.Parcel;
import android.os.Parcelable;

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

    public CouponInfo() {
    }

    protected CouponInfo(Parcel in) {
        commodityId = in.readString();
        couponStatus = (CouponStatusEnum) in.readSerializable();
    }

    /** The commodity the coupon can be used on. */
    public String getCommodityId() {
        return commodityId;
    }

    public CouponStatusEnum getCouponStatus() {
        return couponStatus;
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
    }
}
