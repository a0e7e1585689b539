package com.sydara.tech.feature.order.follow.recommend;

import com.sydara.tech.ui.trade.follow.list.OrderListFragment;

/**
 * "推荐跟买" page of a symbol's navigation pager: the masters' orders on the commodity to follow,
 * by master, followed as the follow tab's feed follows them.
 */
public class RecommendFragment extends OrderListFragment {

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }
}
