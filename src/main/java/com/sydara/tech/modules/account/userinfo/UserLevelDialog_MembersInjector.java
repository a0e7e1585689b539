/*
 * Keeps one provider and, on each injectMembers, reads it and passes the result to
 * BaseActivityInjector.injectAndroidInjector; no other field of the dialog is set here.
 */
package com.sydara.tech.modules.account.userinfo;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for UserLevelDialog. It fills only the base fragment injector.
 */
public final class UserLevelDialog_MembersInjector implements MembersInjector<UserLevelDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * The provider is only stored here; it is read later, in injectMembers.
   */
  public UserLevelDialog_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<UserLevelDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new UserLevelDialog_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(UserLevelDialog instance) {
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
  }
}
