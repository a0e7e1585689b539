package com.sydara.tech.modules.account.capital.withdraw.beans;

import java.math.BigDecimal;

/** The fee of a withdrawal (capital/calculateFee) and what reaches the user after it. */
public class WithdrawFeeInfo {

    private BigDecimal fee;
    private BigDecimal arrivalAmount;

    public BigDecimal getFee() {
        return fee;
    }

    public BigDecimal getArrivalAmount() {
        return arrivalAmount;
    }
}
