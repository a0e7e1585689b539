/*
 * Holds one withdrawal channel as read from the server: a name, a pay way type, and lower and
 * upper limits that the form shows in each channel's label.
 */
package com.sydara.tech.modules.account.capital.withdraw.beans;

import java.math.BigDecimal;

/** One withdrawal channel of capital/withdrawChannel, with its limits for one withdrawal. */
public class WithdrawChannelInfo {

    private String name;
    /**
     * Sent with the fee request and with the withdrawal to name the channel.
     */
    private String payWayType;
    private BigDecimal lowerLimit;
    private BigDecimal upperLimit;

    public String getName() {
        return name;
    }

    public String getPayWayType() {
        return payWayType;
    }

    public BigDecimal getLowerLimit() {
        return lowerLimit;
    }

    public BigDecimal getUpperLimit() {
        return upperLimit;
    }
}
