package com.sydara.tech.modules.information.news.channel;

/**
 * The channels of the news lists; getType() is the "type" the news list request sends.
 */
public enum NewsChannel {
    /** General news (the home tab's news section). */
    GC("GC"),
    /** Futures flash news. */
    FUT("FUT"),
    /** Financial news. */
    FIN("FIN");

    private final String type;

    NewsChannel(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
