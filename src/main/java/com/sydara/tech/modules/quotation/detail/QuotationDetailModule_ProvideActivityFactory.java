/*
 * Supplies a CreateOrderListener.CouponItemListener by fetching a QuotationDetailActivity from the
 * stored provider and passing it through QuotationDetailModule.provideActivity. get,
 * provideFromProvider and provideActivity form a chain. Each step can also be used alone, with
 * either a provider or an activity already at hand.
 */
package com.sydara.tech.modules.quotation.detail;

import com.sydara.tech.business.trade.order.CreateOrderListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuotationDetailModule_ProvideActivityFactory implements Factory<CreateOrderListener.CouponItemListener> {
    private final Provider<QuotationDetailActivity> activityProvider;

    public QuotationDetailModule_ProvideActivityFactory(Provider<QuotationDetailActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static QuotationDetailModule_ProvideActivityFactory create(Provider<QuotationDetailActivity> activityProvider) {
        return new QuotationDetailModule_ProvideActivityFactory(activityProvider);
    }

    public static CreateOrderListener.CouponItemListener provideFromProvider(Provider<QuotationDetailActivity> activityProvider) {
        return provideActivity(activityProvider.get());
    }

    public static CreateOrderListener.CouponItemListener provideActivity(QuotationDetailActivity activity) {
        // If the module method returns null, for instance because a null activity was passed in,
        // Preconditions.checkNotNull throws a NullPointerException carrying this message instead
        // of handing null on.
        return Preconditions.checkNotNull(QuotationDetailModule.provideActivity(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CreateOrderListener.CouponItemListener get() {
        return provideFromProvider(activityProvider);
    }
}
