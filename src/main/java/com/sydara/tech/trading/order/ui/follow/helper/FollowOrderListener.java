package com.sydara.tech.trading.order.ui.follow.helper;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.sydara.tech.business.trade.order.CreateOrderListener;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.modules.trade.order.create.CreateOrderDialog;

/**
 * Following another user's order: followOrder hands the action to the screen (which lets it go on
 * while the market is open), and confirmFollowOrder opens the order sheet in follow mode on the
 * followed order's commodity and side.
 */
public class FollowOrderListener {
    private final Context context;
    private final FragmentManager fragmentManager;
    private final CreateOrderListener.ActionCallback callback;

    public FollowOrderListener(Context context, FragmentManager fragmentManager, CreateOrderListener.ActionCallback callback) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    public void followOrder(FollowOrderInfo info) {
        callback.dispatchEvent(info.getCommodityId(), CreateOrderListener.ActionEvent.FOLLOW_ORDER, info);
    }

    public void confirmFollowOrder(FollowOrderInfo info) {
        CreateOrderDialog.start(context, CreateOrderDefaultParams.builder()
                .option(CreateOrderDefaultParams.Option.FOLLOW_ORDER)
                .commodityId(info.getCommodityId())
                .side(info.getOpenDirector())
                .followTradeId(info.getTradeId())
                .build());
    }
}
