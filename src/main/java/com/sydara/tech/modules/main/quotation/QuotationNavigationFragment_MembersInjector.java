/*
 * Dagger members injector for QuotationNavigationFragment: it holds a provider for the
 * child-fragment dispatching injector and, on each injectMembers call, fetches one and hands it to
 * the shared base helper. create is the static entry the Dagger component uses to build it.
 */
package com.sydara.tech.modules.main.quotation;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QuotationNavigationFragment_MembersInjector implements MembersInjector<QuotationNavigationFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public QuotationNavigationFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    @Override
    public void injectMembers(QuotationNavigationFragment instance) {
        // A fresh get() per call, so each injected fragment receives whatever injector the
        // provider supplies at that moment.
        BaseFragmentInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    }

    public static MembersInjector<QuotationNavigationFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        return new QuotationNavigationFragment_MembersInjector(childFragmentInjectorProvider);
    }
}
