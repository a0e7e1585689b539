/*
 * Dagger module that supplies the HomeFragment instance itself wherever a
 * CreateOrderListener.CouponItemListener is injected, under the PerActivity scope.
 */
package com.sydara.tech.modules.main.home;

import com.sydara.tech.business.trade.order.CreateOrderListener;
import com.landavo.base.inject.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class HomeFragmentModule {

    @PerActivity
    @Provides
    static CreateOrderListener.CouponItemListener provideView(HomeFragment fragment) {
        return fragment;
    }
}
