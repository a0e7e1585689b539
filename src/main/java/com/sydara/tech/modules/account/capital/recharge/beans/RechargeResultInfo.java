package com.sydara.tech.modules.account.capital.recharge.beans;

import com.sydara.tech.modules.account.capital.recharge.type.PayResultType;

/**
 * The order capital/recharge created: its flow id, and how to pay it (result is a URL, a page name
 * or a mini-program's JSON, as payResultType says).
 */
public class RechargeResultInfo {

    private long flowId;
    private PayResultType payResultType;
    private String result;

    public long getFlowId() {
        return flowId;
    }

    public PayResultType getPayResultType() {
        return payResultType;
    }

    public String getResult() {
        return result;
    }
}
