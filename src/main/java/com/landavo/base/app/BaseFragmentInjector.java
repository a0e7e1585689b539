package com.landavo.base.app;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Writes the injected field of BaseFragment and BaseDialogFragment, as Dagger's members injectors
 * of their subclasses call it.
 */
public final class BaseFragmentInjector {

    private BaseFragmentInjector() {
    }

    public static void injectAndroidInjector(BaseFragment instance, DispatchingAndroidInjector<Fragment> injector) {
        instance.childFragmentInjector = injector;
    }

    public static void injectAndroidInjector(BaseDialogFragment instance, DispatchingAndroidInjector<Fragment> injector) {
        instance.childFragmentInjector = injector;
    }
}
