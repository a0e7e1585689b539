/*
 * Supplies the landscape fragment wherever a BaseQuotationFragment is asked for; this is how
 * QuotationPresenter receives its view.
 */
package com.sydara.tech.modules.quotation.detail.land;

import com.sydara.tech.modules.quotation.detail.base.BaseQuotationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuotationDetailLandModule_ProvideFragmentFactory implements Factory<BaseQuotationFragment> {
    private final Provider<QuotationDetailLandFragment> fragmentProvider;

    public QuotationDetailLandModule_ProvideFragmentFactory(Provider<QuotationDetailLandFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static QuotationDetailLandModule_ProvideFragmentFactory create(Provider<QuotationDetailLandFragment> fragmentProvider) {
        return new QuotationDetailLandModule_ProvideFragmentFactory(fragmentProvider);
    }

    public static BaseQuotationFragment provideFragment(QuotationDetailLandFragment fragment) {
        // Throws NullPointerException with this message when the module returns null, that is,
        // when the fragment is null.
        return Preconditions.checkNotNull(QuotationDetailLandModule.provideFragment(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BaseQuotationFragment get() {
        // The fragment provider is read again on each call.
        return provideFragment(fragmentProvider.get());
    }
}
