package com.sydara.tech.modules.account.capital.withdraw.beans;

import java.math.BigDecimal;

/** The balance the user may withdraw (account/use/balance). */
public class BalanceInfo {

    private BigDecimal balance;

    public BigDecimal getBalance() {
        return balance;
    }
}
