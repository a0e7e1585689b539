/*
 * Fills ContractListFragment's injected members. The base fragment's child Android injector is set
 * first, then the presenter field, each taken from its provider when injection runs.
 */
package com.sydara.tech.modules.main.quotation.list.contract;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ContractListFragment_MembersInjector implements MembersInjector<ContractListFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;
    private final Provider<ContractPresenter> presenterProvider;

    public ContractListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider, Provider<ContractPresenter> presenterProvider) {
        this.childInjectorProvider = childInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ContractListFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider, Provider<ContractPresenter> presenterProvider) {
        return new ContractListFragment_MembersInjector(childInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ContractListFragment instance) {
        // Both providers are called on every injection, so the fragment receives the instances
        // they yield at that moment.
        BaseFragmentInjector.injectAndroidInjector(instance, this.childInjectorProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }

    /**
     * Assigns the field directly, which requires presenter to stay package-visible in
     * ContractListFragment.
     */
    public static void injectPresenter(ContractListFragment instance, ContractPresenter presenter) {
        instance.presenter = presenter;
    }
}
