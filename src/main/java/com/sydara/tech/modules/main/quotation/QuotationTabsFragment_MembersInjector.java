package com.sydara.tech.modules.main.quotation;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector2;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects only the child fragment injector into the tabs fragment. The provider is queried on
 * every injectMembers call.
 */
public final class QuotationTabsFragment_MembersInjector implements g.g_2<QuotationTabsFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public QuotationTabsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    @Override
    public void injectMembers(QuotationTabsFragment instance) {
        BaseFragmentInjector2.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    }

    public static g.g_2<QuotationTabsFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        return new QuotationTabsFragment_MembersInjector(childFragmentInjectorProvider);
    }
}
