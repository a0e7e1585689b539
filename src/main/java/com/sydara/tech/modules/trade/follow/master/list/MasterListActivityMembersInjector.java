/*
 * Supplies MasterListActivity with its fragment injector during dependency injection. The provider
 * is held from construction and asked for a value on each injectMembers call.
 */
package com.sydara.tech.modules.trade.follow.master.list;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MasterListActivityMembersInjector implements MembersInjector<MasterListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public MasterListActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<MasterListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new MasterListActivityMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(MasterListActivity instance) {
    // Only the base activity's injector is filled; this class injects no other fields.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
  }
}
