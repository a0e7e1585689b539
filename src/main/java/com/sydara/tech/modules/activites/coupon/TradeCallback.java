package com.sydara.tech.modules.activites.coupon;

import android.content.Context;

import com.sydara.tech.beans.ContractPriceInfo;
import com.sydara.tech.beans.FollowRateInfo;
import com.sydara.tech.beans.OrderSuccessInfo;

import java.util.List;

/** What TradeService hands back to the screen it serves. */
public interface TradeCallback {

    interface TradeListener {

        Context getContext();

        /** The share of users on each side, per commodity. */
        void showFollowRates(List<FollowRateInfo> followRateInfos);

        void showContractPrices(List<? extends ContractPriceInfo> contractPrices);

        /** The order was placed. */
        void onOrderSuccess(OrderSuccessInfo orderSuccessInfo);
    }
}
