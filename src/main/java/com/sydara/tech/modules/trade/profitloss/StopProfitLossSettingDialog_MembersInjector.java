/*
 * Fills the injected fields of a StopProfitLossSettingDialog. injectMembers first hands the base
 * fragment its DispatchingAndroidInjector and then sets the api field, taking a fresh value from
 * each provider on every call.
 */
package com.sydara.tech.modules.trade.profitloss;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;
import com.sydara.tech.api.ApiService2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for StopProfitLossSettingDialog. It fills the base fragment injector and
 * the trade API.
 */
public final class StopProfitLossSettingDialog_MembersInjector implements MembersInjector<StopProfitLossSettingDialog> {
    /**
     * Read through get() at each injection, so the provider decides whether instances are shared.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

    private final Provider<ApiService2> apiProvider;

    public StopProfitLossSettingDialog_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
                                                       Provider<ApiService2> apiProvider) {
        this.injectorProvider = injectorProvider;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<StopProfitLossSettingDialog> create(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
                                                                      Provider<ApiService2> apiProvider) {
        return new StopProfitLossSettingDialog_MembersInjector(injectorProvider, apiProvider);
    }

    @Override
    public void injectMembers(StopProfitLossSettingDialog instance) {
        // The base fragment's injector is set before the dialog's own api field.
        BaseFragmentInjector.injectAndroidInjector(instance, injectorProvider.get());
        injectApi(instance, apiProvider.get());
    }

    /**
     * Writes the package-visible api field directly, which is why that field in the dialog is not
     * private.
     */
    public static void injectApi(StopProfitLossSettingDialog instance, ApiService2 api) {
        instance.api = api;
    }
}
