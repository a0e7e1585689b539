/*
 * Fills a UserFragment's injected fields once the fragment exists. injectMembers sets the Android
 * injector through the base fragment helper, then the presenter, then the version presenter. Each
 * value is taken from its provider at that moment. The static inject methods set one field at a
 * time from a value the caller already holds.
 */
package com.sydara.tech.modules.main.user;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;
import com.sydara.tech.modules.version.VersionPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the Android injector, the presenter and the version presenter on a UserFragment.
 */
public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<UserPresenter> presenterProvider;

  private final Provider<VersionPresenter> versionPresenterProvider;

  public UserFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<UserPresenter> presenterProvider, Provider<VersionPresenter> versionPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.versionPresenterProvider = versionPresenterProvider;
  }

  public static MembersInjector<UserFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<UserPresenter> presenterProvider, Provider<VersionPresenter> versionPresenterProvider) {
    return new UserFragment_MembersInjector(androidInjectorProvider, presenterProvider, versionPresenterProvider);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    // Each provider is read once per injectMembers call; whether get returns a new or a shared
    // object depends on how that type is bound.
    BaseFragmentInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectVersionPresenter(instance, versionPresenterProvider.get());
  }

  public static void injectPresenter(UserFragment instance, UserPresenter presenter) {
    // Writes the field directly, so presenter must stay visible in this package and must not be
    // private.
    instance.presenter = presenter;
  }

  public static void injectVersionPresenter(UserFragment instance, VersionPresenter versionPresenter) {
    instance.versionPresenter = versionPresenter;
  }
}
