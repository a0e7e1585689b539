package com.sydara.tech.enums;

/**
 * The content sections of the home page and of the profit-ranking title strips.
 */
public enum HomeModuleType {
    ANALYSIS("专家解读"),
    NEWS("资讯"),
    HOME_MALL("商城"),
    DAY_PROFIT("日盈利榜"),
    FOLLOW_ORDER("跟单"),
    GAIN_SQUARE("晒单广场"),
    WEEK_PROFIT("周盈利榜");

    private final String title;

    HomeModuleType(String title) {
        this.title = title;
    }

    /** The name shown on the section's title. */
    public String getTitle() {
        return title;
    }
}
