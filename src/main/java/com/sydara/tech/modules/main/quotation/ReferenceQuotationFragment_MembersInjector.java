/*
 * Dagger members injector for ReferenceQuotationFragment: it fills in the child-fragment
 * dispatching injector through the shared base helper, then sets the fragment's presenter field.
 * Both values come from providers held since construction; the static injectPresenter is also
 * usable on its own.
 */
package com.sydara.tech.modules.main.quotation;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ReferenceQuotationFragment_MembersInjector implements MembersInjector<ReferenceQuotationFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<ReferenceQuotationPresenter> presenterProvider;

    public ReferenceQuotationFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<ReferenceQuotationPresenter> presenterProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ReferenceQuotationFragment instance) {
        // The base injector is set first, then the presenter, so the base part of the fragment is
        // ready before the presenter field is filled.
        BaseFragmentInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<ReferenceQuotationFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<ReferenceQuotationPresenter> presenterProvider) {
        return new ReferenceQuotationFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
    }

    /**
     * Assigns the field directly, so presenter on ReferenceQuotationFragment must stay visible
     * within this package.
     */
    public static void injectPresenter(ReferenceQuotationFragment instance, ReferenceQuotationPresenter presenter) {
        instance.presenter = presenter;
    }
}
