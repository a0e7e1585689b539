/*
 * Fills the injected fields of RestingRecordListFragment, setting the base fragment's Android
 * injector first and then the presenter. Each injectMembers call asks each provider for a value
 * once and assigns it.
 */
package com.sydara.tech.modules.trade.resting.record;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RestingRecordListFragment_MembersInjector implements MembersInjector<RestingRecordListFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

    private final Provider<RestingRecordPresenter> presenterProvider;

    public RestingRecordListFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
            Provider<RestingRecordPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RestingRecordListFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
            Provider<RestingRecordPresenter> presenterProvider) {
        return new RestingRecordListFragment_MembersInjector(androidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(RestingRecordListFragment instance) {
        // The Android injector is set through the base class's helper because that field belongs
        // to the base fragment.
        BaseFragmentInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so the same assignment can be used without building an injector; it writes the
     * package-visible field directly.
     */
    public static void injectPresenter(RestingRecordListFragment instance, RestingRecordPresenter presenter) {
        instance.presenter = presenter;
    }
}
