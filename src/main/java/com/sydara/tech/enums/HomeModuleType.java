package com.sydara.tech.enums;

/**
 * The content sections of the home page and of the profit-ranking title strips.
 */
public enum HomeModuleType {
    ANALYSIS,
    NEWS,
    HOME_MALL,
    DAY_PROFIT,
    FOLLOW_ORDER,
    GAIN_SQUARE,
    WEEK_PROFIT
}
