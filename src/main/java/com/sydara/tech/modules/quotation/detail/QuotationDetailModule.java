/*
 * Binds the quotation screen's concrete types to the types others request. QuotationDetailFragment
 * serves as BaseQuotationFragment in the activity scope. QuotationDetailActivity serves as
 * CreateOrderListener.CouponItemListener in the app scope. Each method returns its argument
 * unchanged.
 */
package com.sydara.tech.modules.quotation.detail;

import com.sydara.tech.business.trade.order.CreateOrderListener;
import com.sydara.tech.modules.quotation.detail.base.BaseQuotationFragment;
import com.landavo.base.inject.PerActivity;
import com.landavo.base.inject.PerApp;

import dagger.Module;
import dagger.Provides;

/**
 * 报价页面的Module
 */
@Module
public abstract class QuotationDetailModule {

    @Provides
    @PerActivity
    static BaseQuotationFragment provideFragment(QuotationDetailFragment fragment) {
        return fragment;
    }

    @Provides
    @PerApp
    static CreateOrderListener.CouponItemListener provideActivity(QuotationDetailActivity activity) {
        return activity;
    }
}
