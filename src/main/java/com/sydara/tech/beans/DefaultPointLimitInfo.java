/*
 * Holds four limits: lower ones for cash and upper ones for coupons, each split into profit and
 * loss. They are kept as Strings, so callers must parse them before comparing. A null or
 * non-numeric value only fails at that parse, not when it is set here.
 */
package com.sydara.tech.beans;

public class DefaultPointLimitInfo {
    private String cashLossLowerLimit;
    private String cashProfitLowerLimit;
    private String couponLossUpLimit;
    private String couponProfitUpLimit;

    public String getCashLossLowerLimit() {
        return cashLossLowerLimit;
    }

    public String getCashProfitLowerLimit() {
        return cashProfitLowerLimit;
    }

    public String getCouponLossUpLimit() {
        return couponLossUpLimit;
    }

    public String getCouponProfitUpLimit() {
        return couponProfitUpLimit;
    }

    public void setCashLossLowerLimit(String cashLossLowerLimit) {
        this.cashLossLowerLimit = cashLossLowerLimit;
    }

    public void setCashProfitLowerLimit(String cashProfitLowerLimit) {
        this.cashProfitLowerLimit = cashProfitLowerLimit;
    }

    public void setCouponLossUpLimit(String couponLossUpLimit) {
        this.couponLossUpLimit = couponLossUpLimit;
    }

    public void setCouponProfitUpLimit(String couponProfitUpLimit) {
        this.couponProfitUpLimit = couponProfitUpLimit;
    }
}
