/*
 * Fills a MasterListFragment with its fragment injector and its presenter. Both come from
 * providers held since construction and are asked for fresh values on each injectMembers call. The
 * base injector is filled first and the presenter second.
 */
package com.sydara.tech.modules.trade.follow.master.list;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MasterListFragmentMembersInjector implements MembersInjector<MasterListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<MasterListPresenterImpl> presenterProvider;

  public MasterListFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<MasterListPresenterImpl> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MasterListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<MasterListPresenterImpl> presenterProvider) {
    return new MasterListFragmentMembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MasterListFragment instance) {
    BaseFragmentInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The presenter is written straight into the package-visible field, so that field cannot be
    // private.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so other injection code can set the presenter without going through a provider.
   */
  public static void injectPresenter(MasterListFragment instance, MasterListPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
