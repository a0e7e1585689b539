/*
 * Dagger members injector for DayProfitRulesDialog. Its only work is to hand the dialog its child
 * fragment injector through BaseActivityInjector, the same helper the activity injectors use.
 */
package com.sydara.tech.modules.main.chance;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DayProfitRulesDialog_MembersInjector implements MembersInjector<DayProfitRulesDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childInjector;

  public DayProfitRulesDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childInjector) {
    this.childInjector = childInjector;
  }

  public static MembersInjector<DayProfitRulesDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> childInjector) {
    return new DayProfitRulesDialog_MembersInjector(childInjector);
  }

  @Override
  public void injectMembers(DayProfitRulesDialog instance) {
    // The provider is resolved here, at injection time, rather than when the injector is created.
    BaseActivityInjector.injectAndroidInjector(instance, childInjector.get());
  }
}
