/*
 * Dagger members injector for CouponActivity. Each injectMembers call takes a fragment injector
 * from the provider and hands it, together with the activity, to BaseActivityInjector.
 */
package com.sydara.tech.modules.trade.coupon;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.landavo.base.app.BaseActivityInjector;

import javax.inject.Provider;

public final class CouponActivityMembersInjector implements MembersInjector<CouponActivity> {

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public CouponActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<CouponActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        return new CouponActivityMembersInjector(fragmentInjectorProvider);
    }

    @Override
    public void injectMembers(CouponActivity couponActivity) {
        // The provider is read on each injection, not when this injector is built.
        BaseActivityInjector.injectAndroidInjector(couponActivity, fragmentInjectorProvider.get());
    }
}
