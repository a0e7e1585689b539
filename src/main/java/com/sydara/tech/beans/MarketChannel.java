package com.sydara.tech.beans;

/**
 * A market channel (/ht/market/channel): its code, sent to ask for its quotation list, and its
 * name, shown on its tab.
 */
public class MarketChannel {

    private String channelCode;
    private String channelName;

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelName() {
        return channelName;
    }
}
