/*
 * Dagger members injector for MasterHomeActivity. Its one task is handing the activity a
 * DispatchingAndroidInjector for fragments, through BaseActivityInjector.
 */
package com.sydara.tech.modules.trade.follow.master.home;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MasterHomeActivityInjector implements MembersInjector<MasterHomeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  public MasterHomeActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<MasterHomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
    return new MasterHomeActivityInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(MasterHomeActivity instance) {
    // The provider is asked on each injection, so its scope decides whether several activities
    // share one dispatcher.
    BaseActivityInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
