/*
 * Describes one row of a daily profit list: the date as text, a user's identity and profile
 * fields, a profit amount, and several integer counters. The int and boolean fields default to 0
 * and false, while the String and BigDecimal fields stay null until set, so a partly filled row
 * still returns numbers for the counters.
 */
package com.sydara.tech.beans;

import java.math.BigDecimal;

public class DayProfitListInfo {
    private String listDate;
    private BigDecimal profitAmount;
    private int level;
    private int experience;
    private String nickname;
    private String profilePhoto;
    private String userId;
    /**
     * myself is set from outside, and this class never derives it from userId.
     */
    private boolean myself;
    /**
     * sex is an opaque int code, and no values are defined or checked here.
     */
    private int sex;
    /**
     * point and pointBack are independent ints, and neither setter relates one to the other.
     */
    private int point;
    private int pointBack;

    public int getExperience() {
        return experience;
    }

    public int getLevel() {
        return level;
    }

    public String getListDate() {
        return listDate;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPoint() {
        return point;
    }

    public int getPointBack() {
        return pointBack;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public BigDecimal getProfitAmount() {
        return profitAmount;
    }

    public int getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isMyself() {
        return myself;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setListDate(String listDate) {
        this.listDate = listDate;
    }

    public void setMyself(boolean myself) {
        this.myself = myself;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setPointBack(int pointBack) {
        this.pointBack = pointBack;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setProfitAmount(BigDecimal profitAmount) {
        this.profitAmount = profitAmount;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
