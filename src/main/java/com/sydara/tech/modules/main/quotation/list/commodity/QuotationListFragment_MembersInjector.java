/*
 * Fills QuotationListFragment's injected members. The base fragment's child Android injector is
 * set first, then the presenter field, each taken from its provider at injection time.
 */
package com.sydara.tech.modules.main.quotation.list.commodity;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QuotationListFragment_MembersInjector implements MembersInjector<QuotationListFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;
    private final Provider<CommodityPresenter> presenterProvider;

    public QuotationListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider, Provider<CommodityPresenter> presenterProvider) {
        this.childInjectorProvider = childInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<QuotationListFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider, Provider<CommodityPresenter> presenterProvider) {
        return new QuotationListFragment_MembersInjector(childInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(QuotationListFragment instance) {
        // Each injection calls both providers afresh, so the fragment receives whatever instance
        // the presenter provider yields at that moment.
        BaseFragmentInjector.injectAndroidInjector(instance, this.childInjectorProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }

    /**
     * Writes the field directly, which works only because presenter is package-visible in the
     * fragment rather than private.
     */
    public static void injectPresenter(QuotationListFragment instance, CommodityPresenter presenter) {
        instance.presenter = presenter;
    }
}
