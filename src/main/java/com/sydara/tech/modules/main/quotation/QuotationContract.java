/*
 * Declares the view and presenter roles for the quotation screen. The view receives contract
 * prices, guess commodities and coupons to display; the presenter offers the loads that feed them.
 */
package com.sydara.tech.modules.main.quotation;

import com.sydara.tech.beans.ContractPriceInfo;
import com.sydara.tech.beans.GuessCommodityInfo;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.landavo.base.app.mvp.BaseView;

import java.util.List;

public interface QuotationContract {

    /**
     * Extends BaseView, so an implementer also provides that interface's shared behaviour
     * alongside these three display callbacks.
     */
    interface View2 extends BaseView {
        void showContractPrices(List<? extends ContractPriceInfo> prices);

        void showGuessCommodities(List<GuessCommodityInfo> guessCommodities);

        void showCoupons(List<CouponInfo> couponInfos);
    }

    interface Presenter {
        /**
         * Loads the contracts' prices for the strip.
         */
        void loadData();

        /**
         * Loads the guess commodities list; checkGuessVisibility is the step that decides whether
         * this runs.
         */
        void loadGuessCommodities();
        void checkGuessVisibility();
    }
}
