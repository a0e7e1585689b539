package com.sydara.tech.modules.trade.order.create;

import com.sydara.tech.beans.CreateOrderFlagInfo;
import com.sydara.tech.beans.FollowRateInfo;
import com.sydara.tech.beans.OrderSuccessInfo;
import com.sydara.tech.modules.trade.beans.CouponInfo;

import com.landavo.base.app.mvp.BaseView;

import java.math.BigDecimal;
import java.util.List;

/** The order sheet and what CreateOrderPresenter tells it. */
public interface CreateOrderContract {

    interface CreateOrderView extends BaseView<Object> {
        /** The order's margin is more than the balance. */
        void onInsufficientBalance();

        /** The server placed the order but sent nothing back. */
        void onEmptyResult();

        /** The commodity has no resting-price range of its own. */
        void setDefaultRestingOffset();

        void setRestingPriceOffset(BigDecimal offset);

        void onRestingOrderSuccess();

        void onFollowRateLoaded(List<FollowRateInfo> followRateInfos);

        void onOrderFlagInfo(CreateOrderFlagInfo info);

        void onOrderSuccess(OrderSuccessInfo orderSuccessInfo);

        void showOrderSuccess(OrderSuccessInfo orderSuccessInfo);

        void onCouponsLoaded(List<CouponInfo> coupons);
    }
}
