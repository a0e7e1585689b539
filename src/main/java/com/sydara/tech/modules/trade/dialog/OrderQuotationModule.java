/*
 * Binds CreateOrderListener.CouponItemListener to the OrderQuotationDialog itself, so anything
 * that asks for that listener type receives the dialog.
 */
package com.sydara.tech.modules.trade.dialog;

import com.sydara.tech.business.trade.order.CreateOrderListener;
import com.landavo.base.inject.PerApp;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class OrderQuotationModule {

    @PerApp
    @Provides
    static CreateOrderListener.CouponItemListener provideView(OrderQuotationDialog dialog){
        return  dialog;
    }
}
