package com.landavo.base.app;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Writes BaseFragment's injected field, as Dagger's members injectors of its subclasses call it.
 */
public final class BaseFragmentInjector {

    private BaseFragmentInjector() {
    }

    public static void injectAndroidInjector(BaseFragment instance, DispatchingAndroidInjector<Fragment> injector) {
        instance.childFragmentInjector = injector;
    }
}
