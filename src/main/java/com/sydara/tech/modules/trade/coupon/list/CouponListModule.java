/*
 * Binds the coupon list fragment itself as the list's view, scoped per activity, so the presenter
 * reports to it.
 */
package com.sydara.tech.modules.trade.coupon.list;

import com.landavo.base.inject.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class CouponListModule {
    @PerActivity
    @Provides
    static CouponListContract.View provideView(CouponListFragment fragment) {
        return fragment;
    }
}
