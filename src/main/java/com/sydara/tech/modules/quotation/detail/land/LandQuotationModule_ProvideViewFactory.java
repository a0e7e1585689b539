/*
 * Supplies NewQuotationFragment as a CreateOrderListener.CouponItemListener by passing the
 * fragment from its provider through LandQuotationModule.provideView.
 */
package com.sydara.tech.modules.quotation.detail.land;

import com.sydara.tech.business.trade.order.CreateOrderListener;
import com.sydara.tech.modules.main.quotation.NewQuotationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandQuotationModule_ProvideViewFactory implements Factory<CreateOrderListener.CouponItemListener> {
    private final Provider<NewQuotationFragment> fragmentProvider;

    public LandQuotationModule_ProvideViewFactory(Provider<NewQuotationFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static LandQuotationModule_ProvideViewFactory create(Provider<NewQuotationFragment> fragmentProvider) {
        return new LandQuotationModule_ProvideViewFactory(fragmentProvider);
    }

    public static CreateOrderListener.CouponItemListener provideView(NewQuotationFragment fragment) {
        // Preconditions.checkNotNull throws NullPointerException with this message if provideView
        // returns null, which happens only when the fragment itself is null.
        return Preconditions.checkNotNull(LandQuotationModule.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CreateOrderListener.CouponItemListener get() {
        // The fragment provider is read again on each call.
        return provideView(fragmentProvider.get());
    }
}
