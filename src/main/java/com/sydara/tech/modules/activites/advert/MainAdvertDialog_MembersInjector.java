/*
 * Supplies MainAdvertDialog with its fragment injector. create() wraps a Provider, and each
 * injectMembers call takes a value from it and hands it to BaseActivityInjector to store on the
 * activity.
 */
package com.sydara.tech.modules.activites.advert;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import com.landavo.base.app.BaseActivityInjector;

public final class MainAdvertDialog_MembersInjector implements MembersInjector<MainAdvertDialog> {
    private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

    public MainAdvertDialog_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MembersInjector<MainAdvertDialog> create(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
        return new MainAdvertDialog_MembersInjector(androidInjectorProvider);
    }

    @Override
    public void injectMembers(MainAdvertDialog instance) {
        // The provider is asked at every call, not once at construction, so it decides whether
        // instances are shared.
        BaseActivityInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    }
}
