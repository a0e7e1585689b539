package com.sydara.tech.modules.trade.beans;

import java.math.BigDecimal;

/**
 * An order others can follow: who placed it.
 */
public class FollowOrderInfo {

    private String nickname;
    private String profilePhoto;
    private int level;
    /** The master's gain rate this week, in percent. */
    private BigDecimal weekGainRate;
    private int winStreak;
    /** The master who placed it. */
    private String userId;
    private String commodityId;
    /** 1 rise, 2 fall. */
    private int openDirector;
    private BigDecimal openPrice;
    /** Lots. */
    private int num;

    public String getNickname() {
        return nickname;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public int getLevel() {
        return level;
    }

    public BigDecimal getWeekGainRate() {
        return weekGainRate;
    }

    public int getWinStreak() {
        return winStreak;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public int getOpenDirector() {
        return openDirector;
    }

    public BigDecimal getOpenPrice() {
        return openPrice;
    }

    public int getNum() {
        return num;
    }
}
