/*
 * Injects a QuotationDetailActivity's members from two providers kept since construction.
 * injectMembers first hands the fragment injector to BaseActivityInjector, then assigns an
 * OrderPresenter through injectDependencies, which can also be called on its own. Both providers
 * are asked afresh on every call, so the scope of what they return decides whether instances are
 * shared.
 */
package com.sydara.tech.modules.quotation.detail;

import androidx.fragment.app.Fragment;

import com.sydara.tech.business.trade.order.OrderPresenter;
import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QuotationDetailActivity_MembersInjector implements MembersInjector<QuotationDetailActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;
    private final Provider<OrderPresenter> dependenciesProvider;

    public QuotationDetailActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
                                                   Provider<OrderPresenter> dependenciesProvider) {
        this.injectorProvider = injectorProvider;
        this.dependenciesProvider = dependenciesProvider;
    }

    public static MembersInjector<QuotationDetailActivity> create(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
                                                      Provider<OrderPresenter> dependenciesProvider) {
        return new QuotationDetailActivity_MembersInjector(injectorProvider, dependenciesProvider);
    }

    @Override
    public void injectMembers(QuotationDetailActivity instance) {
        BaseActivityInjector.injectAndroidInjector(instance, injectorProvider.get());
        // The presenter is assigned only after the Android injector has been set on the activity.
        injectDependencies(instance, dependenciesProvider.get());
    }

    /**
     * The dependenciesProvider parameter holds the OrderPresenter instance itself, not a provider.
     * It is written straight into the activity's presenter field, so that field must stay visible
     * to this package.
     */
    public static void injectDependencies(QuotationDetailActivity instance,
            OrderPresenter dependenciesProvider) {
        instance.presenter = dependenciesProvider;
    }
}
