/*
 * Dagger members injector that fills a DayProfitFragment. It first hands the fragment its child
 * Android injector through BaseFragmentInjector, then sets its presenter field. Both providers are
 * read at each injectMembers call, not when the injector is built.
 */
package com.sydara.tech.modules.main.chance;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DayProfitFragment_MembersInjector implements MembersInjector<DayProfitFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childInjector;

  private final Provider<DayProfitPresenter> presenterProvider;

  public DayProfitFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childInjector,
      Provider<DayProfitPresenter> presenterProvider) {
    this.childInjector = childInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DayProfitFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childInjector,
      Provider<DayProfitPresenter> presenterProvider) {
    return new DayProfitFragment_MembersInjector(childInjector, presenterProvider);
  }

  @Override
  public void injectMembers(DayProfitFragment instance) {
    BaseFragmentInjector.injectAndroidInjector(instance, childInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DayProfitFragment instance, DayProfitPresenter presenter) {
    // Assigns the field directly, so presenter in DayProfitFragment must be reachable from this
    // package and must not be private.
    instance.presenter = presenter;
  }
}
