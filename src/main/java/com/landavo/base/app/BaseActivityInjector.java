package com.landavo.base.app;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Writes BaseActivity's injected field, as Dagger's members injectors of its subclasses call it.
 */
public final class BaseActivityInjector {

    private BaseActivityInjector() {
    }

    public static void injectAndroidInjector(BaseActivity instance, DispatchingAndroidInjector<Fragment> injector) {
        instance.fragmentInjector = injector;
    }
}
