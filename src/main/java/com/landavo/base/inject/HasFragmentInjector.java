package com.landavo.base.inject;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/**
 * A holder of the injectors for the fragments it hosts: the application for the app-wide entries,
 * an activity or a parent fragment for the entries of its own subcomponent.
 */
public interface HasFragmentInjector {

    AndroidInjector<Fragment> fragmentInjector();
}
