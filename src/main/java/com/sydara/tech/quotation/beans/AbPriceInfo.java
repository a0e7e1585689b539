package com.sydara.tech.quotation.beans;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Base quote. A subclass gives the raw prices and the number of decimal places; this class
 * derives the change amount, the change rate and the amplitude from them, and formats the
 * display strings.
 */
public abstract class AbPriceInfo implements IPriceInfo {

    /**
     * Shown in place of a price the quote does not have.
     */
    private static final String NO_VALUE_DISPLAY = "--";

    /**
     * Decimal places of the change rate and the amplitude, both in percent.
     */
    private static final int PERCENT_SCALE = 2;

    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    public abstract String getDesc();

    public abstract BigDecimal getHighestPrice();

    public abstract BigDecimal getLowestPrice();

    public abstract BigDecimal getOpenPrice();

    public abstract BigDecimal getPreClosePrice();

    public abstract long getNow();

    /**
     * Decimal places of the contract's prices, or null when unknown; the display strings then
     * keep the price's own scale.
     */
    public abstract Integer getPriceDecimalPlace();

    public abstract boolean isHot();

    /**
     * Latest price minus the previous close. Zero when either is missing, so it is never null.
     */
    @Override
    public BigDecimal getChangeAmount() {
        BigDecimal latestPrice = getLatestPrice();
        BigDecimal preClosePrice = getPreClosePrice();
        if (latestPrice == null || preClosePrice == null) {
            return BigDecimal.ZERO;
        }
        return latestPrice.subtract(preClosePrice);
    }

    /**
     * The change amount as a percentage of the previous close, rounded half up to 2 places:
     * 1.23 means 1.23%. Zero when the previous close is missing or zero.
     */
    @Override
    public BigDecimal getChangeRate() {
        BigDecimal preClosePrice = getPreClosePrice();
        if (preClosePrice == null || preClosePrice.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return getChangeAmount().multiply(HUNDRED)
                .divide(preClosePrice, PERCENT_SCALE, RoundingMode.HALF_UP);
    }

    /**
     * The day's range, highest minus lowest, as a percentage of the open price, rounded half up
     * to 2 places. Highest, lowest and open must be present and open must not be zero.
     */
    public BigDecimal getAmplitude() {
        return getHighestPrice().subtract(getLowestPrice()).multiply(HUNDRED)
                .divide(getOpenPrice(), PERCENT_SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public boolean isRise() {
        return getChangeAmount().signum() >= 0;
    }

    @Override
    public String getLatestPriceDisplay() {
        return formatPrice(getLatestPrice());
    }

    /**
     * Signed, with "+" for zero and up: "+12.50", "-3.20". "--" when the latest price or the
     * previous close is missing.
     */
    @Override
    public String getChangeAmountDisplay() {
        if (getLatestPrice() == null || getPreClosePrice() == null) {
            return NO_VALUE_DISPLAY;
        }
        BigDecimal changeAmount = getChangeAmount();
        return (changeAmount.signum() >= 0 ? "+" : "") + formatPrice(changeAmount);
    }

    /**
     * Signed percentage with 2 places: "+1.23%", "-0.50%". "--" when the latest price or the
     * previous close is missing.
     */
    @Override
    public String getChangeRateDisplay() {
        if (getLatestPrice() == null || getPreClosePrice() == null) {
            return NO_VALUE_DISPLAY;
        }
        BigDecimal changeRate = getChangeRate().setScale(PERCENT_SCALE, RoundingMode.HALF_UP);
        return (changeRate.signum() >= 0 ? "+" : "") + changeRate.toPlainString() + "%";
    }

    @Override
    public String getOpenPriceDisplay() {
        return formatPrice(getOpenPrice());
    }

    @Override
    public String getPreClosePriceDisplay() {
        return formatPrice(getPreClosePrice());
    }

    @Override
    public String getHighestPriceDisplay() {
        return formatPrice(getHighestPrice());
    }

    @Override
    public String getLowestPriceDisplay() {
        return formatPrice(getLowestPrice());
    }

    /**
     * Cuts the price down to the contract's decimal places, as the other price texts of the app
     * do (RoundingMode.DOWN), without exponent notation.
     */
    private String formatPrice(BigDecimal price) {
        if (price == null) {
            return NO_VALUE_DISPLAY;
        }
        Integer decimalPlace = getPriceDecimalPlace();
        if (decimalPlace == null) {
            return price.toPlainString();
        }
        return price.setScale(decimalPlace, RoundingMode.DOWN).toPlainString();
    }
}
