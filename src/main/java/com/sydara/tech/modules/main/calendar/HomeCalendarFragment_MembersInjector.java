/*
 * Dagger member injector for HomeCalendarFragment: create wraps a provider, and each injectMembers
 * call pulls a DispatchingAndroidInjector from it and hands it, with the fragment, to
 * BaseFragmentInjector.injectAndroidInjector.
 */
package com.sydara.tech.modules.main.calendar;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeCalendarFragment_MembersInjector
    implements MembersInjector<HomeCalendarFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> provider;

  public HomeCalendarFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> provider) {
    this.provider = provider;
  }

  public static MembersInjector<HomeCalendarFragment> create(Provider<DispatchingAndroidInjector<Fragment>> provider) {
    return new HomeCalendarFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(HomeCalendarFragment instance) {
    // provider.get() runs at injection time rather than at construction, so the fragment receives
    // whatever injector the provider yields at that moment.
    BaseFragmentInjector.injectAndroidInjector(instance, provider.get());
  }
}
