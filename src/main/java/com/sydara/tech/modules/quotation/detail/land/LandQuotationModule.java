package com.sydara.tech.modules.quotation.detail.land;

import com.sydara.tech.business.trade.order.CreateOrderListener;
import com.sydara.tech.modules.main.quotation.NewQuotationFragment;
import com.landavo.base.inject.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * NewQuotationFragment's module: its OrderPresenter answers the fragment as the screen that opens
 * the order sheet.
 */
@Module
public abstract class LandQuotationModule {

    @Provides
    @PerActivity
    static CreateOrderListener.CouponItemListener provideView(NewQuotationFragment fragment) {
        return fragment;
    }
}
