/*
 * Performs Dagger member injection for RestingTabsFragment. It fetches the fragment
 * DispatchingAndroidInjector from its provider and hands it to
 * BaseFragmentInjector.injectAndroidInjector along with the instance.
 */
package com.sydara.tech.modules.trade.resting.tabs;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RestingTabsFragment_MembersInjector implements MembersInjector<RestingTabsFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public RestingTabsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    public static MembersInjector<RestingTabsFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        return new RestingTabsFragment_MembersInjector(fragmentInjectorProvider);
    }

    @Override
    public void injectMembers(RestingTabsFragment instance) {
        // The provider is read at each injection, not at construction, so the injector instance
        // follows the provider's scope.
        BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    }
}
