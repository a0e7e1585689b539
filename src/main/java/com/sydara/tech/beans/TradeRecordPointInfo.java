package com.sydara.tech.beans;

/**
 * The points a closed trade brings (trade/giftPoint): extra points for a gain, compensation for a
 * loss ("LOSS"), with the win streak and how many users the gain beats, or for a loss where to go
 * next ("TASK_CENTER") or a word of encouragement.
 */
public class TradeRecordPointInfo {
    private Integer winStreak;
    private int point;
    private String gainOrLoss;
    private String lossType;
    private String fightingMsg;
    private String defeatRate;

    public Integer getWinStreak() {
        return winStreak;
    }

    public int getPoint() {
        return point;
    }

    public String getGainOrLoss() {
        return gainOrLoss;
    }

    public String getLossType() {
        return lossType;
    }

    public String getFightingMsg() {
        return fightingMsg;
    }

    public String getDefeatRate() {
        return defeatRate;
    }
}
