package com.sydara.tech.beans;

import java.math.BigDecimal;

/**
 * The user's points (exper/user).
 */
public class UserExperienceInfo {

    private BigDecimal point;
    /** The user's growth level. */
    private int level;
    /** The user's level advantage: a factor of the amount (e.g. "1.2"). */
    private String advantage;
    /** Growth gained per yuan paid. */
    private BigDecimal speed;

    public BigDecimal getPoint() {
        return point;
    }

    /** The experience gathered and the experience the next level needs. */
    private int amount;

    private int nextLevelAmount;

    public int getAmount() {
        return amount;
    }

    public int getNextLevelAmount() {
        return nextLevelAmount;
    }

    public int getLevel() {
        return level;
    }

    public String getAdvantage() {
        return advantage;
    }

    public BigDecimal getSpeed() {
        return speed;
    }
}
