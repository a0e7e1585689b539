/*
 * Injects a VersionUpdateDialog by handing it the fragment-level DispatchingAndroidInjector
 * through BaseFragmentInjector.
 */
package com.sydara.tech.modules.version;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import com.landavo.base.app.BaseFragmentInjector;

public final class VersionUpdateDialog_MembersInjector implements MembersInjector<VersionUpdateDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

  public VersionUpdateDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider) {
    this.childInjectorProvider = childInjectorProvider;
  }

  /**
   * Only wraps the provider; nothing is fetched until injection.
   */
  public static MembersInjector<VersionUpdateDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider) {
    return new VersionUpdateDialog_MembersInjector(childInjectorProvider);
  }

  @Override
  public void injectMembers(VersionUpdateDialog instance) {
    // The provider is queried on every injectMembers call, so each dialog gets whatever instance
    // the provider returns at that time.
    BaseFragmentInjector.injectAndroidInjector(instance, childInjectorProvider.get());
  }
}
