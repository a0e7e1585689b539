/*
 * Injects a QuotationDetailFragment's members. injectMembers gives the fragment its
 * DispatchingAndroidInjector through BaseFragmentInjector, then a QuotationPresenter through
 * QuotationFragmentInjector.injectPresenter. Both values come from providers kept since
 * construction and are fetched anew on every call; create is a static shortcut for the
 * constructor.
 */
package com.sydara.tech.modules.quotation.detail;

import androidx.fragment.app.Fragment;

import com.sydara.tech.modules.quotation.detail.base.QuotationFragmentInjector;
import com.sydara.tech.modules.quotation.detail.base.QuotationPresenter;
import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QuotationDetailFragment_MembersInjector implements MembersInjector<QuotationDetailFragment> {

    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;
    private final Provider<QuotationPresenter> presenterProvider;

    public QuotationDetailFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
                                                   Provider<QuotationPresenter> presenterProvider) {
        this.injectorProvider = injectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<QuotationDetailFragment> create(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
                                                      Provider<QuotationPresenter> presenterProvider) {
        return new QuotationDetailFragment_MembersInjector(injectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(QuotationDetailFragment instance) {
        BaseFragmentInjector.injectAndroidInjector(instance, injectorProvider.get());
        // The presenter is set after the Android injector, through a helper method rather than a
        // field write in this class.
        QuotationFragmentInjector.injectPresenter(instance, presenterProvider.get());
    }
}
