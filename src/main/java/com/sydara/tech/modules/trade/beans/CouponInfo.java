package com.sydara.tech.modules.trade.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponInfo implements Parcelable {

    public CouponInfo() {
    }

    protected CouponInfo(Parcel in) {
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
    }
}
