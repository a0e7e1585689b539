/*
 * Carries a single IPriceInfo passed to the constructor and returns that same reference from
 * getPriceInfo, never replacing it.
 */
package com.sydara.tech.quotation.holder;

import com.sydara.tech.quotation.beans.IPriceInfo;

public class PriceInfoWrapper {
    private IPriceInfo priceInfo;

    public PriceInfoWrapper(IPriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public IPriceInfo getPriceInfo() {
        return priceInfo;
    }
}
