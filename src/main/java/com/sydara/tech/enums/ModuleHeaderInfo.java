package com.sydara.tech.enums;

/**
 * The sections of the home list that have a header row with a "more" link.
 */
public enum ModuleHeaderInfo {
    NEWS("资讯"),
    ANALYSIS("专家解读"),
    HOT_TOPIC("社区热聊"),
    GAIN_SQUARE("晒单广场"),
    HOT_METAL("热门商品"),
    FOLLOW_ORDER("跟单");

    private final String title;

    ModuleHeaderInfo(String title) {
        this.title = title;
    }

    /** The name shown on the section's header. */
    public String getTitle() {
        return title;
    }
}
