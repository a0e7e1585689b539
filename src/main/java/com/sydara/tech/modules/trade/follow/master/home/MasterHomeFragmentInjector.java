/*
 * Dagger members injector for MasterHomeFragment. It sets the fragment's
 * DispatchingAndroidInjector through BaseFragmentInjector, and then its package-visible presenter
 * field. Both providers are asked on every injectMembers call, so the bindings' scopes decide
 * whether instances are shared.
 */
package com.sydara.tech.modules.trade.follow.master.home;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MasterHomeFragmentInjector implements MembersInjector<MasterHomeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  /**
   * This screen's own presenter (the list base it extends, b.app.BaseRefreshListFragment, has no
   * order presenter).
   */
  private final Provider<MasterHomePresenter> presenter2Provider;

  public MasterHomeFragmentInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider, Provider<MasterHomePresenter> presenter2Provider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenter2Provider = presenter2Provider;
  }

  public static MembersInjector<MasterHomeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider, Provider<MasterHomePresenter> presenter2Provider) {
    return new MasterHomeFragmentInjector(androidInjectorProvider, presenter2Provider);
  }

  /**
   * Writes the field directly, so the field must stay non-private and in this package. Being
   * static, it lets a presenter be set without any provider.
   */
  public static void injectPresenter(MasterHomeFragment instance,
      MasterHomePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The base-class injector is set first, then this class's presenter.
   */
  @Override
  public void injectMembers(MasterHomeFragment instance) {
    BaseFragmentInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // If the presenter provider throws here, the fragment keeps its base injector but has no
    // presenter.
    injectPresenter(instance, presenter2Provider.get());
  }
}
