package com.sydara.tech.event;

/**
 * Posted on the EventBus when a contract's market opens or closes.
 */
public class MarketStatusChangeEvent {

    private final String contractCode;

    private final boolean marketOpen;

    public MarketStatusChangeEvent(String contractCode, boolean marketOpen) {
        this.contractCode = contractCode;
        this.marketOpen = marketOpen;
    }

    public String getContractCode() {
        return contractCode;
    }

    public boolean isMarketOpen() {
        return marketOpen;
    }
}
