/*
 * Fills QuotationDetailLandFragment's injected fields: first the base fragment's Android injector,
 * then the presenter. Both are taken from their providers on every injectMembers call.
 */
package com.sydara.tech.modules.quotation.detail.land;

import androidx.fragment.app.Fragment;

import com.sydara.tech.modules.quotation.detail.base.QuotationFragmentInjector;
import com.sydara.tech.modules.quotation.detail.base.QuotationPresenter;
import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QuotationDetailLandFragment_MembersInjector implements MembersInjector<QuotationDetailLandFragment> {

    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;
    private final Provider<QuotationPresenter> presenterProvider;

    public QuotationDetailLandFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
                                                       Provider<QuotationPresenter> presenterProvider) {
        this.injectorProvider = injectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<QuotationDetailLandFragment> create(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
                                                                      Provider<QuotationPresenter> presenterProvider) {
        return new QuotationDetailLandFragment_MembersInjector(injectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(QuotationDetailLandFragment instance) {
        // The fields belong to base classes in other packages, so they are set through
        // BaseFragmentInjector and QuotationFragmentInjector. QuotationFragmentInjector sits in
        // the presenter field's own package and can reach it.
        BaseFragmentInjector.injectAndroidInjector(instance, injectorProvider.get());
        QuotationFragmentInjector.injectPresenter(instance, presenterProvider.get());
    }
}
