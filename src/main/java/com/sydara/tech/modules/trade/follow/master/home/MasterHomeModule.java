/*
 * Binds CouponItemListener to the MasterHomeFragment itself, one instance per activity scope, so
 * code asking for that listener gets the fragment.
 */
package com.sydara.tech.modules.trade.follow.master.home;

import com.sydara.tech.business.trade.order.CreateOrderListener.CouponItemListener;
import com.landavo.base.inject.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class MasterHomeModule {

    @PerActivity
    @Provides
    static CouponItemListener provideFragmentHost(MasterHomeFragment fragment) {
        return fragment;
    }
}
