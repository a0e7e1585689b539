package com.sydara.tech.modules.quotation.detail.base;

/**
 * Writes BaseQuotationFragment's injected presenter, as Dagger's members injectors of its
 * subclasses call it.
 */
public final class QuotationFragmentInjector {

    private QuotationFragmentInjector() {
    }

    public static void injectPresenter(BaseQuotationFragment instance, QuotationPresenter presenter) {
        instance.presenter = presenter;
    }
}
