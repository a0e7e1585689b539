package com.sydara.tech.modules.quotation.detail.land;

import com.sydara.tech.modules.quotation.detail.base.BaseQuotationFragment;
import com.landavo.base.inject.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * The landscape detail's module: its presenter (QuotationPresenter) takes the fragment as its
 * BaseQuotationFragment.
 */
@Module
public abstract class QuotationDetailLandModule {

    @Provides
    @PerActivity
    static BaseQuotationFragment provideFragment(QuotationDetailLandFragment fragment) {
        return fragment;
    }
}
