/*
 * Each injection pulls a fresh value from both providers. The injector goes in through a base
 * helper and the presenter through a direct field write, in that order.
 */
package com.sydara.tech.modules.trade.order.create;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects the fragment injector and the order sheet's presenter into CreateOrderDialog.
 */
public final class CreateOrderDialog_MembersInjector implements MembersInjector<CreateOrderDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<CreateOrderPresenter> presenterProvider;

  public CreateOrderDialog_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CreateOrderPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateOrderDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CreateOrderPresenter> presenterProvider) {
    return new CreateOrderDialog_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CreateOrderDialog instance) {
    // Done first, through the base class's static helper, so the dialog's base part is filled
    // before its own presenter.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private presenter field, so this class has to live in the dialog's package.
   * It is static so it can be called without an injector instance.
   */
  public static void injectPresenter(CreateOrderDialog instance, CreateOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
