/*
 * Dagger factory that supplies the CouponItemListener for the master home graph by returning the
 * MasterHomeFragment itself, through MasterHomeModule.provideFragmentHost. get and
 * provideFragmentHost draw a fragment from the provider on each call, while
 * proxyProvideFragmentHost takes one directly. A null result fails in Preconditions.checkNotNull
 * with a NullPointerException. Because the module returns its argument, that happens when the
 * fragment provider yields null.
 */
package com.sydara.tech.modules.trade.follow.master.home;

import com.sydara.tech.business.trade.order.CreateOrderListener.CouponItemListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MasterHomeFragmentHostFactory implements Factory<CouponItemListener> {
  private final Provider<MasterHomeFragment> fragmentProvider;

  public MasterHomeFragmentHostFactory(Provider<MasterHomeFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static MasterHomeFragmentHostFactory create(
      Provider<MasterHomeFragment> fragmentProvider) {
    return new MasterHomeFragmentHostFactory(fragmentProvider);
  }

  public static CouponItemListener provideFragmentHost(
      Provider<MasterHomeFragment> fragmentProvider) {
    return proxyProvideFragmentHost(fragmentProvider.get());
  }

  public static CouponItemListener proxyProvideFragmentHost(
      MasterHomeFragment fragment) {
    return Preconditions.checkNotNull(
        MasterHomeModule.provideFragmentHost(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CouponItemListener get() {
    return provideFragmentHost(fragmentProvider);
  }
}
