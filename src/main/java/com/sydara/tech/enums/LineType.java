package com.sydara.tech.enums;

/**
 * The chart a quotation detail opens on: the time line of the day or a K-line of one bar size.
 * type is the value MarketApi.getKLines / HtMarketApi.getHtKLines take for the bar size.
 */
public enum LineType {
    TIME_LINE(null),
    MINUTE_1("1"),
    MINUTE_5("5"),
    MINUTE_15("15"),
    MINUTE_30("30"),
    HOUR_1("60"),
    DAY("day");

    private final String type;

    LineType(String type) {
        this.type = type;
    }

    /** The bar size sent to the K-line request; null for the time line. */
    public String getType() {
        return type;
    }
}
