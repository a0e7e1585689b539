/*
 * Dagger members injector that fills a ChanceFragment. injectMembers first hands the fragment its
 * child Android injector through BaseFragmentInjector, then sets its presenter field. Both
 * providers are asked only at injection time, not when the injector is created, so create can run
 * before either dependency exists.
 */
package com.sydara.tech.modules.main.chance;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChanceFragment_MembersInjector implements MembersInjector<ChanceFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childInjector;

  private final Provider<ChancePresenter> presenterProvider;

  public ChanceFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childInjector,
      Provider<ChancePresenter> presenterProvider) {
    this.childInjector = childInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChanceFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childInjector,
      Provider<ChancePresenter> presenterProvider) {
    return new ChanceFragment_MembersInjector(childInjector, presenterProvider);
  }

  @Override
  public void injectMembers(ChanceFragment instance) {
    BaseFragmentInjector.injectAndroidInjector(instance, childInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChanceFragment instance, ChancePresenter presenter) {
    // Writes the field directly, so presenter in ChanceFragment must stay visible to this package
    // and must not be private.
    instance.presenter = presenter;
  }
}
