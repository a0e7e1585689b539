/*
 * Pairs a trade ID with a CloseFinishType value. Both are null until set, and no method checks
 * that they are set together.
 */
package com.sydara.tech.beans;

import com.sydara.tech.enums.CloseFinishType;

public class CloseOrderInfo {
    private String tradeId;
    private CloseFinishType finishType;

    public CloseFinishType getFinishType() {
        return finishType;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setFinishType(CloseFinishType finishType) {
        this.finishType = finishType;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }
}
