/*
 * Fills the coupon list fragment's two injected members, the base class's Android injector and the
 * presenter. Each value is taken from its provider at the moment of injection.
 */
package com.sydara.tech.modules.trade.coupon.list;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CouponListFragment_MembersInjector implements MembersInjector<CouponListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<CouponListPresenter> presenterProvider;

  public CouponListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CouponListPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CouponListPresenter> presenterProvider) {
    return new CouponListFragment_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CouponListFragment instance) {
    BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the presenter can be set on a fragment directly. It writes the package-private
   * field, so this class must stay in the fragment's package.
   */
  public static void injectPresenter(CouponListFragment instance, CouponListPresenter presenter) {
    instance.presenter = presenter;
  }
}
