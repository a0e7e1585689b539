package com.sydara.tech.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSuccessInfo implements Parcelable {

    public OrderSuccessInfo() {
    }

    protected OrderSuccessInfo(Parcel in) {
    }

    public static final Creator<OrderSuccessInfo> CREATOR = new Creator<OrderSuccessInfo>() {
        @Override
        public OrderSuccessInfo createFromParcel(Parcel in) {
            return new OrderSuccessInfo(in);
        }

        @Override
        public OrderSuccessInfo[] newArray(int size) {
            return new OrderSuccessInfo[size];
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
