/*
 * Describes one bank and can cross Android component boundaries as a Parcelable. writeToParcel and
 * the Parcel constructor must keep the same field order, and CREATOR rebuilds instances from a
 * Parcel.
 */
package com.sydara.tech.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class BankInfo implements Parcelable {
    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    private String bankCode;//银行编码
    private String bankName;//银行名称
    private String bankTitle;
    private int bankId;

    public BankInfo() {
    }

    public String getBankCode() {
        return bankCode;
    }

    public int getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankTitle() {
        return bankTitle;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankTitle(String bankTitle) {
        this.bankTitle = bankTitle;
    }

    /**
     * Writes bankId, bankCode and bankName in that order. bankTitle is not written, so a copy
     * rebuilt from a Parcel has bankTitle null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bankId);
        dest.writeString(bankCode);
        dest.writeString(bankName);
    }

    /**
     * Reads the fields back in exactly the write order, so a new field must be added at the same
     * position in both methods.
     */
    protected BankInfo(Parcel in) {
        bankId = in.readInt();
        bankCode = in.readString();
        bankName = in.readString();
    }

    public static final Creator<BankInfo> CREATOR = new Creator<BankInfo>() {
        @Override
        public BankInfo createFromParcel(Parcel in) {
            return new BankInfo(in);
        }

        @Override
        public BankInfo[] newArray(int size) {
            return new BankInfo[size];
        }
    };
}
