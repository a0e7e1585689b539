/*
 * Dagger members injector for the chat fragment. injectMembers first passes a fragment dispatching
 * injector to the base fragment injector and then sets the presenter; each call fetches fresh
 * values from both providers.
 */
package com.sydara.tech.modules.service;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AiCustomerFragment_MembersInjector implements MembersInjector<AiCustomerFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<AiCustomerPresenter> presenterProvider;

  public AiCustomerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<AiCustomerPresenter> presenterProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AiCustomerFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<AiCustomerPresenter> presenterProvider) {
    return new AiCustomerFragment_MembersInjector(fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(AiCustomerFragment instance) {
    BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's presenter field has to stay visible within the
   * package.
   */
  public static void injectPresenter(AiCustomerFragment instance, AiCustomerPresenter presenter) {
    instance.presenter = presenter;
  }
}
