/*
 * Dagger members injector for DateSelectActivity. Its only work is to hand the activity its child
 * fragment injector through BaseActivityInjector.
 */
package com.sydara.tech.modules.main.chance;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DateSelectActivity_MembersInjector implements MembersInjector<DateSelectActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childInjector;

  public DateSelectActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childInjector) {
    this.childInjector = childInjector;
  }

  public static MembersInjector<DateSelectActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> childInjector) {
    return new DateSelectActivity_MembersInjector(childInjector);
  }

  @Override
  public void injectMembers(DateSelectActivity instance) {
    // The provider is read here rather than in the constructor, so the injector object can exist
    // before the child injector does.
    BaseActivityInjector.injectAndroidInjector(instance, childInjector.get());
  }
}
