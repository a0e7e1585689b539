package com.sydara.tech.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class PopTypeInfo implements Parcelable {

    public PopTypeInfo() {
    }

    protected PopTypeInfo(Parcel in) {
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
    }
}
