package com.sydara.tech.modules.trade.beans;

import com.sydara.tech.beans.User;

import java.math.BigDecimal;
import java.util.List;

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
    /** The order's id, the one a follower follows. */
    private String tradeId;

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

    public String getTradeId() {
        return tradeId;
    }

    /** The SKU ordered, when it was opened (epoch ms), its stop-loss and take-profit prices. */
    private String skuId;
    private long openDate;
    private BigDecimal slPrice;
    private BigDecimal tpPrice;
    /** Some of the users who follow it, how many follow it, and the points a follower gives back. */
    private List<User> followList;
    private int followCount;
    private int pointBack;

    public String getSkuId() {
        return skuId;
    }

    public long getOpenDate() {
        return openDate;
    }

    public BigDecimal getSlPrice() {
        return slPrice;
    }

    public BigDecimal getTpPrice() {
        return tpPrice;
    }

    public List<User> getFollowList() {
        return followList;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getPointBack() {
        return pointBack;
    }
}
