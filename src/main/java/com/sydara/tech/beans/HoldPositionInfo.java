package com.sydara.tech.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydara.tech.enums.TradeType;

import java.math.BigDecimal;

/**
 * One open position of the user (trade/hold/list): which commodity and SKU, the direction
 * (openDirector 1 = rise, 2 = fall), the lots and the price it was opened at. The stop-loss and
 * take-profit prices are null when not set.
 */
public class HoldPositionInfo implements Parcelable {

    private String holdPositionId;
    private String commodityId;
    private String skuId;
    private int openDirector;
    private int num;
    private BigDecimal holdPositionPrice;
    private BigDecimal slPrice;
    private BigDecimal tpPrice;
    private boolean coupon;
    private boolean setTp;
    private TradeType tradeType;
    /** The fee paid, the overnight fee so far, when it was opened (epoch ms), and whether it may be held overnight. */
    private BigDecimal commissionAmount;
    private BigDecimal lateFee;
    private long openDate;
    private boolean overNight;

    public HoldPositionInfo() {
    }

    protected HoldPositionInfo(Parcel in) {
        holdPositionId = in.readString();
        commodityId = in.readString();
        skuId = in.readString();
        openDirector = in.readInt();
        num = in.readInt();
        holdPositionPrice = (BigDecimal) in.readSerializable();
        slPrice = (BigDecimal) in.readSerializable();
        tpPrice = (BigDecimal) in.readSerializable();
        coupon = in.readByte() != 0;
        setTp = in.readByte() != 0;
        tradeType = (TradeType) in.readSerializable();
        commissionAmount = (BigDecimal) in.readSerializable();
        lateFee = (BigDecimal) in.readSerializable();
        openDate = in.readLong();
        overNight = in.readByte() != 0;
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

    public String getHoldPositionId() {
        return holdPositionId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getSkuId() {
        return skuId;
    }

    public int getOpenDirector() {
        return openDirector;
    }

    public int getNum() {
        return num;
    }

    public BigDecimal getHoldPositionPrice() {
        return holdPositionPrice;
    }

    public BigDecimal getSlPrice() {
        return slPrice;
    }

    public BigDecimal getTpPrice() {
        return tpPrice;
    }

    /** Whether the position was paid with a coupon (its loss is not the user's). */
    public boolean isCoupon() {
        return coupon;
    }

    /** Whether the user set the stop-profit/stop-loss himself. */
    public boolean isSetTp() {
        return setTp;
    }

    /** How the position was paid, null when the server did not say. */
    public TradeType getTradeType() {
        return tradeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(holdPositionId);
        dest.writeString(commodityId);
        dest.writeString(skuId);
        dest.writeInt(openDirector);
        dest.writeInt(num);
        dest.writeSerializable(holdPositionPrice);
        dest.writeSerializable(slPrice);
        dest.writeSerializable(tpPrice);
        dest.writeByte((byte) (coupon ? 1 : 0));
        dest.writeByte((byte) (setTp ? 1 : 0));
        dest.writeSerializable(tradeType);
        dest.writeSerializable(commissionAmount);
        dest.writeSerializable(lateFee);
        dest.writeLong(openDate);
        dest.writeByte((byte) (overNight ? 1 : 0));
    }

    public BigDecimal getCommissionAmount() {
        return commissionAmount;
    }

    public BigDecimal getLateFee() {
        return lateFee;
    }

    public long getOpenDate() {
        return openDate;
    }

    public boolean isOverNight() {
        return overNight;
    }
}
