/*
 * Sets up a SocialFragment by giving it the child fragment injector from its provider. The
 * fragment gets no other injected members.
 */
package com.sydara.tech.modules.main.social;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SocialFragment_MembersInjector implements MembersInjector<SocialFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

  public SocialFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider) {
    this.childInjectorProvider = childInjectorProvider;
  }

  public static MembersInjector<SocialFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider) {
    return new SocialFragment_MembersInjector(childInjectorProvider);
  }

  @Override
  public void injectMembers(SocialFragment instance) {
    // The provider is read again on every injection, so each fragment gets whatever injector the
    // provider returns at that moment.
    BaseFragmentInjector.injectAndroidInjector(instance, childInjectorProvider.get());
  }
}
