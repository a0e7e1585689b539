/*
 * Passes a placed order's result between Android components as a Parcelable. writeToParcel
 * flattens its nine fields, and CREATOR rebuilds an instance through the protected Parcel
 * constructor. That constructor must read the same fields in the same order and with the same
 * types, since a Parcel keeps no field names. There are no setters, and the public no-argument
 * constructor leaves the strings null, the boolean false and the counts zero.
 */
package com.sydara.tech.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A placed order as the server answers it (trade/toTrade/new, follow/trade): its id, whether a
 * coupon paid for it (and which type), the growth it added (experience before, added, needed for
 * the next level), the points it added, and an activity banner with its link.
 */
public class OrderSuccessInfo implements Parcelable {

    private String tradeId;
    private boolean useCoupon;
    private String couponType;
    private String actImg;
    private String actLinkUrl;
    private int preExper;
    private int addExper;
    private int nextLevelExper;
    private int addPoint;

    public OrderSuccessInfo() {
    }

    /**
     * Reads in the exact order writeToParcel writes. A new field must be added at the same place
     * on both sides, or every later value is read shifted.
     */
    protected OrderSuccessInfo(Parcel in) {
        tradeId = in.readString();
        // The boolean travels as one byte, and any nonzero byte reads back as true.
        useCoupon = in.readByte() != 0;
        couponType = in.readString();
        actImg = in.readString();
        actLinkUrl = in.readString();
        preExper = in.readInt();
        addExper = in.readInt();
        nextLevelExper = in.readInt();
        addPoint = in.readInt();
    }

    /**
     * Android looks up this static field by its name when unparcelling; newArray only allocates an
     * array of nulls of the given size.
     */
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

    public String getTradeId() {
        return tradeId;
    }

    public boolean isUseCoupon() {
        return useCoupon;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getActImg() {
        return actImg;
    }

    public String getActLinkUrl() {
        return actLinkUrl;
    }

    public int getPreExper() {
        return preExper;
    }

    public int getAddExper() {
        return addExper;
    }

    public int getNextLevelExper() {
        return nextLevelExper;
    }

    public int getAddPoint() {
        return addPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tradeId);
        dest.writeByte((byte) (useCoupon ? 1 : 0));
        dest.writeString(couponType);
        dest.writeString(actImg);
        dest.writeString(actLinkUrl);
        dest.writeInt(preExper);
        dest.writeInt(addExper);
        dest.writeInt(nextLevelExper);
        dest.writeInt(addPoint);
    }
}
