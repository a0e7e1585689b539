package com.sydara.tech.ui.home.follow.order.listener;

import com.sydara.tech.modules.trade.beans.FollowOrderInfo;

/**
 * Told when the user asks to follow one of the listed follow orders.
 */
public interface FollowOrderListener {

    void onFollow(FollowOrderInfo followOrderInfo);
}
