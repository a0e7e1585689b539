package com.sydara.tech.modules.trade.beans;

import java.math.BigDecimal;
import java.util.List;

/**
 * A trader ("牛人") in the weekly ranking (cattle/list): who he is, his gain rate of the week in
 * percent and when the ranked week ends (epoch ms); on his own page (cattle/info) also his week's
 * win rate, win streak, points returned and the trades he holds.
 */
public class MasterInfo {

    private String userId;
    private String nickname;
    private String profilePhoto;
    private int level;
    private BigDecimal weekGainRate;
    private long endTime;
    /** Share of winning trades this week, in percent. */
    private BigDecimal weekWinRate;
    private int winStreak;
    /** Points returned to followers in total. */
    private int pointBack;
    /** The trades the master holds now. */
    private List<FollowOrderInfo> holdTradeList;

    public String getUserId() {
        return userId;
    }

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

    public long getEndTime() {
        return endTime;
    }

    public BigDecimal getWeekWinRate() {
        return weekWinRate;
    }

    public int getWinStreak() {
        return winStreak;
    }

    public int getPointBack() {
        return pointBack;
    }

    public List<FollowOrderInfo> getHoldTradeList() {
        return holdTradeList;
    }
}
