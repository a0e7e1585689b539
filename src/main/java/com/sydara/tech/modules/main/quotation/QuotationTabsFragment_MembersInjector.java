/*
 * Dagger members injector for QuotationTabsFragment: each injectMembers call takes one dispatching
 * injector from its provider and passes it with the fragment to the shared base helper.
 */
package com.sydara.tech.modules.main.quotation;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QuotationTabsFragment_MembersInjector implements MembersInjector<QuotationTabsFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public QuotationTabsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    @Override
    public void injectMembers(QuotationTabsFragment instance) {
        // The provider is asked again on every call rather than once at construction.
        BaseFragmentInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    }

    public static MembersInjector<QuotationTabsFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        return new QuotationTabsFragment_MembersInjector(childFragmentInjectorProvider);
    }
}
