/*
 * Fills ProductFragment's injected members for Dagger: the Android fragment injector goes in
 * through BaseFragmentInjector, then OrderPresenter by direct field assignment. The static
 * injectPresenter can also set the presenter alone.
 */
package com.sydara.tech.modules.trade.product;

import androidx.fragment.app.Fragment;

import com.sydara.tech.business.trade.order.OrderPresenter;
import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ProductFragment_MembersInjector implements MembersInjector<ProductFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<OrderPresenter> presenterProvider;

  public ProductFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OrderPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OrderPresenter> presenterProvider) {
    return new ProductFragment_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProductFragment instance) {
    // The fragment injector is set before the presenter; each provider is read once per call.
    BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProductFragment instance, OrderPresenter presenter) {
    // A direct write, which works because presenter is package-visible in ProductFragment.
    instance.presenter = presenter;
  }
}
