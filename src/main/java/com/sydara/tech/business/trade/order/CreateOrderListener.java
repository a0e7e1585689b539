package com.sydara.tech.business.trade.order;

import android.content.Context;

/**
 * The order actions of the app: a screen or helper names one (with its commodity and data),
 * OrderPresenter checks it may go on, and hands it back to the screen, which opens the order sheet.
 */
public interface CreateOrderListener {

    enum ActionEvent {
        CREATE_ORDER,
        CREATE_ORDER_USER_COUPON,
        FOLLOW_ORDER
    }

    /** The screen OrderPresenter answers once the action may go on. */
    interface CouponItemListener {
        Context getContext();

        void handleAction(ActionEvent event, Object data);
    }

    /** Helpers (CouponActionHandler, FollowOrderListener) hand their action to the screen here. */
    interface ActionCallback {
        void dispatchEvent(String commodityId, ActionEvent event, Object data);
    }
}
