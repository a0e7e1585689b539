/*
 * Carries a member-level change between Android components as a Parcelable. writeToParcel flattens
 * the eight fields into a Parcel, and CREATOR rebuilds an instance through the protected
 * constructor, which reads them back. The getters only return the fields, with no derived values.
 */
package com.sydara.tech.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member-level change: the new and the old level with their order speed, number of resting
 * ("hang") orders and discount rate (0.85 = 15% off).
 */
public class UserLevelInfo implements Parcelable {

    private int newLevel;
    private int oldLevel;
    private int newHungNum;
    private int oldHungNum;
    private double newSpeed;
    private double oldSpeed;
    private double newDiscount;
    private double oldDiscount;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: four ints, then four
     * doubles. Reordering one side without the other would swap levels, counts and rates silently.
     */
    protected UserLevelInfo(Parcel in) {
        newLevel = in.readInt();
        oldLevel = in.readInt();
        newHungNum = in.readInt();
        oldHungNum = in.readInt();
        newSpeed = in.readDouble();
        oldSpeed = in.readDouble();
        newDiscount = in.readDouble();
        oldDiscount = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(newLevel);
        dest.writeInt(oldLevel);
        dest.writeInt(newHungNum);
        dest.writeInt(oldHungNum);
        dest.writeDouble(newSpeed);
        dest.writeDouble(oldSpeed);
        dest.writeDouble(newDiscount);
        dest.writeDouble(oldDiscount);
    }

    /**
     * Returns 0 because no field is a file descriptor, so no special content flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel and Intent readers rebuild instances; newArray returns a typed array of nulls of
     * the requested size.
     */
    public static final Creator<UserLevelInfo> CREATOR = new Creator<UserLevelInfo>() {
        @Override
        public UserLevelInfo createFromParcel(Parcel in) {
            return new UserLevelInfo(in);
        }

        @Override
        public UserLevelInfo[] newArray(int size) {
            return new UserLevelInfo[size];
        }
    };

    public int getNewLevel() {
        return newLevel;
    }

    public int getOldLevel() {
        return oldLevel;
    }

    public int getNewHungNum() {
        return newHungNum;
    }

    public int getOldHungNum() {
        return oldHungNum;
    }

    public double getNewSpeed() {
        return newSpeed;
    }

    public double getOldSpeed() {
        return oldSpeed;
    }

    public double getNewDiscount() {
        return newDiscount;
    }

    public double getOldDiscount() {
        return oldDiscount;
    }
}
