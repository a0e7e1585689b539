/*
 * Injects an AddOrderDialog's members. Each injectMembers call fetches the
 * DispatchingAndroidInjector from the provider kept since construction and passes it, with the
 * dialog, to BaseFragmentInjector.injectAndroidInjector. create is a static shortcut for the
 * constructor.
 */
package com.sydara.tech.modules.quotation.detail;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AddOrderDialog_MembersInjector implements MembersInjector<AddOrderDialog> {
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

    public AddOrderDialog_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
        this.injectorProvider = injectorProvider;
    }

    public static MembersInjector<AddOrderDialog> create(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
        return new AddOrderDialog_MembersInjector(injectorProvider);
    }

    @Override
    public void injectMembers(AddOrderDialog instance) {
        BaseFragmentInjector.injectAndroidInjector(instance, injectorProvider.get());
    }
}
