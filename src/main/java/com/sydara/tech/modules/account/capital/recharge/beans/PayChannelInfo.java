package com.sydara.tech.modules.account.capital.recharge.beans;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One pay channel of capital/payChannel: its limits, its preset amounts (amountList, comma separated)
 * and whether the amount may be typed freely.
 */
public class PayChannelInfo {

    private String name;
    private String payWayType;
    private String payee;
    private BigDecimal lowerLimit;
    private BigDecimal upperLimit;
    private BigDecimal defaultAmount;
    private boolean updateAmount;
    private String amountList;

    /** The presets parsed from amountList; null until first read, and again after setAmountList. */
    public transient List<BigDecimal> payAmountList;

    public String getName() {
        return name;
    }

    public String getPayWayType() {
        return payWayType;
    }

    public String getPayee() {
        return payee;
    }

    /** null: no lower bound. */
    public BigDecimal getLowerLimit() {
        return lowerLimit;
    }

    /** null: no upper bound. */
    public BigDecimal getUpperLimit() {
        return upperLimit;
    }

    public BigDecimal getDefaultAmount() {
        return defaultAmount;
    }

    public boolean isUpdateAmount() {
        return updateAmount;
    }

    public void setAmountList(String amountList) {
        this.amountList = amountList;
        this.payAmountList = null;
    }

    public List<BigDecimal> getPayAmountList() {
        if (payAmountList == null && !TextUtils.isEmpty(amountList)) {
            List<BigDecimal> list = new ArrayList<>();
            for (String amount : amountList.split(",")) {
                if (!amount.trim().isEmpty()) {
                    list.add(new BigDecimal(amount.trim()));
                }
            }
            payAmountList = list;
        }
        return payAmountList;
    }
}
