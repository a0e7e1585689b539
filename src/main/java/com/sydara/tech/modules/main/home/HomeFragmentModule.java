package com.sydara.tech.modules.main.home;

import com.sydara.tech.trading.order.scene.CreateOrderListener;
import com.landavo.base.inject.PerActivity;

@g.h_2
public abstract class HomeFragmentModule {

    /**
     * Supplies the fragment itself as the CouponItemListener, with activity scope.
     */
    @PerActivity
    @g.i_2
    static CreateOrderListener.CouponItemListener provideView(HomeFragment fragment) {
        return fragment;
    }
}
