package com.sydara.tech.modules.trade.follow.master.home;

import androidx.fragment.app.Fragment;

import com.sydara.tech.common.order.presenter.OrderPresenter;
import com.sydara.tech.common.order.ui.fragment.list.BaseListFragmentInjector;
import com.landavo.base.app.BaseFragmentInjector2;

import dagger.MembersInjector;
import dagger.android.j_2;

import javax.inject.Provider;

public final class MasterHomeFragmentInjector implements MembersInjector<MasterHomeFragment> {
  private final Provider<j_2<Fragment>> androidInjectorProvider;

  private final Provider<OrderPresenter> presenterProvider;

  /**
   * Two presenters: the order presenter used by the list base class and this screen's own
   * presenter.
   */
  private final Provider<MasterHomePresenter> presenter2Provider;

  public MasterHomeFragmentInjector(Provider<j_2<Fragment>> androidInjectorProvider, Provider<OrderPresenter> presenterProvider, Provider<MasterHomePresenter> presenter2Provider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.presenter2Provider = presenter2Provider;
  }

  public static MembersInjector<MasterHomeFragment> create(
      Provider<j_2<Fragment>> androidInjectorProvider, Provider<OrderPresenter> presenterProvider, Provider<MasterHomePresenter> presenter2Provider) {
    return new MasterHomeFragmentInjector(androidInjectorProvider, presenterProvider, presenter2Provider);
  }

  /**
   * Writes the field directly, so presenter must stay visible within the package.
   */
  public static void injectPresenter(MasterHomeFragment instance,
      MasterHomePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Base-class members are injected first, then this class's presenter.
   */
  @Override
  public void injectMembers(MasterHomeFragment instance) {
    BaseFragmentInjector2.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseListFragmentInjector.injectOrderPresenter(instance, presenterProvider.get());
    injectPresenter(instance, presenter2Provider.get());
  }
}
