/*
 * Dagger members injector for MasterDayListActivity. Its only work is to hand the activity its
 * child fragment injector through BaseActivityInjector.
 */
package com.sydara.tech.modules.main.chance;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MasterDayListActivity_MembersInjector implements MembersInjector<MasterDayListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childInjector;

  public MasterDayListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childInjector) {
    this.childInjector = childInjector;
  }

  public static MembersInjector<MasterDayListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> childInjector) {
    return new MasterDayListActivity_MembersInjector(childInjector);
  }

  @Override
  public void injectMembers(MasterDayListActivity instance) {
    // The provider is resolved at injection time, not when create builds the injector.
    BaseActivityInjector.injectAndroidInjector(instance, childInjector.get());
  }
}
