package com.sydara.tech.quotation.beans;

import java.math.BigDecimal;

/**
 * One live quote of a contract. The change amount and change rate are measured against the
 * previous close; the change rate is in percent. The *Display methods give the text shown on
 * screen.
 */
public interface IPriceInfo {

    String getContractCode();

    String getContractName();

    BigDecimal getLatestPrice();

    String getLatestPriceDisplay();

    /**
     * True when the change amount is not negative, so an unchanged price counts as rising.
     */
    boolean isRise();

    BigDecimal getChangeAmount();

    String getChangeAmountDisplay();

    /**
     * The change in percent: 1.23 means 1.23%.
     */
    BigDecimal getChangeRate();

    String getChangeRateDisplay();

    String getOpenPriceDisplay();

    String getPreClosePriceDisplay();

    String getHighestPriceDisplay();

    String getLowestPriceDisplay();
}
