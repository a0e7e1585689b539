/*
 * Binds ProductFragment as the CouponItemListener in the activity scope, so whatever asks for that
 * listener receives the fragment itself.
 */
package com.sydara.tech.modules.trade.product;

import com.sydara.tech.business.trade.order.CreateOrderListener;
import com.landavo.base.inject.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * The product page answers its own order actions.
 */
@Module
public abstract class ProductModule {

    @PerActivity
    @Provides
    static CreateOrderListener.CouponItemListener provideView(ProductFragment fragment) {
        return fragment;
    }
}
