/*
 * Carries one TradeInfo given at construction and hands back that same reference from
 * getTradeInfo; nothing reassigns it afterwards.
 */
package com.sydara.tech.quotation.holder;

import com.sydara.tech.quotation.beans.TradeInfo;

public class TradeInfoWrapper {
    private TradeInfo tradeInfo;

    public TradeInfoWrapper(TradeInfo tradeInfo) {
        this.tradeInfo = tradeInfo;
    }

    public TradeInfo getTradeInfo() {
        return tradeInfo;
    }
}
