/*
 * Holds one user's profit summary and an ending timestamp, together with a list of
 * DayProfitListInfo rows. setProfitList stores the caller's list reference as is, so later changes
 * to that list show through getProfitList. The list is null until set.
 */
package com.sydara.tech.beans;

import java.math.BigDecimal;
import java.util.List;

public class DayProfitInfo {
    private String userId;
    private int level;
    private String profilePhoto;
    private String nickname;
    /**
     * rank is kept as text, not a number, so it cannot be compared numerically without parsing.
     */
    private String rank;

    private BigDecimal profitAmount;
    /**
     * endTime is a raw long value that is 0 until set, and no unit or time zone is applied here.
     */
    private long endTime;
    private List<DayProfitListInfo> profitList;

    public String getUserId() {
        return userId;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public BigDecimal getProfitAmount() {
        return profitAmount;
    }

    public List<DayProfitListInfo> getProfitList() {
        return profitList;
    }

    public String getRank() {
        return rank;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setProfitAmount(BigDecimal profitAmount) {
        this.profitAmount = profitAmount;
    }

    public void setProfitList(List<DayProfitListInfo> profitList) {
        this.profitList = profitList;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
