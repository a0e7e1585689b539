package com.sydara.tech.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class HoldPositionInfo implements Parcelable {

    public HoldPositionInfo() {
    }

    protected HoldPositionInfo(Parcel in) {
    }

    public static final Creator<HoldPositionInfo> CREATOR = new Creator<HoldPositionInfo>() {
        @Override
        public HoldPositionInfo createFromParcel(Parcel in) {
            return new HoldPositionInfo(in);
        }

        @Override
        public HoldPositionInfo[] newArray(int size) {
            return new HoldPositionInfo[size];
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
