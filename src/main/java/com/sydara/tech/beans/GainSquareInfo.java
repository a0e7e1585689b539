package com.sydara.tech.beans;

import java.math.BigDecimal;

/**
 * A closed order shown on the profit square (gain/square/list): who closed it and the profit or
 * loss it closed with.
 */
public class GainSquareInfo {

    private String nickname;
    private BigDecimal closeGainAndLoss;

    public String getNickname() {
        return nickname;
    }

    public BigDecimal getCloseGainAndLoss() {
        return closeGainAndLoss;
    }
}
