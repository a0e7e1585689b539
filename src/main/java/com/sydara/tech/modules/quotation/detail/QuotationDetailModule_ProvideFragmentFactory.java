/*
 * Supplies a BaseQuotationFragment by fetching a QuotationDetailFragment from the stored provider
 * and passing it through QuotationDetailModule.provideFragment. get calls provideFromProvider,
 * which calls provideFragment. Each static step can also be used with either a provider or a
 * fragment already in hand.
 */
package com.sydara.tech.modules.quotation.detail;

import com.sydara.tech.modules.quotation.detail.base.BaseQuotationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuotationDetailModule_ProvideFragmentFactory implements Factory<BaseQuotationFragment> {
    private final Provider<QuotationDetailFragment> fragmentProvider;

    public QuotationDetailModule_ProvideFragmentFactory(Provider<QuotationDetailFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static QuotationDetailModule_ProvideFragmentFactory create(Provider<QuotationDetailFragment> fragmentProvider) {
        return new QuotationDetailModule_ProvideFragmentFactory(fragmentProvider);
    }

    public static BaseQuotationFragment provideFromProvider(Provider<QuotationDetailFragment> fragmentProvider) {
        return provideFragment(fragmentProvider.get());
    }

    public static BaseQuotationFragment provideFragment(QuotationDetailFragment fragment) {
        // A null result from the module method makes checkNotNull throw a NullPointerException
        // with this message rather than return null.
        return Preconditions.checkNotNull(QuotationDetailModule.provideFragment(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BaseQuotationFragment get() {
        return provideFromProvider(fragmentProvider);
    }
}
