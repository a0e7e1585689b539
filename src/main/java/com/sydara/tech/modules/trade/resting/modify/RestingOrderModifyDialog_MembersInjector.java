/*
 * Fills the injected fields of a RestingOrderModifyDialog. injectMembers first gives the base
 * fragment its DispatchingAndroidInjector and then sets the api field, reading each provider
 * afresh on every call.
 */
package com.sydara.tech.modules.trade.resting.modify;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;
import com.sydara.tech.api.ApiService2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RestingOrderModifyDialog_MembersInjector implements MembersInjector<RestingOrderModifyDialog> {
    /**
     * Queried at each injectMembers call, so whether the injector is shared is up to the provider.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

    private final Provider<ApiService2> apiProvider;

    public RestingOrderModifyDialog_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
                                                    Provider<ApiService2> apiProvider) {
        this.injectorProvider = injectorProvider;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<RestingOrderModifyDialog> create(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
                                                                   Provider<ApiService2> apiProvider) {
        return new RestingOrderModifyDialog_MembersInjector(injectorProvider, apiProvider);
    }

    @Override
    public void injectMembers(RestingOrderModifyDialog instance) {
        // The base fragment's injector is set first, then the dialog's own api field.
        BaseFragmentInjector.injectAndroidInjector(instance, injectorProvider.get());
        injectApi(instance, apiProvider.get());
    }

    /**
     * Assigns the package-visible api field directly, so that field in the dialog must not be
     * private.
     */
    public static void injectApi(RestingOrderModifyDialog instance, ApiService2 api) {
        instance.api = api;
    }
}
