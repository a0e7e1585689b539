package com.sydara.tech.beans;

import java.math.BigDecimal;

/**
 * A closed order shown on the profit square (gain/square/list): who closed it and the profit or
 * loss it closed with.
 */
public class GainSquareInfo {

    private String nickname;
    private BigDecimal closeGainAndLoss;

    private String commodityName;

    /** When the order was opened and closed (epoch ms). */
    private long openDate;

    private long closeDate;

    public String getNickname() {
        return nickname;
    }

    public BigDecimal getCloseGainAndLoss() {
        return closeGainAndLoss;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public long getOpenDate() {
        return openDate;
    }

    public long getCloseDate() {
        return closeDate;
    }

    /** Who closed it (cattle: a master with a home page), what was ordered and how. */
    private String userId;
    private boolean cattle;
    private String profilePhoto;
    private int level;
    private String commodityId;
    private String skuId;
    private BigDecimal prepay;
    private int num;
    private int openDirector;

    public String getUserId() {
        return userId;
    }

    public boolean isCattle() {
        return cattle;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public int getLevel() {
        return level;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getSkuId() {
        return skuId;
    }

    public BigDecimal getPrepay() {
        return prepay;
    }

    public int getNum() {
        return num;
    }

    public int getOpenDirector() {
        return openDirector;
    }
}
