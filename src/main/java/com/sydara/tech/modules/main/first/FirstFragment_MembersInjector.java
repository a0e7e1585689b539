package com.sydara.tech.modules.main.first;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector2;

import dagger.android.j_2;

import g.g_2;

import javax.inject.Provider;

/**
 * Sets only the Android injector. FirstFragment has no presenter or other injected field.
 */
public final class FirstFragment_MembersInjector implements g_2<FirstFragment> {
  private final Provider<j_2<Fragment>> androidInjectorProvider;

  public FirstFragment_MembersInjector(Provider<j_2<Fragment>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static g_2<FirstFragment> create(
      Provider<j_2<Fragment>> androidInjectorProvider) {
    return new FirstFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(FirstFragment instance) {
    // The provider is read on each injection, so what comes back depends on its scope.
    BaseFragmentInjector2.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
