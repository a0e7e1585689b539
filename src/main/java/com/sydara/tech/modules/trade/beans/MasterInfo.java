package com.sydara.tech.modules.trade.beans;

import java.math.BigDecimal;

/**
 * A trader ("牛人") in the weekly ranking (cattle/list): who he is, his gain rate of the week in
 * percent and when the ranked week ends (epoch ms).
 */
public class MasterInfo {

    private String userId;
    private String nickname;
    private String profilePhoto;
    private int level;
    private BigDecimal weekGainRate;
    private long endTime;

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
}
