package com.sydara.tech.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts of money as the app shows them.
 */
public class MoneyFormatter {

    /** Two decimals; "0.00" for no amount. */
    public static String format(BigDecimal amount) {
        return (amount == null ? BigDecimal.ZERO : amount).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /** Points are whole: "0" for none. */
    public static String formatPoint(BigDecimal point) {
        return (point == null ? BigDecimal.ZERO : point).setScale(0, RoundingMode.DOWN).toPlainString();
    }
}
